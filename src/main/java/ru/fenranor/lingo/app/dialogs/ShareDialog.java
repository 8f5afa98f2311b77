/*
 * Presents one share button per social network and drives the post through the
 * SocialNetworkManager supplied with setSnm. A button tap looks up the network by the id in the
 * button's tag and logs in first if it is not connected. share then asks for confirmation and
 * posts a link, and the outcome is shown in a toast. Login errors, lookup exceptions, cancelling,
 * dialog button clicks and post errors report false to Money.resetCallback, while a successful
 * post calls setShared and then reports true. Declining the confirmation only dismisses.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.SocialNetworkException;
import com.github.gorbin.asne.core.SocialNetworkManager;
import com.github.gorbin.asne.core.listener.OnLoginCompleteListener;
import com.github.gorbin.asne.core.listener.OnPostingCompleteListener;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.Money;

public class ShareDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    private static final String TAG = ShareDialog.class.toString();

    private Button buttonFB;
    private Button buttonTW;
    private Button buttonGP;
    private Button buttonVK;

    /**
     * Must be set with setSnm before a share button is tapped; while it is null, taps do nothing.
     */
    private SocialNetworkManager snm;

    public ShareDialog(final Context context) {
        // Delegates to the themed constructor so build runs once, with AppShareDialogTheme
        // applied.
        this(context, R.style.AppShareDialogTheme);
    }

    public ShareDialog(final Context context, int themeResId) {
        super(context, themeResId);
        build();
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        build();
    }

    /**
     * Runs from the constructors, so the content view and button wiring exist as soon as the
     * dialog is built, before show. The cancel listener set at the end replaces any listener given
     * to the three-argument constructor.
     */
    private void build() {
        setContentView(R.layout.dialog_social);
        setTitle(R.string.share_alert_title);

        buttonFB = (Button) findViewById(R.id.btnFacebook);
        buttonTW = (Button) findViewById(R.id.btnTwitter);
        buttonGP = (Button) findViewById(R.id.btnGooglePlus);
        buttonVK = (Button) findViewById(R.id.btnVkontakte);

        // tags hold the ASNE social network ids
        buttonFB.setOnClickListener(this);
        buttonFB.setTag(Integer.valueOf(4));

        buttonTW.setOnClickListener(this);
        buttonTW.setTag(Integer.valueOf(1));

        buttonGP.setOnClickListener(this);
        buttonGP.setTag(Integer.valueOf(3));

        buttonVK.setOnClickListener(this);
        buttonVK.setTag(Integer.valueOf(5));

        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d(TAG, "onCancel");
        Money.getInstance().resetCallback(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d(TAG, "DialogInterface onClick");
        Money.getInstance().resetCallback(false);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "social id: " + v.getTag());
        if (snm != null) {
            try {
                // The tag is cast to Integer, so each button's tag must stay an Integer network
                // id; lookup failures signalled by SocialNetworkException end in the catch below.
                final SocialNetwork sn = snm.getSocialNetwork((Integer) v.getTag());

                // A connected network shares at once; otherwise share runs only after a successful
                // login callback.
                if (sn.isConnected()) {
                    share(sn);
                } else {
                    sn.requestLogin(new OnLoginCompleteListener() {
                        @Override
                        public void onLoginSuccess(int socialNetworkID) {
                            share(sn);
                        }

                        @Override
                        public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
                            // A failed login closes the dialog and reports false, the same as the
                            // catch below.
                            dismiss();
                            Money.getInstance().resetCallback(false);
                        }
                    });
                }
            } catch (SocialNetworkException e) {
                e.printStackTrace();
                dismiss();
                Money.getInstance().resetCallback(false);
            }
        }
    }

    public void setSnm(SocialNetworkManager snm) {
        this.snm = snm;
    }

    /**
     * Overridable step that RatingShareDialog replaces. The base version asks for confirmation and
     * then posts; declining only dismisses, with no Money callback.
     */
    protected void share(final SocialNetwork sn) {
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
                        dismiss();
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the share dialog before the post starts; the result listener
                        // dismisses again when the result arrives.
                        dismiss();
                        sn.requestPostLink(params, getContext().getString(R.string.share_message), new ShareOnPostListener());
                    }
                });

        alertDialog.create().show();
    }

    @Override
    public void show() {
        super.show();

        // Copies the current window attributes and changes only width and height, so the dialog
        // spans the screen width and wraps its content vertically, applied after super.show.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final Window window = getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private class ShareOnPostListener implements OnPostingCompleteListener {
        @Override
        public void onPostSuccessfully(int socialNetworkID) {
            dismiss();
            Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
            Money.getInstance().setShared();
            Money.getInstance().resetCallback(true);
        }

        @Override
        public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
            dismiss();
            // share_error is a format string that receives the network's error message.
            Toast.makeText(getContext(), String.format(getContext().getString(R.string.share_error), errorMessage), Toast.LENGTH_SHORT).show();
            Money.getInstance().resetCallback(false);
        }
    }
}
