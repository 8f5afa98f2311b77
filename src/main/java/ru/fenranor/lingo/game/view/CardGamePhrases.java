/*
 * Builds the phrases game menu card. The premium icon follows MoneyEngine's check for PHRASES, and
 * the update cloud is always set invisible. The cloud still gets a tap listener that opens the
 * update dialog through DialogBuilder, but it only matters if the cloud is ever made visible.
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
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.money.MoneyEngine;

public class CardGamePhrases extends ConstraintLayout {

    private TextView title;
    private TextView desc;
    private ImageView prem;
    private ImageView cloud;


    /**
     * Each constructor calls its own super and then buildUI, so a new constructor must also call
     * buildUI.
     */
    public CardGamePhrases(Context context) {
        super(context);
        buildUI();
    }

    public CardGamePhrases(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildUI();
    }

    public CardGamePhrases(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.card_game_phrases, this);

        title = findViewById(R.id.tvTitle);
        desc = findViewById(R.id.tvDescr);
        cloud = findViewById(R.id.ivCloud);
        prem = findViewById(R.id.ivPremium);

        // Runs after the lookups because it reads prem and cloud.
        checkVisible();
        initCloudListener();

    }

    private void checkCloudVisible() {
        // Unlike the cards that read the isUpdated preference, this card hides the cloud
        // unconditionally.
        cloud.setVisibility(View.INVISIBLE);
    }

    private void initCloudListener() {
        cloud.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * A true premium check shows the icon; false leaves it invisible but still taking space.
     */
    public void checkVisible() {
        prem.setVisibility(MoneyEngine.getInstance().gamePremiumCheck(LearnContent.PHRASES) ? VISIBLE : INVISIBLE);
        checkCloudVisible();
    }

}
