/*
 * Shows each candidate slide as a tappable text answer: it strips the given punctuation from the
 * slide data, then shows the dictionary name when reverse is set and the UI name otherwise. A tap
 * is reported to the attached listener as correct or wrong by comparing the tapped slide with the
 * superclass's truth.
 */
package ru.fenranor.lingo.content_phrases.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.lesson_content.UtilsKt;

public class ContentPhrasesAdapter extends RandomSlideAdapter {

	public interface Listener {
		void onCorrect();

		void onWrong();
	}

	private boolean reverse;
	private Listener listener;
	private List<String> punctuation;

	public ContentPhrasesAdapter(boolean reverse, List<String> punctuation) {
		this.reverse = reverse;
		this.punctuation = punctuation;
	}

	public void attach(Listener listener) {
		this.listener = listener;
	}

	public void detach() {
		this.listener = null;
	}

	@Override
	protected View inflateView(View v, ViewGroup vg) {
		View container = FrameLayout.inflate(vg.getContext(), R.layout.item_lesson_content_word, null);
		return container;
	}

	@Override
	protected void updateView(DBIO.SlideData slideData, View view, ViewGroup vg) {
		TextView tvAnswer = view.findViewById(R.id.tvAnswer);
		// The stripped copy is both shown and captured by the click handler, so the comparison
		// uses the same data the user sees.
		DBIO.SlideData data = UtilsKt.removePunctuationEtc(slideData, punctuation);
		tvAnswer.setText(reverse ? data.dict_name : data.ui_name);
		view.setOnClickListener(v -> {
			// A match on the slide field alone counts as correct, so two entries with equal slide
			// values both report onCorrect; a listener must be attached before the user taps.
			if (data.slide == truth.slide) {
				listener.onCorrect();
			} else {
				listener.onWrong();
			}
		});
	}
}
