/*
 * Draws a map bitmap scaled to the view height and scrolls its content leftwards in an endless
 * loop, covering one full bitmap width every fullMSeconds. Each onDraw measures the time since the
 * last frame and advances offset, then draws the visible slice. When the slice runs past the
 * bitmap's end, the bitmap's start is drawn again after it, and invalidate requests the next
 * frame.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

public class MapView extends View {

    private static final String TAG = MapView.class.toString();
    private static final String OFFSET = "offset";

    @DrawableRes
    private static final int resMap = R.drawable.map;


    private Bitmap bitmap;

    private int fullMSeconds = 20_000;

    private Paint paint = new Paint();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint.setAntiAlias(true);

        buildUI();
    }

    private void buildUI() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // time is 0 only before the first frame, so the first frame moves nothing.
        if (time == 0) {
            dt = 0;
            time = System.currentTimeMillis();
        } else {
            dt = System.currentTimeMillis() - time;
            time = System.currentTimeMillis();
        }

        // Ratio of view pixels to bitmap pixels. A 500 px high bitmap in a 1000 px high view gives
        // scaleFactor 2, so a 1080 px wide view shows 540 bitmap pixels.
        float scaleFactor = ((float) getHeight()) / bitmap.getHeight();
        float width = getWidth() / scaleFactor;

        // Example: dt of 16 ms with a 2000 px wide bitmap adds 16/20000*2000 = 1.6 px.
        offset += dt / ((float) fullMSeconds) * bitmap.getWidth();

        // Number of bitmap pixels by which the visible slice runs past the bitmap's right edge.
        // Those pixels are taken from the bitmap's start and drawn on the right side.
        float width_ = offset + width - bitmap.getWidth();
        if (width_ < 0) width_ = 0;

        src.set(Math.round(offset), 0, Math.round(offset + width - width_), bitmap.getHeight());
        dst.set(0, 0, Math.round(getWidth() - width_ * scaleFactor), getHeight());

        canvas.drawBitmap(bitmap, src, dst, paint);

        if (width_ > 0) {
            src.set(0, 0, Math.round(width_), bitmap.getHeight());
            dst.set(Math.round(getWidth() - width_ * scaleFactor), 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, paint);
        }

        // Once the slice lies wholly past the end, width_ - width equals offset minus the bitmap
        // width, so offset wraps back by one full width.
        if (width_ > width) {
            offset = width_ - width;
        }

        invalidate();
    }

    /**
     * Scroll state kept between frames: the horizontal offset into the bitmap, the last frame time
     * and its delta in ms. src and dst are reused each frame.
     */
    float offset;
    long time;
    long dt;
    Rect src = new Rect();
    Rect dst = new Rect();

}
