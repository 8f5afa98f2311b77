/*
 * TextView that loads its typeface from an asset file named by a styled attribute. If loading
 * fails, it logs the error and keeps the current typeface.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class TextViewPlus extends TextView {
    private static final String TAG = TextViewPlus.class.toString();

    /**
     * No attributes are available here, so no custom font is applied; call setCustomFont(Context,
     * String) to set one.
     */
    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // Index 0 is the font attribute. The array is recycled only after the font call, and that
        // call handles its own failures.
        String customFont = ta.getString(0);
        setCustomFont(context, customFont);
        ta.recycle();
    }

    /**
     * Returns true once the typeface is applied, and false after logging if createFromAsset throws
     * for any reason.
     */
    public boolean setCustomFont(Context context, String asset) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), asset);
        } catch (Exception e) {
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
