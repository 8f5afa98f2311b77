/*
 * Draws a vertical progress column with one segment per answer slot, colored by the slot's value.
 * A value of 0 is unanswered and grey, 1 is correct and green, and any other value is red with its
 * upper half green. setCount resizes and zero-fills the answers list. setAnswerFor and addAnswer
 * write into the list and request a redraw, and onDraw splits the canvas height evenly between the
 * slots. The top slot gets a round cap above it and the last slot a round cap below it.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class GameProgressView extends View {

    private Paint paintTrue, paintWrong, paintNone;
    private static final int colorTrue = Color.rgb(135, 211, 124);
    private static final int colorWrong = Color.rgb(187, 76, 80);
    private static final int colorNone = Color.rgb(204, 204, 204);

    private List<Float> answers = new ArrayList<>();
    Rect rect = new Rect();
    /**
     * Field initializers run after the View constructor, so getResources() already works here. One
     * dp is rounded to whole pixels for the gaps between segments.
     */
    private int oneDP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

    public GameProgressView(Context context) {
        this(context, null);
    }

    public GameProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintTrue = new Paint();
        paintTrue.setColor(colorTrue);

        paintWrong = new Paint();
        paintWrong.setColor(colorWrong);

        paintNone = new Paint();
        paintNone.setColor(colorNone);

        // Starts with 20 empty slots, then sets 0.3, 1 and 0.5. Because setAnswerFor mirrors
        // positions, these land at list indices 19, 18 and 17, the bottom three segments.
        setCount(20);
        setAnswerFor(0, .3F);
        setAnswerFor(1, 1F);
        setAnswerFor(2, .5F);
    }

    private void drawSegment(Canvas c, int position, int count) {
        int width = c.getWidth();
        // Example: a 400px canvas with 20 slots gives 20px per slot. Every slot except the last is
        // cut to 20px minus 3dp to leave a gap.
        int height = c.getHeight() / count;
        int r = width / 2;
        int h = (count == 1 || position == getCount() - 1) ? height : height - (3 * oneDP);

        float progress = getAnswerFor(position);

        int dy = 0;

        // The top slot draws a circle of radius width/2 as a cap. Its rectangle starts r lower and
        // is shortened by r, so the bottom edge stays put. The cap is green for any nonzero value.
        if (position == 0) {
            dy = r;
            h -= dy;
            c.drawCircle(r, r, r, progress == 0 ? paintNone : paintTrue);
        }

        dy += position * height;
        rect.set(0, dy, width, dy + h);
        c.drawRect(rect, progress == 1 ? paintTrue : progress == 0 ? paintNone : paintWrong);

        if (position == getCount() - 1) {
            // The center y works out to dy + h + oneDP, one dp below the rectangle's bottom edge,
            // so the cap's lower half extends past the slot.
            c.drawCircle(width - r, dy + r + h - r + oneDP, r, progress == 1 ? paintTrue : progress == 0 ? paintNone : paintWrong);
        }

        // A partial value paints the upper half of the red rectangle green.
        if (progress != 1 && progress != 0) {
            rect.set(0, dy, width, dy + height / 2);
            c.drawRect(rect, paintTrue);
        }

    }

    private float getAnswerFor(int position) {
        // Positions beyond the list read as unanswered.
        if (answers.size() <= position) {
            return 0;
        }
        return answers.get(position);
    }

    private int getAnswersCount() {
        // Counts the nonzero values from the list end back to the first zero. Example: with 20
        // slots and indices 19, 18 and 17 set, the scan stops at index 16 and returns 3. If no
        // value is zero, it returns size - 1.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(answers.size() - i - 1) == 0) {
                return i;
            }
        }
        return answers.size() - 1;
    }

    private void setAnswerFor(int position, Float value) {
        if (answers.isEmpty() || answers.size() <= position) {
            return;
        }
        // Positions are mirrored: position 0 writes the last list element, which onDraw paints as
        // the bottom segment. Positions outside the list are ignored.
        answers.set(answers.size() - position - 1, value);
        invalidate();
    }

    public void addAnswer(Float value) {
        // Fills the slot after the filled run at the list end, so answers stack upward. Once every
        // slot is nonzero, it keeps overwriting position size - 1.
        setAnswerFor(getAnswersCount(), value);
    }

    public int getCount() {
        return answers.size();
    }


    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (int i = 0; i < getCount(); i++) {
            drawSegment(c, i, getCount());
        }
    }

    public void setCount(int count) {
        answers.clear();
        for (int i = 0; i < count; i++) {
            answers.add(0F);
        }
        invalidate();
    }
}
