/*
 * Progress bar drawn from two nine-patch drawables: a background stretched over the whole view and
 * a progress image whose width is the fraction progress/max of the view width. Limits and
 * drawables come from XML attributes read once in the constructor; setMax and setProgress change
 * the values later and request a redraw.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

public class NPProgressBar extends View {

    private int max = 100;
    private int progress = 50;
    @DrawableRes
    private int np_back = R.drawable.shadow_progress_back;
    @DrawableRes
    private int np_progress = R.drawable.shadow_progress_white;

    /**
     * Reused by each onDraw call, so drawing allocates no new rectangles.
     */
    private Rect rProgress = new Rect(), rBack = new Rect();

    private NinePatchDrawable npProgress;
    private NinePatchDrawable npBack;

    public NPProgressBar(Context context) {

        this(context, null);
    }

    public NPProgressBar(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public NPProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Indexes 0 and 1 below follow this array's order: android:max gives the maximum and
        // android:text is read as an int for the starting progress, with defaults 100 and 50.
        final TypedArray attr = context.obtainStyledAttributes(
                attrs,
                new int[]{
                        android.R.attr.max,
                        android.R.attr.text
                }
        );

        max = attr.getInt(0, max);
        progress = attr.getInt(1, progress);
        attr.recycle();

        final int[] styleable = R.styleable.NPProgressBar;
        final TypedArray arrayStyle = context.getTheme().obtainStyledAttributes(attrs, styleable, 0, 0);

        np_back = arrayStyle.getResourceId(0, np_back);
        np_progress = arrayStyle.getResourceId(1, np_progress);
        arrayStyle.recycle();

        // Both casts require nine-patch resources; any other drawable type fails here with a
        // ClassCastException.
        npProgress = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_progress);
        npBack = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_back);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        rBack.set(0, 0, width, height);
        npBack.setBounds(rBack);
        npBack.draw(canvas);

        // The float cast keeps the fraction from being cut to zero by integer division; e.g. width
        // 200, progress 50, max 100 gives a bar 100 pixels wide. Progress is not clamped to max
        // here.
        rProgress.set(0, 0, Math.round(width*((float)progress/max)),  height);
        npProgress.setBounds(rProgress);
        npProgress.draw(canvas);
    }


    public void setMax(int max) {

        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {

        this.progress = progress;
        invalidate();
    }
}
