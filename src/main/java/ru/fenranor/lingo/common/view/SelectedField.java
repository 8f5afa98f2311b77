/*
 * A row showing a field name, a value, a selection image and a busy indicator, laid out from
 * view_selected_field. The constructor inflates the children and keeps the styled attributes.
 * onFinishInflate then looks the children up, applies those attributes and recycles the array.
 * setValueText and showBusyIndicator switch between showing a value and showing the spinner.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class SelectedField extends LinearLayout {

    private TextView fieldName;
    private TextView fieldValue;
    private ImageView selectImage;
    private ProgressBar busyIndicator;

    /**
     * Kept from construction until setAttrs applies and recycles it, so it serves only one
     * setAttrs call.
     */
    private final TypedArray attributes;


    public SelectedField(Context context) {
        this(context, null);
        // Built in code, not inflated, so onFinishInflate does not run on its own.
        onFinishInflate();
    }

    public SelectedField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_selected_field, this, true);
        // The children are attached here, but the view fields stay null until onFinishInflate, so
        // no setter may run before that.
        attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.SelectedField, 0, 0);

    }

    private void setAttrs() {
        // getIndexCount covers only attributes actually given. With no AttributeSet, the loop does
        // nothing and each child keeps its layout settings.
        int n = attributes.getIndexCount();

        for (int i = 0; i < n; ++i) {
            int attr = attributes.getIndex(i);

            switch (attr) {
                case 0: // bold name
                    if (attributes.getBoolean(0, false)) {
                        fieldName.setTypeface(null, Typeface.BOLD);
                    }
                    break;
                case 4: // multi-line value unless turned off
                    fieldValue.setSingleLine(!attributes.getBoolean(4, true));
                    break;

                case 3: // select image
                    setSelectedImage(attributes.getDrawable(3));
                    break;

                case 7: // value text
                    setValueText(attributes.getString(7));
                    break;

                case 1: // busy indicator
                    // Visibility changes only when this attribute is present; otherwise the
                    // layout's own setting stays.
                    if (attributes.getBoolean(1, true)) {
                        busyIndicator.setVisibility(VISIBLE);
                    }
                    else {
                        busyIndicator.setVisibility(GONE);
                    }
                    break;

                case 2: // hide select image
                    // INVISIBLE keeps the image's space in the row, unlike GONE.
                    if (attributes.getBoolean(2, false)) {
                        selectImage.setVisibility(INVISIBLE);
                    }
                    break;

                case 5: // name text
                    setNameText(attributes.getString(5));
                    break;

                case 6: // name color
                    fieldName.setTextColor(attributes.getColor(6, getResources().getColor(R.color.black)));
                    break;
            }
        }
        // A recycled array must not be read again, so setAttrs runs once per view.
        attributes.recycle();
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        fieldName = findViewById(R.id.field_name);
        fieldValue = findViewById(R.id.field_value);
        selectImage = findViewById(R.id.select);
        busyIndicator = findViewById(R.id.busyIndicator);

        setAttrs();
    }

    public void setNameText(String text) {
        fieldName.setText(text);
    }

    public void setSelectedImage(Drawable drawable) {
        // A null drawable leaves the current image in place.
        if (drawable != null) {
            selectImage.setImageDrawable(drawable);
        }
    }

    public void setValueText(String text) {
        fieldValue.setText(text);
        // Setting a value always hides the spinner. showBusyIndicator reverses this and clears the
        // text.
        busyIndicator.setVisibility(GONE);
    }

    public void showBusyIndicator() {
        fieldValue.setText("");
        busyIndicator.setVisibility(VISIBLE);
    }
}
