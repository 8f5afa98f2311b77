/*
 * A centered row of dot images that marks the current item. setCount rebuilds the row with every
 * dot unselected and then selects the first; setPosition moves the one selected dot by swapping
 * the image resources of the old and new children.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenranor.lingo.R;

public class DotsView extends LinearLayout {

    private int position;
    /**
     * Protected so subclasses can swap resources, but the constructor builds three dots before a
     * subclass constructor body runs, so new values show only after the next setCount.
     */
    @DrawableRes
    protected int selected = R.drawable.dot_active;
    @DrawableRes
    protected int notSelected = R.drawable.dot_not_active;
    @DimenRes
    protected int margin = R.dimen.dot_view_margin;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setCount(3);
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(notSelected);
            addView(imageView);
            // The params are read after addView, which assigns the row's default params; each dot
            // gets the left margin, and the last one also gets it on the right, so both ends are
            // padded evenly.
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Math.round(getResources().getDimension(margin));
            if (i == count - 1) layoutParams.rightMargin = layoutParams.leftMargin;
        }
        // After removeAllViews, the old position is reset so it cannot point past the new children;
        // with count 0, the call is skipped because 0 < 0 is false.
        this.position = 0;
        setPosition(0);
    }

    public void setPosition(int position) {
        // Positions at or past the child count are ignored, and the current dot stays selected.
        if (position < getChildCount()) {
            ((ImageView) getChildAt(this.position)).setImageResource(notSelected);
            this.position = position;
            ((ImageView) getChildAt(this.position)).setImageResource(selected);
        }
    }
}
