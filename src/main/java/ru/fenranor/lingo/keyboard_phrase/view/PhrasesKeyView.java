/*
 * Shows one tappable phrase key and passes its text to a listener when tapped. The inner
 * background view takes the clicks. After a tap the key locks itself and ignores further taps
 * until enable is called. Click and clickable settings on the frame are forwarded to the
 * background.
 */
package ru.fenranor.lingo.keyboard_phrase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

public class PhrasesKeyView extends FrameLayout {

	private View bg;
	private TextView tv;

	private ICommand<String> listener;

	private String text = "";

	private boolean disabled = false;

	public PhrasesKeyView(Context context) {
		this(context, null);
	}

	public PhrasesKeyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhrasesKeyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildUI();
	}

	private void buildUI() {
		inflate(getContext(), R.layout.view_phrase_key, this);

		bg = findViewById(R.id.phrase_key_bg);
		tv = findViewById(R.id.textView);

		bg.setOnClickListener(v -> {
			// Taps do nothing while no listener is set. The lock is set before the callback, so a
			// second tap during the callback is ignored.
			if (listener != null && !disabled) {
				disabled = true;
				bg.setEnabled(false);
				listener.execute(text);
			}
		});
	}

	public void enable() {
		disabled = false;
		bg.setEnabled(true);
	}

	@Override
	public int hashCode() {
		return text == null ? super.hashCode() : text.hashCode();
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Setting a listener here replaces the background's built-in tap handling and its locking.
		bg.setOnClickListener(listener);
	}

	@Override
	public void setClickable(boolean clickable) {
		bg.setClickable(clickable);
	}

	public void setData(String text) {
		this.text = text;
		tv.setText(text);
	}

	public void setListener(ICommand<String> listener) {
		this.listener = listener;
	}
}
