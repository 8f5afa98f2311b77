/*
 * Shows one phrase hint. Construction inflates the hint layout into this frame and keeps its text
 * view. setData stores the string and displays it, so the stored and shown text stay the same. The
 * hash code follows the stored text, which starts as the empty string.
 */
package ru.fenranor.lingo.keyboard_phrase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class PhrasesKeyHintView extends FrameLayout {

	private TextView tv;

	private String text = "";

	public PhrasesKeyHintView(Context context) {
		this(context, null);
	}

	public PhrasesKeyHintView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhrasesKeyHintView(Context context,
	                          AttributeSet attrs,
	                          int defStyle) {
		super(context, attrs, defStyle);
		buildUI();
	}

	private void buildUI() {
		inflate(getContext(), R.layout.view_phrase_key_hint, this);

		tv = findViewById(R.id.textView);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	public void setData(String text) {
		this.text = text;
		tv.setText(text);
	}
}
