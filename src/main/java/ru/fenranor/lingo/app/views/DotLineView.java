/*
 * Draws a vertical dotted line down the left edge: circles one size across, with a gap of one size
 * between them, repeated down the canvas height.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

public class DotLineView extends View {
    private Paint paint;
    private Rect rect;

    private int size;

    public DotLineView(Context context) {
        this(context, null);
    }

    public DotLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.app_blue));
        paint.setAntiAlias(true);
        size = Math.round(getResources().getDimension(R.dimen.view_dot_line_size));
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // size must round to at least 1 px, since it divides the height. With height 100 and size
        // 10, count is 10, and the even slots 0 to 10 give six dots; the last one starts at 100
        // and so lies outside the canvas.
        int count = (int) (canvas.getHeight() / size);
        for (int i = 0; i <= count; i++) {
            if (i % 2 == 1) continue;
            rect.set(0, i * size, size, i * size + size);
            canvas.drawCircle(size / 2, rect.top + size / 2, size / 2, paint);
        }
    }
}
