/*
 * Shows a five-star rating prompt in which the star row is also the submit control: tapping a star
 * records that many stars and submits at once. onCreate binds the views and wires each star and
 * the two buttons. updateStars keeps the rate field and the star images in step. A rating of four
 * or five opens the app's store page and a lower one shows a thank-you toast; the optional
 * Listener then receives the rate. The two buttons only forward to the listener's later or no
 * callbacks, and only the no path dismisses.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;

public class PollDialog extends Dialog {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    private Button later;
    private Button no;

    /**
     * Holds the five star views in display order once onCreate fills it; index i stands for a
     * rating of i + 1, which updateStars and the click handlers rely on.
     */
    private List<ImageView> stars = new ArrayList<>();

    private Listener listener = null;

    /**
     * Starts at five, matching the fully lit row that onCreate shows before any tap.
     */
    private int rate = 5;

    public PollDialog(Context context) {
        super(context);
        build();
    }

    public PollDialog(Context context, int themeResId) {
        super(context, themeResId);
        build();
    }

    public PollDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        build();
    }

    /**
     * Empty hook that every constructor calls; it runs before onCreate, so an override cannot yet
     * reach the star or button views.
     */
    protected void build() {
    }

    /**
     * Only notifies the listener; unlike no() and yes(), it leaves the dialog showing.
     */
    private void later() {
        if (listener != null) {
            listener.later();
        }
    }

    /**
     * Dismisses before calling back, so the dialog is already closing when the listener runs.
     */
    private void no() {
        dismiss();
        if (listener != null) {
            listener.no();
        }
    }

    /**
     * Lights the first rate stars and dims the rest; for rate 3, indices 0 to 2 get the selected
     * image and 3 and 4 the plain one. Values above five light every star, and zero or less lights
     * none.
     */
    private void updateStars(int rate) {
        this.rate = rate;
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            if (i < rate) {
                star.setImageResource(R.drawable.star_selected);
            } else {
                star.setImageResource(R.drawable.star);
            }
        }
    }

    private void yes() {
        dismiss();
        // Threshold example: a tap on the fourth star gives rate 4 and opens the store, while a
        // tap on the third gives 3 and shows the toast.
        if (rate >= 4) {
            final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
            try {
                // The market scheme resolves only when a store app handles it; otherwise
                // startActivity throws ActivityNotFoundException and the web store page is opened
                // instead.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else {
            Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
        }
        // The listener is told after the store or toast step, with the same rate that chose the
        // branch.
        if (listener != null) {
            listener.yes(rate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_poll);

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

        updateStars(5);

        for (int i = 0; i < stars.size(); i++) {
            final ImageView star = stars.get(i);
            // Captured per iteration so each star submits its own rating from 1 to 5, not the
            // loop's final value.
            final int pressed = i + 1;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateStars(pressed);
                    yes();
                }
            });
        }

        // The later field is bound to the buttonYes view, so that button triggers later() and not
        // yes().
        later = (Button) findViewById(R.id.buttonYes);
        no = (Button) findViewById(R.id.buttonNo);

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                later();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void yes(int rate);
        void no();
        void later();
    }
}
