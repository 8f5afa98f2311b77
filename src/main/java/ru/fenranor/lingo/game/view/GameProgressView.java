/*
 * Draws a vertical bar of equal segments, one per answer, with round caps at the top and bottom.
 * Each answer is a float: 0 is unanswered (grey) and 1 is correct (green). A value in between
 * draws a red segment whose top part is green in proportion to the value. setCount resets all
 * values to zero, addAnswer fills the next free slot and onDraw paints each segment in turn.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GameProgressView extends View {

    private List<Float> answers = new ArrayList<>();

    Rect rect = new Rect();

    /**
     * One dp rounded to screen pixels, used for the 3 dp gap between segments and for the bottom
     * cap offset.
     */
    private int oneDP = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

    private final static int colorNone =  Color.rgb(204, 204, 204);
    private final static int colorTrue =  Color.rgb(135, 211, 124);
    private final static int colorWrong =  Color.rgb(187, 76, 80);

    private Paint paintTrue = new Paint();
    private Paint paintWrong;
    private Paint paintNone;

    public GameProgressView(Context context) {
        this(context, null);
    }

    public GameProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintTrue.setColor(colorTrue);

        paintWrong = new Paint();
        paintWrong.setColor(colorWrong);

        paintNone = new Paint();
        paintNone.setColor(colorNone);

        setCount(20);
        setAnswerFor(0, 0.3f);
        setAnswerFor(1, 1f);
        setAnswerFor(2, 0.5f);
    }

    private void drawSegment(Canvas canvas, int position, int count){
        int width = canvas.getWidth();
        // Each segment gets an equal integer share of the height. With 400 px and 20 answers that
        // is 20 px, less the 3 dp gap on all but the last.
        int height = canvas.getHeight() / count;

        int radius = width / 2;

        int segmentHeight = height;

        // leave a gap between segments, except after the last one
        if(count != 1 && position != getCount() - 1){
            segmentHeight -= oneDP * 3;
        }

        int top = 0;

        float answer = getAnswerFor(position);

        // The first segment gives radius pixels to a round top cap, green for any non-zero answer,
        // and its rectangle starts below the cap.
        if(position == 0){
            segmentHeight -= radius;

            canvas.drawCircle(radius, radius, radius, answer == 0f ? paintNone : paintTrue);
            top = radius;
        }

        top += height * position;

        rect.set(0, top, width, top + segmentHeight);

        canvas.drawRect(rect, answer == 1f ? paintTrue : answer == 0 ? paintNone : paintWrong);

        if(position == getCount() - 1){
            segmentHeight -= radius;
            canvas.drawCircle(width - radius, top + segmentHeight + radius + oneDP, radius, answer == 1f ? paintTrue : answer == 0 ? paintNone : paintWrong);
        }

        // Partial values overlay green from the segment top: a 40 px segment with answer 0.3 turns
        // its top 12 px green over the red.
        if(answer != 1f && answer != 0f){
            rect.set(0, top, width, top + Math.round(segmentHeight * answer));
            canvas.drawRect(rect, paintTrue);
        }
    }

    @Nullable
    private float getAnswerFor(int position){
        if(answers.size() <= position){
            return 0;
        }
        return answers.get(position);
    }

    /**
     * Walks back from the end of the list and returns how many trailing entries are non-zero
     * before the first zero. If none is zero, it returns size minus one.
     */
    private int getAnswersCount() {
        for (int i = 0; i < answers.size(); i++) {
            float answer = answers.get(answers.size() - i - 1);
            if(answer == 0f){
                return i;
            }
        }

        return answers.size() - 1;
    }

    /**
     * Positions count from the end, so position 0 writes the last element, and an out-of-range
     * position is ignored. With 20 entries and the last two set, addAnswer passes 2 and writes
     * index 17.
     */
    private void setAnswerFor(int position, Float success){
        if(this.answers.size() > position){
            answers.set(answers.size() - position - 1, success);
            invalidate();
        }
    }

    public void addAnswer(Float success){
        setAnswerFor(getAnswersCount(), success);
    }

    public int getCount() {
        return answers.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getCount(); i++) {
            drawSegment(canvas, i, getCount());
        }
    }

    public void setCount(int count) {
        answers.clear();
        for (int i = 0; i < count; i++) {
            answers.add(0f);
        }
    }
}
