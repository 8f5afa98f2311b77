/*
 * Slides its target down from fully above its parent's top edge into its laid-out position.
 */
package ru.fenranor.lingo.game.yoyo;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInDownAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // For example, top 100 and height 200 give -300, which puts the view's bottom edge at the
        // parent's top. An unlaid-out view gives 0, so it does not move.
        int minTarget = -(target.getTop() + target.getHeight());
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", minTarget, 0.0f)
        );
    }
}
