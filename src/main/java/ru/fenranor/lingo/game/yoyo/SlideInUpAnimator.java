/*
 * Slides its target up from just below its parent's bottom edge into its laid-out position.
 */
package ru.fenranor.lingo.game.yoyo;

import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // For example, parent height 1000 and top 600 give 400, which puts the view's top edge on
        // the parent's bottom edge. The target's parent must be a ViewGroup.
        int maxTarget = ((ViewGroup)target.getParent()).getHeight() - target.getTop();
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", maxTarget, 0.0f)
        );
    }
}
