/*
 * ScrollView that reports each over-scroll to an optional listener after the default handling,
 * passing on the scroll position and whether each axis was clamped.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class OverScrollView extends ScrollView {


    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Listener listener;

    private static final String TAG = OverScrollView.class.toString();

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // The listener is optional; with none set, the view behaves like a plain ScrollView.
        if (listener!=null) listener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Single callback; clampedY is true when the vertical scroll hit a bound, such as pulling past
     * the top or bottom.
     */
    public interface Listener
    {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}
