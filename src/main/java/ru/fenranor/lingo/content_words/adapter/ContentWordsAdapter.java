/*
 * Shows each answer slide from RandomSlideAdapter as a tappable text item and reports taps to the
 * attached Listener. The reverse flag is fixed at construction and chooses whether dict_name or
 * ui_name is displayed. A tap counts as correct when the tapped slide equals the slide of the
 * inherited truth field.
 */
package ru.fenranor.lingo.content_words.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;

public class ContentWordsAdapter extends RandomSlideAdapter {

    public interface Listener {
        void onCorrect();
        void onWrong();
    }

    private boolean reverse;
    private Listener listener;

    public ContentWordsAdapter(boolean reverse) {
        this.reverse = reverse;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

    @Override
    protected View inflateView(View view, ViewGroup parent) {
        return FrameLayout.inflate(parent.getContext(), R.layout.item_lesson_content_word, null);
    }

    @Override
    protected void updateView(DBIO.SlideData answer, View view, ViewGroup parent) {
        ((TextView) view.findViewById(R.id.tvAnswer)).setText(reverse ? answer.dict_name : answer.ui_name);
        // The listener is read at tap time, not bind time, so attach must have been called before
        // the user taps an item.
        view.setOnClickListener((v) -> {
            if (answer.slide == truth.slide) listener.onCorrect();
            else listener.onWrong();
        });
    }

}
