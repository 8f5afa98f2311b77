package ru.fenranor.lingo.lesson_categories.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category grid: the app's grid that can measure to its full height inside a scrolling parent.
 */
public class ExpandableHeightGridView extends ru.fenranor.lingo.app.views.ExpandableHeightGridView {

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor; without it this grid cannot be inflated
     * from XML.
     */
    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
