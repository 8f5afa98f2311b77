/*
 * Shows a logo next to the short name of the currently chosen dictionary, inflated from
 * view_dict_logo. The name is read from the app's saved settings when the view is built and again
 * whenever updateDictLang is called.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;

/**
 * Объединенный view с логотипом и названием выбранного словаря
 */
public class LogoDictView extends ConstraintLayout {

    private TextView dictLang;
    private ImageView logo;

    public LogoDictView(Context context) {

        this(context, null);
    }

    public LogoDictView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public LogoDictView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {

        inflate(getContext(), R.layout.view_dict_logo, this);
        logo = findViewById(R.id.ivLogo);

        dictLang = findViewById(R.id.tvDictLang);
        // The label is filled only here and in later calls to updateDictLang; nothing in this view
        // reacts by itself when the stored dictionary changes.
        updateDictLang();
    }

    public void updateDictLang() {

        // Settings are read through LingoApp.getContext() on each call and not cached, so every
        // refresh shows the value stored at that moment.
        SharedPreferencesSettings sharedPreferencesSettings = new SharedPreferencesSettings(LingoApp.getContext());
        String shortLangName = sharedPreferencesSettings.getDictionaryName();
        dictLang.setText(shortLangName);
    }
}
