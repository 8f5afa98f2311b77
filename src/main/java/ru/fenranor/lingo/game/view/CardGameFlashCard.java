/*
 * Builds the flash-card game menu card, which shows a premium icon and an update cloud. The
 * premium icon follows MoneyEngine's check for CARDS, and the cloud follows the isUpdated
 * preference. Tapping the cloud opens an update dialog through DialogBuilder, and checkVisible can
 * be called again to refresh both icons.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.money.MoneyEngine;

public class CardGameFlashCard extends ConstraintLayout {

    private TextView title;
    private TextView desc;
    private ImageView prem;
    private ImageView cloud;

    public CardGameFlashCard(Context context) {
        this(context, null);
    }

    public CardGameFlashCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardGameFlashCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.card_game_flashcards, this);

        title = findViewById(R.id.tvTitle);
        desc = findViewById(R.id.tvDescr);
        cloud = findViewById(R.id.ivCloud);
        prem = findViewById(R.id.ivPremium);

        // Both calls use prem and cloud, so the lookups above must come first.
        checkVisible();
        initCloudListener();
    }

    private void checkCloudVisible() {
        SharedPreferencesSettings preferencesSettings = new SharedPreferencesSettings(LingoApp.getContext());
        // Once the preference reports an update, the cloud is hidden; otherwise it is shown.
        if (preferencesSettings.isUpdated()) {
            cloud.setVisibility(View.INVISIBLE);
        } else {
            cloud.setVisibility(View.VISIBLE);
        }
    }

    private void initCloudListener() {
        cloud.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets its title, message and yes/no labels from string resources, plus
                // dialog_type 3, all passed to DialogBuilder in one Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title_key", getContext().getString(R.string.update_available_dialog_title));
                bundle.putString("dialog_message", getContext().getString(R.string.update_available_dialog_message));
                bundle.putString("dialog_positive", getContext().getString(R.string.yes));
                bundle.putString("dialog_negative", getContext().getString(R.string.no));
                bundle.putInt("dialog_type", 3);
                DialogBuilder.getInstance(getContext(), bundle).show();
            }
        });
    }

    /**
     * Public so the host can re-run it. A true premium check shows the icon; false makes it
     * invisible while it keeps its layout space.
     */
    public void checkVisible() {
        prem.setVisibility(MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS) ? VISIBLE : INVISIBLE);
        checkCloudVisible();
    }
}
