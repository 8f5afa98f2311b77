/*
 * Builds the tournament menu card with a premium icon and an update cloud. The premium icon is set
 * once during building, and the cloud follows the isUpdated preference. Tapping the cloud opens
 * the update dialog through DialogBuilder. There is no public refresh, so both icons reflect the
 * state at the moment the view was built.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.money.MoneyEngine;

public class CardGameTournament extends ConstraintLayout {

    private TextView title;
    private ImageView prem;
    private ImageView cloud;

    public CardGameTournament(Context context) {
        this(context, null);
    }

    public CardGameTournament(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so buildUI runs once per instance.
     */
    public CardGameTournament(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.card_game_tournament, this);

        title = findViewById(R.id.tvTitle);
        prem = findViewById(R.id.ivPremium);
        cloud = findViewById(R.id.ivCloud);

        // Here the icon is hidden when tournamentPremiumCheck returns true and shown when it
        // returns false, the reverse of how the other cards use gamePremiumCheck.
        prem.setVisibility(
                (MoneyEngine.getInstance().tournamentPremiumCheck() ? INVISIBLE : VISIBLE)
        );

        checkCloudVisible();
        initCloudListener();
    }

    private void checkCloudVisible() {
        SharedPreferencesSettings preferencesSettings = new SharedPreferencesSettings(LingoApp.getContext());
        // An updated state hides the cloud, and any other state shows it.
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
                // Builds the same dialog as the other cards: resource strings for the title,
                // message and yes/no buttons, with dialog_type 3.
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


}
