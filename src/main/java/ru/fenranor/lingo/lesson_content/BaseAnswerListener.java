package ru.fenranor.lingo.lesson_content;

import android.view.View;

import ru.fenranor.lingo.common.view.base.BaseFragment;

/**
 * The host of a slide: takes the answer's result and lends its true/false buttons to the slide.
 */
public interface BaseAnswerListener extends BaseFragment.Listener {
    void onCorrect();

    void onWrong();

    /**
     * The host owns the buttons; the slide only supplies what a tap does.
     */
    void setTrueBtnListener(View.OnClickListener listener);

    void setFalseBtnListener(View.OnClickListener listener);
}
