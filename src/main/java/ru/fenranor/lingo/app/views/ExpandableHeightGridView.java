/*
 * A GridView that can size itself to fit all its rows instead of scrolling inside a fixed height.
 * When expanded, onMeasure measures against the largest allowed height and writes the result into
 * the layout params; otherwise it measures normally.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * setExpanded only stores the flag, so the new mode applies on the next measure pass.
     */
    boolean expanded = false;
    private static final String TAG = ExpandableHeightGridView.class.toString();

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // View.MEASURED_SIZE_MASK represents the largest height possible.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height in the params keeps later layout passes at the full
            // content height.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Logs every over-scroll position and its clamping flags.
        Log.d(TAG, "scrollX: "+scrollX+", scrollY: "+scrollY+", clampedX: "+clampedX+", clampedY:"+clampedY);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
