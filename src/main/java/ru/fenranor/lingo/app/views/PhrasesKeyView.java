/*
 * A word key for phrase input, inflated from view_phrase_key. A tap on the inner TextView, when a
 * listener is set and the key is not disabled, disables the key and passes its word to the
 * listener; enable() undoes that, as PhraseKeyboard does on backspace. Clickability and click
 * listeners set on the key are forwarded to the inner TextView.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * представляет кнопку ввода слова фразы
 */

public class PhrasesKeyView extends FrameLayout {

    private TextView tv;

    private String text = "";

    private ICommand<String> listener;

    private boolean disabled = false;



    public PhrasesKeyView(@NonNull Context context) {
        this(context, null);
    }

    public PhrasesKeyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhrasesKeyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_phrase_key, this);
        tv = findViewById(R.id.textView);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag makes each key send its word only once until enable() is called, so a
                // double tap cannot add the word twice.
                if (PhrasesKeyView.this.listener != null && !disabled){
                    disabled = true;
                    tv.setEnabled(false);
                    listener.execute(text);
                }
            }
        });
    }

    public void enable() {
        disabled = false;
        tv.setEnabled(true);
    }

    @Override
    public int hashCode() {
        // PhraseKeyboard finds the key for a word by comparing this hash with the word's hash.
        return text == null ? super.hashCode() : text.hashCode();
    }

    @Override
    public void setClickable(boolean clickable) {
        // Applies to the inner TextView, which receives the taps, so setClickable(false) stops
        // this key from sending its word.
        tv.setClickable(clickable);
    }

    public void setData(@NonNull String text) {
        this.text = text;
        tv.setText(text);
    }

    public void setListener(ICommand<String> listener) {
        this.listener = listener;
    }



    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Replaces the listener set in buildUI, so a key given its own click listener no longer
        // calls the ICommand.
        tv.setOnClickListener(l);
    }
}
