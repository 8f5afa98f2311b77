/*
 * Shows the result screen for one lesson from a Statistic passed in the fragment arguments.
 * Flashcard scenarios display known, to-repeat and viewed counts, and other scenarios show a
 * correct-answer percentage and a score. The presenter is injected in inject(), attached in
 * onCreate and detached in onDestroy. After the views are filled, onViewCreated asks the presenter
 * for the dictionary id, and the answer arrives in onGetDictIdSuccess, which picks the grade icon
 * set.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_statistics_content.injection.DaggerLessonStatisticsContentComponent;
import ru.fenranor.lingo.model.GradesEnum;

public class LessonStatisticContentFragment
        extends BaseFragment<BaseFragment.Listener>
        implements LessonStatisticsContentPresenter.View
{
    private static final String TAG = "LessonStatisticContentFragment";
    private static final String DATA_KEY = "DATA_KEY";

    @Inject
    LessonStatisticsContentPresenter presenter;

    private Statistic data;
    private ImageView ivGrade;

    /**
     * This is the only shown way to supply DATA_KEY. onViewCreated reads it without a check, so a
     * fragment built with the bare constructor fails there. Statistic must be Serializable.
     */
    public static LessonStatisticContentFragment newInstance(Statistic data)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, data);

        LessonStatisticContentFragment fragment = new LessonStatisticContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResId()
    {
        return R.layout.fragment_lesson_statistic;
    }

    @Override
    protected boolean getEventBusNeeded()
    {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent)
    {
        DaggerLessonStatisticsContentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Attaching here, before the view exists, means the presenter is already attached when
        // onViewCreated requests the dictionary id.
        presenter.attach(this);
    }

    @Override
    public void onDestroy()
    {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        data = (Statistic) getArguments().getSerializable(DATA_KEY);

        TextView tvDesc1 =  view.findViewById(R.id.tvDesc1);
        TextView tvDesc2 =  view.findViewById(R.id.tvDesc2);
        TextView tvDesc3 =  view.findViewById(R.id.tvDesc3);
        TextView tvDesc4 =  view.findViewById(R.id.tvDesc4);

        TextView tvValue1 =  view.findViewById(R.id.tvValue1);
        TextView tvValue2 =  view.findViewById(R.id.tvValue2);
        TextView tvValue3 =  view.findViewById(R.id.tvValue3);
        TextView tvValue4 =  view.findViewById(R.id.tvValue4);

        ivGrade =  view.findViewById(R.id.ivGrade);

        tvDesc4.setText(R.string.lesson_stat_desc4);
        // The device locale is used, so a percent of 87.5 shows as 87.50% or 87,50% depending on
        // the locale.
        tvValue4.setText(String.format(Locale.getDefault(), "%.2f%%", data.percent));

        switch (data.scenario){
            case FLASHCARDS:
            case CLOSED_FLASHCARDS:
                tvDesc1.setText(R.string.lesson_stat_you_know);
                tvDesc2.setText(R.string.lesson_stat_need_to_repeat);
                tvDesc3.setText(R.string.lesson_stat_viewed);

                tvValue1.setText(String.valueOf(data.known));
                tvValue2.setText(String.valueOf(data.needToRepeat));
                tvValue3.setText(String.valueOf(data.viewed));

                // INVISIBLE keeps the icon's layout space, and onGetDictIdSuccess still sets its
                // image.
                ivGrade.setVisibility(View.INVISIBLE);
                break;
            default:
                tvDesc1.setText(R.string.lesson_stat_correct_answers);
                tvDesc2.setVisibility(View.INVISIBLE);
                tvDesc3.setText(R.string.lesson_stat_points);

                // Float division avoids integer truncation: known 7 of totalInLesson 9 gives
                // 77.78, which rounds to 78. With totalInLesson 0 the result is 0 when known is 0
                // (NaN) and Integer.MAX_VALUE otherwise.
                int procent = Math.round(data.known / (float)data.totalInLesson * 100);
                tvValue1.setText(String.format(Locale.getDefault(), "%d%%", procent));
                tvValue2.setVisibility(View.INVISIBLE);
                tvValue3.setText(String.valueOf(data.score));
        }

        // This must run last, because the callback reads data and ivGrade, both set above.
        presenter.getDictId();
    }

    @Override
    public void onGetDictIdSuccess(int dictId) {
        // Dictionary id 1 picks the Russian icon and 4 the German one. Every other id, including
        // unexpected ones, gets the American one.
        if(dictId == 1){
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_russian);
        } else if(dictId == 4){
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_german);
        } else {
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_american);
        }
    }

    @Override
    public void onUnknownError(int code) {

    }
}
