/*
 * Fills a four-row lesson summary from a LessonActivity.Statistic. Flashcard scenarios show known,
 * need-to-repeat and viewed counts and hide the grade image. Every other scenario shows the share
 * of correct answers, hides the second row, shows the score and picks a grade icon by the user's
 * dictionary. The fourth row always shows the percent value.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.LessonActivity;

public class LessonStatisticView extends FrameLayout {

    private static final String TAG = LessonStatisticView.class.toString();

    private TextView tvDesc1, tvValue1, tvDesc2, tvValue2, tvDesc3, tvValue3, tvDesc4, tvValue4;
    private ImageView ivGrade;

    public LessonStatisticView (@NonNull Context context) {
        this(context, null);
    }

    public LessonStatisticView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonStatisticView (@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        buildUI();
    }

    public void setData (LessonActivity.Statistic stat) {
        tvDesc4.setText(R.string.lesson_stat_desc4);
        // Two decimals in the device locale, so a percent of 87.5 shows as 87.50%, with a comma
        // instead of the point in some locales.
        tvValue4.setText(String.format(Locale.getDefault(), "%.2f%%", stat.percent));
        switch (stat.scenario) {
            case CLOSED_FLASHCARDS:
            case FLASHCARDS:
                tvDesc1 .setText(R.string.lesson_stat_you_know);
                tvDesc2 .setText(R .string .lesson_stat_need_to_repeat);
                tvDesc3 .setText(R.string.lesson_stat_viewed);
                tvValue1 .setText(stat.known + "");
                tvValue2 .setText(stat.needToRepeat + "");
                tvValue3 .setText(stat.viewed + "");
                // Hidden here and made visible nowhere in this class.
                ivGrade .setVisibility(INVISIBLE);
                break;
            default:
                tvDesc1 .setText(R.string.lesson_stat_correct_answers);
                // The default branch hides the second row and never shows it again.
                tvDesc2 .setVisibility(INVISIBLE);
                tvDesc3 .setText(R.string.lesson_stat_points);
                // Rounds known/totalInLesson as a whole percentage: 7 of 9 gives 77.78, which
                // rounds to 78. With totalInLesson 0, float division gives NaN for 0 known, which
                // rounds to 0, and Infinity otherwise, which rounds to Integer.MAX_VALUE.
                int percentsFor = Math.round((float) stat.known / (float) stat.totalInLesson * 100);
                tvValue1 .setText(String.format(Locale.getDefault(), "%d%%", percentsFor));
                tvValue2 .setVisibility(INVISIBLE);
                tvValue3 .setText(stat.score + "");
                // Dictionary 1 selects icon_russian and 4 selects icon_german; any other value
                // falls back to icon_american.
                if (Controller.getInstance().getUser().get_dictionary() == 1)   ivGrade .setImageResource(stat .grade .icon_russian);
                else if (Controller.getInstance().getUser().get_dictionary() == 4)   ivGrade .setImageResource(stat .grade .icon_german);
                else    ivGrade .setImageResource(stat .grade .icon_american);
                break;
        }
    }

    private void buildUI () {
        inflate(getContext(), R.layout.view_lesson_statistic, this);
        tvDesc1 = (TextView) findViewById(R.id.tvDesc1);
        tvDesc2 = (TextView) findViewById(R.id.tvDesc2);
        tvDesc3 = (TextView) findViewById(R.id.tvDesc3);
        tvDesc4 = (TextView) findViewById(R.id.tvDesc4);
        tvValue1 = (TextView) findViewById(R.id.tvValue1);
        tvValue2 = (TextView) findViewById(R.id.tvValue2);
        tvValue3 = (TextView) findViewById(R.id.tvValue3);
        tvValue4 = (TextView) findViewById(R.id.tvValue4);
        ivGrade = (ImageView) findViewById(R.id.ivGrade);
    }
}
