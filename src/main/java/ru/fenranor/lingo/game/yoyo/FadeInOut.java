/*
 * Fades its target from transparent to opaque and back to transparent, in one pass over the YoYo
 * duration.
 */
package ru.fenranor.lingo.game.yoyo;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInOut extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // The three keyframes are evenly spaced, so the fade-in and the fade-out each take half of
        // the duration.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f, 0.0f)
        );
    }
}
