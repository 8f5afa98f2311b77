/*
 * Specialises ShareDialog for the rating flow: the inherited buttons still pick a network and call
 * share, which dispatches to the override here. That override asks for confirmation in an
 * AlertDialog and posts the link, using its own result listener that shows a toast and reports to
 * Money. Unlike the parent, a dialog button click here only dismisses and a cancel only logs, so
 * neither path calls Money.resetCallback.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.listener.OnPostingCompleteListener;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.Money;

public class RatingShareDialog extends ShareDialog {
    private static final String TAG = RatingShareDialog.class.toString();

    public RatingShareDialog(Context context) {
        super(context);
    }

    public RatingShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RatingShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d(TAG, "DialogInterface onClick");
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // ShareDialog.build registers this object as its cancel listener, so this override runs on
        // cancel, including when a listener was passed to the three-argument constructor.
        Log.d(TAG, "onCancel");
    }

    @Override
    protected void share(final SocialNetwork sn) {
        // The picture, link and caption keys are filled from string resources and passed to
        // requestPostLink together with the share message.
        final Bundle params = new Bundle();
        params.putString("picture", getContext().getString(R.string.share_image_url));
        params.putString("link", getContext().getString(R.string.share_link_url));
        params.putString("caption", getContext().getString(R.string.share_title));

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.share_alert_title)
                .setMessage(R.string.share_alert_description)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss() here closes the share dialog; the AlertDialog closes itself on
                        // any button press. Declining posts nothing and makes no Money call.
                        dismiss();
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        // Closes the share dialog before posting; the result arrives later in
                        // ShareOnPostListener.
                        sn.requestPostLink(params, getContext().getString(R.string.share_message), new ShareOnPostListener());
                    }
                });

        alertDialog.create().show();
    }

    private class ShareOnPostListener implements OnPostingCompleteListener {
        @Override
        public void onPostSuccessfully(int socialNetworkID) {
            dismiss();
            Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
            // Only a successful post marks sharing done, then reports true; the error path below
            // reports false.
            Money.getInstance().setShared();
            Money.getInstance().resetCallback(true);
        }

        @Override
        public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
            dismiss();
            Toast.makeText(getContext(), String.format(getContext().getString(R.string.share_error), errorMessage), Toast.LENGTH_SHORT).show();
            Money.getInstance().resetCallback(false);
        }
    }
}
