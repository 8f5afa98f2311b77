/*
 * Animates a map bitmap scrolling in an endless loop, scaled to fill the view height. Each onDraw
 * measures the time since the previous frame and advances a horizontal offset in bitmap pixels. It
 * then draws the visible slice and calls invalidate, so drawing repeats every frame. When the
 * slice runs past the bitmap's right edge, the remainder is filled from the bitmap's start.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ru.fenranor.lingo.R;

public class MapView extends View {

    private Paint paint = new Paint();
    private Bitmap bitmap;


    Rect src = new Rect();
    Rect dst = new Rect();
    private static final int resMap = R.drawable.map;
    private static final int FULL_MILLI_SECONDS = 20_000;

    /**
     * dt is the frame interval and time is the last frame's timestamp, both in milliseconds. A
     * time of 0 marks the first frame.
     */
    long dt;
    long time;
    float offset;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        bitmap = BitmapFactory.decodeResource(getResources(), resMap);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        // The first frame only records the clock and moves nothing.
        if (time == 0) {
            time = System.currentTimeMillis();
            dt = 0;
        } else {
            dt = System.currentTimeMillis() - time;
            time = System.currentTimeMillis();
        }

        float scale = ((float) getHeight()) / bitmap.getHeight();
        float vWidthInBitmapWidth = getWidth() / scale;

        // One full bitmap width scrolls by every 20 seconds. For example, a 2000px-wide bitmap and
        // a 16ms frame advance the offset by 1.6 pixels.
        offset += (((float) dt) / ((float) FULL_MILLI_SECONDS)) * bitmap.getWidth();

        // How many bitmap pixels the visible window reaches past the right edge. It is zero while
        // the window fits inside.
        float outOfBounds = offset + vWidthInBitmapWidth - bitmap.getWidth();
        if (outOfBounds < 0) {
            outOfBounds = 0;
        }

        src.set(Math.round(offset), 0, Math.round(offset + vWidthInBitmapWidth - outOfBounds), bitmap.getHeight());
        dst.set(0, 0, Math.round(getWidth() - outOfBounds * scale), getHeight());
        c.drawBitmap(bitmap, src, dst, paint);

        // The wrapped part is taken from the bitmap's left edge and drawn to the right of the
        // first slice.
        if (outOfBounds > 0) {
            src.set(0, 0, Math.round(outOfBounds), bitmap.getHeight());
            dst.set(Math.round(getWidth() - outOfBounds * scale), 0, getWidth(), getHeight());
            c.drawBitmap(bitmap, src, dst, paint);
        }
        // Once the window starts wholly past the edge, this works out to offset minus one bitmap
        // width, which keeps the same place in the loop.
        if (outOfBounds > vWidthInBitmapWidth) {
            offset = outOfBounds - vWidthInBitmapWidth;
        }
        invalidate();
    }
}
