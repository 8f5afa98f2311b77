/*
 * Shows a country name beside a flag image with rounded corners. The name and flag code come from
 * XML attributes or from the setters. The constructor reads the attributes, inflates the child
 * views, then applies the text and the flag. Flags are requested through Picasso with URLs under
 * the "flag:" scheme that point into flags.zip. The static init copies that archive from the app
 * assets into the external files directory and does not depend on any instance.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;

public class CountryView extends ConstraintLayout {


    public static final String SCHEME = "flag:";
    public static final String ZIP_FILE = "flags.zip";
    private static final int noFlag = R.drawable.flag_lingo;
    private static boolean initialized = false;

    private ImageView imageView;
    private TextView textView;
    private boolean noText = false;

    public CountryView(Context context) {
        this(context, null);
    }

    public CountryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountryView, defStyleAttr, 0);
        // index 2: hide the text, index 0: country name, index 1: flag code
        noText = ta.getBoolean(2, false);
        // Must run after noText is read, because buildUI uses it to hide the label. It must also
        // run before setText and setFlag, which dereference the child views.
        buildUI();
        String s = ta.getString(0);
        setText(s == null ? "no name" : s);
        s = ta.getString(1);
        // A missing flag attribute falls back to the code "lingo", so the URL ends in
        // flag_lingo.png.
        setFlag(s == null ? "lingo" : s);
        ta.recycle();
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
        InputStream inputStream = context.getAssets().open(ZIP_FILE);
        // copyInputStreamToFile overwrites any file already at this path, so calling init again
        // refreshes the archive.
        File file = new File(context.getExternalFilesDir("") + "/" + ZIP_FILE);
        FileUtils.copyInputStreamToFile(inputStream, file);
        initialized = true;
    }

    public void setFlag(String flag) {
        // In the layout editor preview, the default drawable is set directly and no Picasso
        // request is made.
        if (isInEditMode()) {
            imageView.setImageResource(R.drawable.flag_lingo);
            return;
        }
        String url = SCHEME + "//" + ZIP_FILE + "/flag_" + flag.toLowerCase() + ".png";
        Picasso.with(getContext()).load(url)
                .fit()
                .transform(new RoundedCornersTransform(getContext(), R.dimen.view_flag_radius))
                .centerInside().placeholder(noFlag).into(imageView);


    }

    public void setText(String text) {
        textView.setText(text);
    }

}
