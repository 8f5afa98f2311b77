package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * A word and its translation. The word line shows the original, or the translation once
 * translated; opening the view shows the other one under it, unless that line is hidden.
 */
public class TranslateView extends FrameLayout {

    private TextView textViewWord;
    private TextView textViewOther;

    /**
     * Empty until setText, so the constructor's updateUI has text to show.
     */
    private String original = "";
    private String translation = "";
    private boolean opened = false;
    private boolean translated = false;
    private boolean translateHidden = false;

    private ICommand<Boolean> openChangedListener;

    public TranslateView(Context context) {
        this(context, null);
    }

    public TranslateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_translate, this);
        textViewWord = findViewById(R.id.translate_view_word);
        textViewOther = findViewById(R.id.translate_view_other);
        // Run once here so the other line starts hidden, since the view starts closed.
        updateUI();
    }

    private void updateUI() {
        textViewWord.setText(translated ? translation : original);
        textViewOther.setText(translated ? original : translation);
        // Hiding keeps the opened state, so un-hiding shows the line again while the view is open.
        textViewOther.setVisibility(opened && !translateHidden ? VISIBLE : GONE);
    }

    public void setText(String original, String translation) {
        this.original = original;
        this.translation = translation;
        updateUI();
    }

    /**
     * The listener hears the new state each time the view opens or closes.
     */
    public void setOpenChangedListener(ICommand<Boolean> listener) {
        this.openChangedListener = listener;
    }

    public void open(boolean open) {
        // The listener hears only real changes, but updateUI runs on every call.
        if (opened != open) {
            opened = open;
            if (openChangedListener != null) {
                openChangedListener.execute(opened);
            }
        }
        updateUI();
    }

    public void close() {
        open(false);
    }

    public void toggle() {
        open(!opened);
    }

    /**
     * Swaps which text is on each line, without changing the opened state or telling the listener.
     */
    public void translate(boolean translate) {
        this.translated = translate;
        updateUI();
    }

    public boolean isTranslated() {
        return translated;
    }

    public void hideTranslate(boolean hide) {
        this.translateHidden = hide;
        updateUI();
    }

    /**
     * The word on the word line: the translation when translated, else the original.
     */
    public String getWord() {
        return translated ? translation : original;
    }
}
