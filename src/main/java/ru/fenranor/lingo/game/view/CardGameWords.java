/*
 * Builds the words game menu card. The premium icon follows MoneyEngine's check for WORDS, and the
 * update cloud is kept invisible. The cloud still gets a listener that opens the update dialog
 * through DialogBuilder, which only matters if the cloud becomes visible. checkVisible refreshes
 * both icons on demand.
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

public class CardGameWords extends ConstraintLayout {

    private TextView title;
    private TextView desc;
    private ImageView prem;
    private ImageView cloud;

    /**
     * The constructors do not chain: each calls its own super and then buildUI, so any added
     * constructor must call buildUI too.
     */
    public CardGameWords(Context context) {
        super(context);
        buildUI();
    }

    public CardGameWords(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildUI();
    }

    public CardGameWords(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.card_game_words, this);

        title = findViewById(R.id.tvTitle);
        desc = findViewById(R.id.tvDescr);
        cloud = findViewById(R.id.ivCloud);
        prem = findViewById(R.id.ivPremium);

        // Must follow the lookups because it touches prem and cloud.
        checkVisible();
        initCloudListener();
    }

    private void checkCloudVisible() {
        // The cloud is hidden whatever the preferences say.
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
     * A true premium check shows the icon; false makes it invisible while it keeps its layout
     * space.
     */
    public void checkVisible() {
        prem.setVisibility(MoneyEngine.getInstance().gamePremiumCheck(LearnContent.WORDS) ? VISIBLE : INVISIBLE);
        checkCloudVisible();
    }
}
