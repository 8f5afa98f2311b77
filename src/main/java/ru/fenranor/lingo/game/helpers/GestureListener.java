/*
 * Turns a mostly vertical fling into one direction callback per touch: true for downward, false
 * for upward. onDown clears the once-per-gesture flag, onFling checks speed and angle before
 * notifying the listener, and with no listener set nothing is reported.
 */
package ru.fenranor.lingo.game.helpers;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private static final String TAG = GestureListener.class.toString();
	private ICommand<Boolean> flingListener; //DOWN - true, UP - false
	private float dis = 0;
	private boolean direction = false;
	private boolean dispatched = false;

	@Override
	public boolean onDown(MotionEvent e) {
		// Each new touch clears the flag so that one fling per gesture can be reported. Returning
		// true lets the detector go on to deliver the fling.
		dis = 0;
		dispatched = false;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		Log.d(TAG, "onScroll");
		direction = velocityY > 0;
		// Fires only for a fast, mainly vertical fling: vertical speed above 200 and more than
		// twice the horizontal speed. With velocityY 500 and velocityX 100, it fires DOWN.
		if(Math.abs(velocityY) > Math.abs(2*velocityX) && Math.abs(velocityY) > 200 && !dispatched) {
			dispatched = true;
			Log.d(TAG, "dispatch " + (direction ? "DOWN" : "UP"));
			if (flingListener != null) {
				flingListener.execute(direction);
			}
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	public void setFlingListener(ICommand<Boolean> flingListener) {
		this.flingListener = flingListener;
	}
}
