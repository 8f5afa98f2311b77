/*
 * Step indicator that shows COUNT icons in a centered row over a thin horizontal line across the
 * view's middle. The constructor resolves the icon, dimension and color resources; buildUI adds
 * the icons and selects the first. setPosition moves the selected icon to another index.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenranor.lingo.R;

public class PositionView extends LinearLayout {

    private static final int COUNT = 3;

    /**
     * Icon for each index, unselected and selected; each array must hold COUNT entries.
     */
    private int[] nonSelected;
    private int[] selected;
    protected @DimenRes int margin;
    protected @DimenRes int line;
    protected @ColorRes int lineColor;

    public PositionView(@NonNull Context context) {
        this(context, null);
    }

    public PositionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        selected = new int[]{R.drawable.pos_one_selected, R.drawable.pos_two_selected, R.drawable.pos_three_selected};
        nonSelected = new int[]{R.drawable.pos_one, R.drawable.pos_two, R.drawable.pos_three};

        margin = R.dimen.position_view_margin;
        line = R.dimen.one_dp;
        lineColor = R.color.white;


        buildUI();
    }

    private void buildUI() {
        // LinearLayout skips onDraw by default; without this call the line would not be drawn.
        setWillNotDraw(false);
        setGravity(Gravity.CENTER);
        paint = new Paint();
        paint.setStrokeWidth(getResources().getDimension(line));
        paint.setColor(getResources().getColor(lineColor));
        for (int i = 0; i < COUNT; i++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(nonSelected[i]);
            addView(image);
            // Read after addView, which gives the child its LinearLayout params. Each icon gets a
            // left margin, and the last also gets a right one.
            LayoutParams layoutParams = (LayoutParams) image.getLayoutParams();
            layoutParams.leftMargin = Math.round(getResources().getDimension(margin));
            if (i == COUNT - 1) layoutParams.rightMargin = layoutParams.leftMargin;
        }
        // position starts at 0, so this call sets icon 0 to unselected and straight back to
        // selected.
        setPosition(0);
    }

    private Paint paint;
    private int position;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw runs before the children are drawn, so the line passes behind the icons.
        canvas.drawLine(0, canvas.getHeight()/2, canvas.getWidth(), canvas.getHeight()/2, paint);
    }

    public void setPosition(int position) {
        // Indices past the last child are ignored. Example: starting from 0, setPosition(2) resets
        // icon 0 and selects icon 2.
        if (position < getChildCount()) {
            ((ImageView) getChildAt(this.position)).setImageResource(nonSelected[this.position]);
            this.position = position;
            ((ImageView) getChildAt(this.position)).setImageResource(selected[this.position]);
        }
    }
}
