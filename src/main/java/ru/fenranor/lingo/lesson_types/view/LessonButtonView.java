/*
 * Compound lesson button that inflates view_lesson_button into itself, then fills a number label,
 * two text lines, an icon and a grade badge from its styleable attributes or the public setters.
 * The setters also set visibility: a null number is hidden but keeps its space, an empty second
 * line collapses, and a missing grade removes the badge, whose image depends on the UI language
 * id.
 */
package ru.fenranor.lingo.lesson_types.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;

public class LessonButtonView extends FrameLayout {
	private TextView textViewNumber;
	private TextView textView1;
	private TextView textView2;
	private ImageView imageViewIcon;
	private ImageView imageViewGrade;
	
	public LessonButtonView(Context context) {
		this(context, null);
	}
	
	public LessonButtonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LessonButtonView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);

        // Views must be looked up before any setter below runs, since every setter dereferences
        // them.
        buildUI();

		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LessonButtonView, 0, 0); // 0 - default values

        // attribute indices: 0 grade, 1 icon, 2 text0, 3 text1, 4 text2
        setGrade(GradesEnum.fromInt(ta.getInt(0, -1)));

        String str;

        // A literal string wins; only when getString() yields null does it fall back to the
        // resource id, where 0 (attribute absent) makes setText0 hide the number.
        if ((str = ta.getString(2)) == null)
            setText0(ta.getResourceId(2, 0));
		else
            setText0(str);

        if ((str = ta.getString(3)) == null)
            setText1(ta.getResourceId(3, 0));
		else
            setText1(str);

        if ((str = ta.getString(4)) == null)
            setText2(ta.getResourceId(4, 0));
		else
            setText2(str);

		setIcon(ta.getResourceId(1, 0));

        // TypedArray instances are pooled and must be recycled once read; ta must not be used
        // after this.
        ta.recycle();
	}

    private void buildUI() {
        inflate(getContext(), R.layout.view_lesson_button, this);

        textViewNumber = (TextView) findViewById(R.id.textViewNumber);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);

        imageViewIcon = (ImageView) findViewById(R.id.imageViewIcon);
        imageViewGrade = (ImageView) findViewById(R.id.imageViewGrade);
    }

	private void setIcon(int resourceId) {
		// 0 means the icon attribute was not set, so the layout's own image is left in place.
		if (resourceId == 0) return;
		
		imageViewIcon.setImageResource(resourceId);
	}

    /**
     * sets a string located at provided resource ID
     * @param resourceId
     */
	private void setText0(int resourceId) {
		setText0(resourceId == 0 ? null : getResources().getString(resourceId));
	}

    /**
     * sets a string located at provided resource ID
     * @param resourceId
     */
	private void setText1(int resourceId) {
		setText1(resourceId == 0 ? "" : getResources().getString(resourceId));
	}
	
	/**
	 * sets a string located at provided resource ID
	 * @param resourceId
	 */
	private void setText2(int resourceId) {
		setText2(resourceId == 0 ? "" : getResources().getString(resourceId));
	}
	
	public void setGrade(GradesEnum grade) {
		if (grade == null || grade.equals(GradesEnum.NO)) {
			imageViewGrade.setVisibility(View.GONE);
			return;
		}

        imageViewGrade.setVisibility(View.VISIBLE);

        // In the layout editor the Controller singleton is skipped and id 1 is assumed; for
        // example id 4 selects icon_german, while 2 or any other unlisted id falls to
        // icon_american.
        int uiLanguageId = isInEditMode() ? 1 : Controller.getInstance().getSettings().getUILanguageId();

        switch (uiLanguageId) {
            case 1:
                imageViewGrade.setImageResource(grade.icon_russian);
                break;
            case 4:
                imageViewGrade.setImageResource(grade.icon_german);
                break;
            default:
                imageViewGrade.setImageResource(grade.icon_american);
                break;
        }
	}

	public void setText0(String text) {
        // INVISIBLE rather than GONE, so the number keeps its space in the layout.
        textViewNumber.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
		textViewNumber.setText(text);
	}

	public void setText1(String text) {
		textView1.setText(text);
	}

	public void setText2(String text) {
		// Both null and "" collapse the line with GONE; setText1, by contrast, never changes
		// visibility.
		textView2.setVisibility(text == null || text.equals("") ? View.GONE : View.VISIBLE);
		textView2.setText(text);
	}
}
