/*
 * A FrameLayout that passes its touch events through a GestureDetector before falling back to
 * normal frame handling. Every constructor calls init, so the detector exists before any touch
 * arrives.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GesturedFrameLayout extends FrameLayout {
    private static final String TAG = GesturedFrameLayout.class.toString();
    private GestureDetector mDetector;

    public GesturedFrameLayout(Context context) {
        super(context);
        init();
    }

    public GesturedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GesturedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GesturedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the detector reports ACTION_DOWN as handled, so the layout
        // keeps receiving the rest of the gesture.
        boolean result = mDetector.onTouchEvent(event);

        // An up event the detector ignored still counts as handled.
        if(!result && event.getAction() == MotionEvent.ACTION_UP)
            result = true;

        if(!result){
            result = false;
            // Only events the detector left unhandled, such as plain scroll moves, reach
            // FrameLayout; any exception there is swallowed and the event is reported as not
            // handled.
            try {
                result = super.onTouchEvent(event);
            }catch (Exception ignored){}
        }
        return result;
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d(TAG, ""+distanceY);
            // The default SimpleOnGestureListener returns false here, so scroll moves stay
            // unhandled by the detector.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

}
