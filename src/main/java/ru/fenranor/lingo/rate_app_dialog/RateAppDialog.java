/*
 * Shows a five-star rating dialog. Tapping a star records the rating and redraws the stars. For
 * ratings of 4 or 5, the send button calls presenter.setNotNeeded(); for lower ratings it thanks
 * the user and closes. The presenter answers through the View callbacks: success opens the app's
 * store page, and any error just closes the dialog.
 */
package ru.fenranor.lingo.rate_app_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.rate_app_dialog.injection.DaggerRateAppComponent;

public class RateAppDialog extends BaseDialogFragment implements RateAppPresenter.View {
    public final static String TAG = "RateAppDialog";

    @Inject
    RateAppPresenter presenter;

    private List<ImageView> stars = new ArrayList<>();
    private View sendBtn;
    private View laterBtn;

    /**
     * Holds the last tapped star count, 1 to 5; it stays 0 until a star is tapped.
     */
    private int rate;

    public static RateAppDialog newInstance() {
        Bundle args = new Bundle();
        RateAppDialog fragment = new RateAppDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }


    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a new RateAppComponent from the given AppComponent on each call and injects the
        // presenter into this dialog.
        DaggerRateAppComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate_app, null);

        stars.add((ImageView) view.findViewById(R.id.imageViewStar1));
        stars.add((ImageView) view.findViewById(R.id.imageViewStar2));
        stars.add((ImageView) view.findViewById(R.id.imageViewStar3));
        stars.add((ImageView) view.findViewById(R.id.imageViewStar4));
        stars.add((ImageView) view.findViewById(R.id.imageViewStar5));
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            // The index is copied into a final local because the lambda cannot capture the
            // changing loop index. Star i reports rating i + 1, so the third star gives 3.
            final int rate = i + 1;
            star.setOnClickListener(v -> updateStars(rate));
        }

        sendBtn = view.findViewById(R.id.buttonSend);
        sendBtn.setOnClickListener(v -> {
            // Ratings 4 and 5 go to the presenter, while 0 to 3 show the thank-you toast and
            // close. For example, a rating of 3 closes at once, and a rating of 4 waits for
            // onSetNotNeededSuccess or onUnknownError.
            if (rate >= 4) {
                presenter.setNotNeeded();
            } else {
                Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        laterBtn = view.findViewById(R.id.buttonLater);
        laterBtn.setOnClickListener(v -> dismiss());

        view.findViewById(R.id.imageViewClose).setOnClickListener(v -> dismiss());

        dialog.setContentView(view);
        return dialog;
    }

    private void updateStars(int rate) {
        this.rate = rate;
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            // Fills the first rate stars and outlines the rest; for example, rate 3 fills indices
            // 0 to 2 and outlines 3 and 4.
            if (i < rate) {
                star.setImageResource(R.drawable.ic_star_yellow_36px);
            } else {
                star.setImageResource(R.drawable.ic_star_border_yellow_36px);
            }
        }
        if (laterBtn.getVisibility() != View.VISIBLE) {
            laterBtn.setVisibility(View.VISIBLE);
        }
        if (sendBtn.getVisibility() != View.VISIBLE) {
            sendBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSetNotNeededSuccess() {
        final String appPackageName = getContext().getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        // Starting only when some activity resolves the intent avoids an ActivityNotFoundException
        // on devices with nothing to handle it; the dialog closes either way.
        if (rateIntent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(rateIntent);
        }
        dismiss();
    }

    @Override
    public void onUnknownError(int errorId) {
        // errorId is not used; any error simply closes the dialog.
        dismiss();
    }
}
