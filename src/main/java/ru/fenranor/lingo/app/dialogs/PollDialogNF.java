/*
 * Shows a five-star rating dialog where tapping stars only changes the selection and a separate
 * Send button submits it. onCreate binds the views, fills their texts from string resources,
 * preselects four stars and wires the stars, Send, Later and the close icon. send() opens the
 * app's store page for four or five stars and shows a thank-you toast otherwise. In both cases it
 * stores a polled flag in SharedPreferencesSettings. Later and close only dismiss, so the flag is
 * left unchanged on those paths.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;

public class PollDialogNF extends Dialog {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    private ImageView close;

    private TextView title;
    private TextView desc;

    private Button send;
    private Button later;

    /**
     * Star views in display order; the view at index i represents a rating of i + 1.
     */
    private List<ImageView> stars = new ArrayList<>();

    /**
     * Zero until onCreate calls updateStars(4); after that it is only changed by updateStars, so
     * it matches the lit stars, and Send submits it.
     */
    private int rate;

    public PollDialogNF(Context context) {
        super(context);
        build();
    }

    public PollDialogNF(Context context, int themeResId) {
        super(context, themeResId);
        build();
    }

    public PollDialogNF(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        build();
    }

    /**
     * Empty hook run by each constructor before onCreate, so no views exist yet when it runs.
     */
    protected void build() {
    }

    /**
     * Only closes the dialog; the stored polled flag is left as it was.
     */
    private void later() {
        dismiss();
    }

    /**
     * Takes the rate as an argument, and the Send handler passes the current field. Example: with
     * the preselected four stars Send opens the store, and after a tap on the second star Send
     * shows the toast.
     */
    private void send(int rate) {
        dismiss();
        if (rate >= 4) {
            final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
            try {
                // When no store app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the catch opens the web store page instead.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            // Both branches mark the poll done, so any submitted rating, high or low, records it.
            setPolled();
        } else {
            Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
            setPolled();
        }
    }

    /**
     * Builds a settings object on the application context rather than the dialog's, then stores
     * true; nothing in this class sets it back to false.
     */
    private void setPolled() {
        new SharedPreferencesSettings(LingoApp.getContext()).setPolled(true);
    }

    /**
     * Fills the first rate stars with the solid drawable and the rest with the outlined one; rate
     * 2 fills indices 0 and 1.
     */
    private void updateStars(int rate) {
        this.rate = rate;
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            if (i < rate) {
                star.setImageResource(R.drawable.ic_star_yellow_36px);
            } else {
                star.setImageResource(R.drawable.ic_star_border_yellow_36px);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_app);
        // Replaces the default dialog background with a transparent one, so only the layout's own
        // views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title = (TextView) findViewById(R.id.textViewTitle);
        desc = (TextView) findViewById(R.id.textViewDescription);
        send = (Button) findViewById(R.id.buttonSend);
        later = (Button) findViewById(R.id.buttonLater);
        close = (ImageView) findViewById(R.id.imageViewClose);

        // Texts are read from string resources through the dialog's context at runtime, so they
        // follow that context's locale.
        title.setText(getContext().getString(R.string.dialog_rate_title));
        desc.setText(getContext().getString(R.string.dialog_rate_desc));
        send.setText(getContext().getString(R.string.dialog_rate_send));
        later.setText(getContext().getString(R.string.dialog_rate_later));

        star1 = (ImageView) findViewById(R.id.imageViewStar1);
        star2 = (ImageView) findViewById(R.id.imageViewStar2);
        star3 = (ImageView) findViewById(R.id.imageViewStar3);
        star4 = (ImageView) findViewById(R.id.imageViewStar4);
        star5 = (ImageView) findViewById(R.id.imageViewStar5);

        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);

        // Preselects four stars, so pressing Send without touching a star counts as a four-star
        // rating and opens the store.
        updateStars(4);

        for (int i = 0; i < stars.size(); i++) {
            final ImageView star = stars.get(i);
            final int pressed = i + 1;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only updates the selection; nothing is submitted until Send is
                    // pressed.
                    updateStars(pressed);
                }
            });
        }

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(rate);
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                later();
            }
        });

        // Close behaves like Later: it dismisses without touching the polled flag.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
