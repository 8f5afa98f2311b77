/*
 * Wraps a ViewPager so that each touch event also passes through a GestureDetector, whose listener
 * claims every down gesture and logs the vertical scroll distance. onTouchEvent combines three
 * results into one: the detector's answer, an unconditional claim on finger-up, and the pager's
 * own result. The view reports a touch as consumed whenever any of the three does.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GesturedViewPager extends ViewPager {

    private static final String TAG = GesturedViewPager.class.toString();

    private GestureDetector mDetector;

    public GesturedViewPager(Context context) {
        super(context);
        init();
    }

    public GesturedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // The detector needs a context, so it is built after the super constructor; both
        // constructors call init, since onTouchEvent would otherwise hit a null detector.
        mDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = mDetector.onTouchEvent(ev);
        if (!consumed && ev.getAction() == MotionEvent.ACTION_UP) {
            consumed = true;
        }
        // The pager's own handling runs for every event as well;
        // exceptions it throws are swallowed and the detector's result is then reported.
        try {
            consumed = super.onTouchEvent(ev) || consumed;
        }
        catch (Exception ignored){}
        return consumed;
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // True here makes onTouchEvent report ACTION_DOWN as consumed, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d(TAG, distanceY + "");
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
