/*
 * Reusable keyboard key that shows one character plus a count badge, inflated from view_key and
 * configured from the KeyboardKey styled attributes. The constructor only obtains the attribute
 * array; onFinishInflate applies it through setAttrs, which also recycles it. setCount drives
 * visibility: a zero count hides the whole key and a count of one hides only the badge. Clicks on
 * the background child are forwarded to a Listener together with this key.
 */
package ru.fenranor.lingo.keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class Key extends FrameLayout {


    /**
     * Obtained in the constructor and held until onFinishInflate; setAttrs recycles it, so it can
     * be read only once.
     */
    private final TypedArray attributes;

    private FrameLayout frame;

    private TextView fieldChar;

    private TextView fieldCount;

    private String charText;

    /**
     * Starts at 2 until setCount runs; this default does not touch the badge text shown by the
     * layout.
     */
    private int count = 2;

    private static final int back_white = R.drawable.button_back_white;

    private boolean white = false;

    private View bg;

    public String getCharText() {
        return charText;
    }

    public int getCount() {
        return count;
    }

    public Key(Context context) {
        this(context, null);
    }

    public Key(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Key(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_key, this, true);
        // Only obtained here; the values are applied later by setAttrs once inflation finishes.
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.KeyboardKey, 0, 0);
        frame = findViewById(R.id.frame);
        fieldChar = findViewById(R.id.textChar);
        fieldCount = findViewById(R.id.textCount);
        bg = findViewById(R.id.key_bg);
    }


    private void setAttrs() {
        // Walks only the attributes present in XML: index 0 sets the character text, 1 the count
        // (default 0), and 2 the white flag, which is applied at once.
        for (int i = 0, j = attributes.getIndexCount(); i < j;i++) {
            int attr = attributes.getIndex(i);

            switch (attr) {
                case 0:
                    setCharText(attributes.getString(0));
                    break;
                case 1:
                    setCount(attributes.getInteger(1, 0));
                    break;
                case 2:
                    white = attributes.getBoolean(2, white);
                    setColor();
                    break;
            }
        }
        // Recycled after the loop, so the array must not be read again after this call.
        attributes.recycle();
    }

    private void setColor() {
        // Only the white case changes anything: with white false the layout's background and text
        // colour stay, and nothing here switches a white key back.
        if (white) {
            frame.setBackgroundResource(R.drawable.button_back_white);
            fieldChar.setTextColor(getResources().getColor(R.color.app_blue));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setAttrs();
    }

    /**
     * Colours only the character text view; the frame keeps its own drawable.
     */
    @Override
    public void setBackgroundColor(int color) {
        fieldChar.setBackgroundColor(color);
    }


    public void setCharText(String text) {
        charText = text;
        fieldChar.setText(text);
    }

    /**
     * Only switches between VISIBLE and INVISIBLE, so a GONE key or badge is left alone. For
     * example, 0 hides the key but keeps its space, 1 shows the key without the badge, and 3 shows
     * both.
     */
    public void setCount(int count) {
        this.count = count;
        fieldCount.setText(String.valueOf(count));
        if (count == 0) {
            if (getVisibility() == VISIBLE)
                setVisibility(INVISIBLE);
        } else {
            if (getVisibility() == INVISIBLE)
                setVisibility(VISIBLE);
        }
        if (count == 1) {
            if (fieldCount.getVisibility() == VISIBLE)
                fieldCount.setVisibility(INVISIBLE);
        } else {
            if (fieldCount.getVisibility() == INVISIBLE)
                fieldCount.setVisibility(VISIBLE);
        }
    }

    public void setListener(final Listener listener) {
        // Clicks come from the background child, not from the Key itself; the callback receives
        // this Key, so one listener can serve many keys.
        bg.setOnClickListener(view -> listener.onClick(Key.this));
    }

    public void setTextColor(int color) {
        fieldChar.setTextColor(color);
    }

    public interface Listener{
        void onClick(Key key);
    }

}
