/*
 * Rank badge: a label, a numeric rank and a star icon. Two boolean styled attributes choose
 * between the small and the normal layout. The small variant hides the star and leaves the label
 * text as the layout defines it, while the normal variant fills the label from a string resource.
 * setValue writes the rank number.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class RatingView extends ConstraintLayout {

    private TextView value;
    private TextView rating;
    private ImageView star;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the flags by index 0 and 1 of the RatingView styleable, with both defaulting to
        // false. The array is recycled right after, so it must not be read later.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingView, defStyleAttr, 0);
        boolean isNormal = ta.getBoolean(0, false);
        boolean isSmall = ta.getBoolean(1, false);
        ta.recycle();

        build(isNormal, isSmall);

    }


    public void build(boolean isNormal, boolean isSmall) {
        int layout;

        // Small wins when both flags are set. Normal and neither both inflate view_rating.
        if (isSmall) {
            layout = R.layout.view_rating_small;
            LayoutInflater.from(getContext()).inflate(layout, this);
        }
        else if (isNormal) {
            layout = R.layout.view_rating;
            LayoutInflater.from(getContext()).inflate(layout, this);
        }
        else {
            layout = R.layout.view_rating;
            LayoutInflater.from(getContext()).inflate(layout, this);
        }
        // Lookups run after inflation. ivStar must exist in the small layout too, since it is
        // hidden there.
        rating = (TextView) findViewById(R.id.tvYourRank);
        value = (TextView) findViewById(R.id.tvRank);
        star = (ImageView) findViewById(R.id.ivStar);
        if (isSmall) {
            star.setVisibility(GONE);
        }
        else {
            setRating();
        }
    }

    /**
     * Written as decimal text, so 7 shows "7".
     */
    public void setValue(int value) {
        this.value.setText(String.valueOf(value));
    }

    public void setRating() {
        rating.setText(getResources().getString(R.string.statistic_place_n));
    }
}
