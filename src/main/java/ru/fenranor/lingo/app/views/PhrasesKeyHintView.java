/*
 * Non-clickable cell that shows one word of a hint, inflated from view_phrase_key_hint. setData
 * stores the word and shows it in the inner TextView, and hashCode returns the word's hash, as
 * PhrasesKeyView does.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * представляет ячейку слова, предназначенного для подсказки
 */

public class PhrasesKeyHintView extends FrameLayout {

    private TextView tv;
    private String text = "";
    private ICommand<String> listener;
    private boolean disabled = false;



    public PhrasesKeyHintView(@NonNull Context context) {
        this(context, null);
    }

    public PhrasesKeyHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhrasesKeyHintView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_phrase_key_hint, this);
        tv = findViewById(R.id.textView);



    }

    /**
     * Cells with the same word hash alike, though equals is not overridden, so two cells are still
     * never equal.
     */
    @Override
    public int hashCode() {
        return text.hashCode();
    }

    /**
     * Called once per cell by the adapters in PhraseKeyboard before the cell is added to its row.
     */
    public void setData(@NonNull String text) {
        this.text = text;
        tv.setText(text);
    }

}
