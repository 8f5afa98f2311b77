/*
 * Shows a country flag with an optional name, both taken from XML attributes. Picasso loads the
 * flag from a flag: URL that points inside flags.zip, and init copies that archive from the app
 * assets into the external files directory. In the layout editor, a bundled drawable is shown
 * instead.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;

public class CountryView extends ConstraintLayout {

    private static boolean initialized = false;

    private ImageView imageView;
    private TextView textView;

    public static final String ZIP_FILE = "flags.zip";
    public static final String SCHEME = "flag:";

    private boolean noText = false;
    @DrawableRes
    private static final int noFlag = R.drawable.flag_lingo;

    public CountryView(Context context) {
        this(context, null);
    }

    public CountryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountryView, defStyleAttr, 0);
        // noText must be read before buildUI, which hides the text view when noText is set. The
        // attributes are read by styleable index: 2, then 0, then 1.
        noText = typedArray.getBoolean(2, false);

        buildUI();

        String countryName = typedArray.getString(0);
        // A missing name shows "no name", and a missing flag falls back to lingo, so setFlag never
        // gets null from here.
        countryName = countryName == null ? "no name": countryName;
        setText(countryName);

        String countryFlag = typedArray.getString(1);
        countryFlag = countryFlag == null ? "lingo": countryFlag;
        setFlag(countryFlag);

        typedArray.recycle();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_country, this);

        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);

        if (noText) {
            textView.setVisibility(GONE);
        }
    }

    public static void init(Context context) throws IOException {
        // The copy overwrites any existing file, and initialized is set only if the copy succeeds;
        // an IOException skips it.
        FileUtils.copyInputStreamToFile(context.getAssets().open(ZIP_FILE), new File(context.getExternalFilesDir("") + "/" +ZIP_FILE));
        initialized = true;
    }

    public void setFlag(String flag) {
        if (!isInEditMode()) {
            final String flagUrl = SCHEME + "//" + ZIP_FILE + "/flag_" + flag.toLowerCase() + ".png";
            // The image is fitted to the view, given corners rounded by view_flag_radius and
            // centred, with flag_lingo shown until it loads.
            Picasso.with(getContext()).load(flagUrl).fit().transform(new RoundedCornersTransform(getContext(), R.dimen.view_flag_radius)).centerInside().placeholder(R.drawable.flag_lingo).into(imageView);
        } else {
            imageView.setImageResource(noFlag);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
