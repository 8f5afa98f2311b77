/*
 * Rotation animation that adds nothing to RotateAnimation: every constructor passes its arguments
 * straight to the matching parent constructor, and the single override delegates to the parent, so
 * angles, pivot handling and XML attributes behave exactly as in RotateAnimation.
 */
package ru.fenranor.lingo.app.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class MondrajAnimation extends RotateAnimation {

    public MondrajAnimation(float fromDegrees, float toDegrees) {
        super(fromDegrees, toDegrees);
    }

    public MondrajAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        super(fromDegrees, toDegrees, pivotX, pivotY);
    }

    public MondrajAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    public MondrajAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The parent rotates the transformation matrix by the angle interpolated between
        // fromDegrees and toDegrees around the pivot.
        super.applyTransformation(interpolatedTime, t);
    }
}
