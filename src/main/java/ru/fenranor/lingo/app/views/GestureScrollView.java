/*
 * A ScrollView that always shows over-scroll effects, even when its content fits, and logs each
 * over-scroll. Every constructor sets the mode itself, because each calls a different super
 * constructor and none delegates to another.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

public class GestureScrollView extends ScrollView {

    public GestureScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public GestureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public GestureScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    /**
     * This four-argument ScrollView constructor exists only from API 21.
     */
    public GestureScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Logs the scroll offsets and whether each axis was clamped at its limit.
        Log.d("TESTME", scrollX+","+scrollY+" | "+clampedX+","+clampedY);
    }
}
