/*
 * Labelled field row with a name, a value, a selection image and a busy spinner. The constructor
 * inflates the row and obtains the styled attributes, but applies them only in onFinishInflate,
 * once the child views are found. setValueText(String) hides the spinner, and showBusyIndicator
 * clears the value and shows it. Errors are shown on the value TextView.
 */
package ru.fenranor.lingo.app.views;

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
    /**
     * Held from construction until setAttrs recycles it, so it can be applied only once.
     */
    private final TypedArray attributes;
    private ProgressBar busyIndicator;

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

        // Obtained here but applied later, because the child view fields are only assigned in
        // onFinishInflate.
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SelectedField, 0, 0);
    }

    private void setAttrs() {
        // getIndexCount covers only the attributes actually set, so unset ones keep the layout's
        // defaults. Indices 0 to 7 follow the styleable's declaration order.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int attr = attributes.getIndex(i);
            switch (attr) {
                case 0:
                    setNameText(attributes.getString(attr));
                    break;
                case 1:
                    setValueText(attributes.getString(attr));
                    break;
                case 2:
                    setSelectedImage(attributes.getDrawable(attr));
                    break;
                case 3:
                    // True hides the image but keeps its space; false changes nothing.
                    if (attributes.getBoolean(attr, false))
                        selectImage.setVisibility(INVISIBLE);
                    break;
                case 4:
                    if (attributes.getBoolean(attr, false))
                        fieldName.setTypeface(null, Typeface.BOLD);
                    break;
                case 5:
                    // Black is the fallback if the attribute holds no usable color.
                    int defaultValue = getResources().getColor(R.color.black);
                    fieldName.setTextColor(attributes.getColor(attr, defaultValue));
                    break;
                case 6:
                    // Defaults to true, so a present but unreadable value shows the spinner.
                    if (attributes.getBoolean(attr, true))
                        busyIndicator.setVisibility(VISIBLE);
                    else
                        busyIndicator.setVisibility(GONE);
                    break;
                case 7:
                    // True allows the value to wrap over several lines; false forces a single
                    // line.
                    if(attributes.getBoolean(attr, true)){
                        fieldValue.setSingleLine(false);
                    } else{
                        fieldValue.setSingleLine(true);
                    }
                    break;
            }
        }

        // After recycling, the array must not be touched again, so a second setAttrs call would be
        // invalid.
        attributes.recycle();
    }

    public String getValueText() {
        return fieldValue.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fieldName = (TextView) findViewById(R.id.field_name);
        fieldValue = (TextView) findViewById(R.id.field_value);
        selectImage = (ImageView) findViewById(R.id.select);
        busyIndicator = (ProgressBar) findViewById(R.id.busyIndicator);
        // Must follow the lookups above because setAttrs writes into those views.
        setAttrs();
    }

    public void removeError() {
        // A null error clears both the error icon and the message.
        fieldValue.setError(null);
    }

    public void setError(int resId) {
        fieldValue.setError(getResources().getString(resId));
    }

    public void setNameText(int resId) {
        fieldName.setText(resId);
    }

    public void setNameText(String text) {
        fieldName.setText(text);
    }

    public void setSelectedImage(Drawable drawable) {
        if (drawable != null) {
            selectImage.setImageDrawable(drawable);
        }
    }

    /**
     * Unlike the String overload, this does not hide the busy spinner.
     */
    public void setValueText(int resId) {
        fieldValue.setText(resId);
    }

    public void setValueText(String text) {
        fieldValue.setText(text);
        busyIndicator.setVisibility(GONE);
    }

    public void showBusyIndicator() {
        // The value is blanked while loading. The next setValueText(String) hides the spinner
        // again.
        fieldValue.setText("");
        busyIndicator.setVisibility(VISIBLE);
    }
}
