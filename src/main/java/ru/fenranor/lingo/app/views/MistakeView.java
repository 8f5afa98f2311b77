/*
 * Shows a smiley icon with a mistake caption, inflated from view_mistake. The constructor chain
 * ends in build, which inflates the layout, finds both children and sets the fixed string resource
 * on the caption.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;

/**
 * Контейнер для двух элементов:
 * 1. Изображение(смайлик);
 * 2. Надпись(ошибка);
 */
public class MistakeView extends ConstraintLayout {

    private ImageView icon;
    private TextView text;

    public MistakeView(Context context) {
        this(context, null);
    }

    public MistakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MistakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void setMistakeText() {
        text.setText(R.string.mistake_text);
    }

    /**
     * Must run before setMistakeText, because that writes into the TextView found here; the
     * constructors call it once.
     */
    public void build() {
        inflate(getContext(), R.layout.view_mistake, this);
        icon = findViewById(R.id.ivMistakeIcon);
        text = findViewById(R.id.tvMistakeText);
        setMistakeText();
    }

}
