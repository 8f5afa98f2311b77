/*
 * Pulses its target by growing it slightly on both axes and returning it to normal size, used for
 * the timer circle.
 */
package ru.fenranor.lingo.game.yoyo;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class PulseAnimator extends BaseViewAnimator {
    private float scale;

    public PulseAnimator(float scale) {
        this.scale = scale;
    }

    @Override
    public void prepare(View target) {
        // Both axes use the same keyframes, so the view scales evenly to 110% at mid-duration and
        // returns to 100% at the end.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.1f, 1.0f)
        );
    }
}
