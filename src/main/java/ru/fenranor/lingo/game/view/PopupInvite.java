/*
 * Invite popup that inflates its own layout, sets its three texts from string resources and wires
 * a close icon and two share buttons. show and hide only change visibility, and hide uses GONE so
 * the popup takes no space in layout.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.Share;

public class PopupInvite extends ConstraintLayout {

    private ImageView imgClose;
    private TextView desc, buttonFBtext;
    private Button other;
    private ImageView buttonFBimage;
    private LinearLayout buttonFB;

    private View backgroung;

    public PopupInvite(Context context) {
        this(context, null);
    }

    public PopupInvite(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }

    private void buildUI() {
        // Inflates into this view; every lookup below depends on it.
        inflate(getContext(), R.layout.view_popup_invite, this);

        backgroung = findViewById(R.id.popupInvite);

        imgClose = (ImageView) findViewById(R.id.imageViewClose);
        desc = (TextView) findViewById(R.id.textViewInviteFriends);

        buttonFB = (LinearLayout) findViewById(R.id.llButtonFB);
        buttonFBtext = (TextView) findViewById(R.id.textViewButtonFB);
        buttonFBimage = (ImageView) findViewById(R.id.imageView27);

        other = (Button) findViewById(R.id.buttonOther);

        // Listeners and texts are set only after every view has been found, since both use those
        // fields.
        initListeners();

        setTestText();
    }

    private void initListeners() {
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the popup; it stays attached, and show makes it visible
                // again.
                hide();
            }
        });

        buttonFB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first share button calls a static helper on Share with the context.
                Share.testShareOnFacebook(getContext());
            }
        });

        other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a Share for the invite link and discards it, so any work it does happens
                // in its constructor.
                new Share(getContext(), "http://invite.example/app");
            }
        });
    }


    /**
     * Sets the button labels and the title from localized string resources.
     */
    private void setTestText() {
        buttonFBtext.setText(
                getContext().getString(R.string.popup_invite_fb)
        );
        other.setText(
                getContext().getString(R.string.popup_invite_other)
        );
        desc.setText(
                getContext().getString(R.string.popup_invite_title)
        );
    }


    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
