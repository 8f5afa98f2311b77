/*
 * Draws a horizontal progress bar from two nine-patch drawables. The background is stretched over
 * the whole view, and the progress image is stretched over the filled share of the width. max and
 * progress come from the android:max and android:text attributes, and the drawables come from the
 * view's own styleable. setMax and setProgress store a new value and request a redraw.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.fenranor.lingo.R;

public class NPProgressBar extends View {

    /**
     * Defaults used when the XML gives no value: 50 of 100.
     */
    private int max = 100;
    private int progress = 50;

    private int np_back = R.drawable.shadow_progress_back;
    private int np_progress = R.drawable.shadow_progress_white;

    private Rect rProgress = new Rect();
    private Rect rBack = new Rect();

    private NinePatchDrawable npProgress;
    private NinePatchDrawable npBack;

    public NPProgressBar(Context context) {
        this(context, null);
    }

    public NPProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NPProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.max,
                android.R.attr.text
        });
        max = styledAttributes.getInt(0, max);
        // The progress value is read from the android:text attribute as an integer.
        progress = styledAttributes.getInt(1, progress);
        styledAttributes.recycle();

        // index 0: background nine-patch, index 1: progress nine-patch
        styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NPProgressBar, 0, 0);
        np_back = styledAttributes.getResourceId(0, np_back);
        np_progress = styledAttributes.getResourceId(1, np_progress);
        styledAttributes.recycle();

        // Both resources must be nine-patch images, or these casts throw ClassCastException.
        npProgress = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_progress);
        npBack = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_back);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        int w = c.getWidth();
        int h = c.getHeight();
        rBack.set(0, 0, w, h);
        npBack.setBounds(rBack);
        npBack.draw(c);

        // The fill width is w * progress / max in float, then rounded. Example: 50 of 100 on a
        // 300px view fills 150px. A progress above max gives a width larger than the view.
        rProgress.set(0, 0, Math.round(w * ((float)progress / (float)max)), h);
        npProgress.setBounds(rProgress);
        npProgress.draw(c);
    }

    /**
     * The value is stored as given, with no clamping; the next onDraw uses it.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
