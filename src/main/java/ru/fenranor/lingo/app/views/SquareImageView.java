/*
 * ImageView whose height always follows its width constraint, so it measures square.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a width spec of exactly 120px, the view measures 120 by 120 and the parent's height
     * spec is ignored.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is used for both dimensions to keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
