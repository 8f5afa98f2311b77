/*
 * Fades its target out, holds it transparent, then fades it back in, all in one pass over the YoYo
 * duration.
 */
package ru.fenranor.lingo.game.yoyo;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeOutIn extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // With five evenly spaced keyframes, a 500 ms run fades out in 125 ms, stays transparent
        // for 250 ms and fades in over the last 125 ms.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f, 0.0f, 0.0f, 1.0f)
        );
    }
}
