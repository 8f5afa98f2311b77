/*
 * Shows a profile card with accept and reject buttons for an invitation, handing each button press
 * to a caller-supplied DialogInterface.OnClickListener. Every constructor inflates the layout at
 * once through buildUI, so setUser and the listener setters can run before the dialog is shown;
 * build chains exactly those calls on a non-cancelable dialog. The close icon only dismisses and
 * reports to neither listener. Neither button dismisses by itself, so closing after a choice is up
 * to the listener.
 */
package ru.fenranor.lingo.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.view.ProfileView;

public class InvitationDialog extends Dialog
{
    private User user;

    private DialogInterface.OnClickListener acceptListener;
    private DialogInterface.OnClickListener declineListener;

    private ProfileView profileView;
    private Button accept;
    private Button reject;
    private ImageView close;
    private TextView title;
    private TextView desc;

    /**
     * Passing cancelable false means back presses and outside touches do not close the dialog,
     * leaving the buttons and the close icon as the only ways out.
     */
    public static InvitationDialog build(Context context, User user, DialogInterface.OnClickListener acceptListener, DialogInterface.OnClickListener declineListener) {
        InvitationDialog d = new InvitationDialog(context, false, null);
        d.setUser(user);
        d.setAcceptListener(acceptListener);
        d.setDeclineListener(declineListener);
        return d;
    }

    public InvitationDialog(Context context)
    {
        super(context);
        buildUI();
    }

    public InvitationDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        buildUI();
    }

    public InvitationDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        buildUI();
    }

    private void buildUI() {
        // Must come before setContentView, since the window rejects feature requests once content
        // is added; the transparent background lets the layout draw its own shape without the
        // default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_invite);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        profileView = findViewById(R.id.profileView);
        accept = findViewById(R.id.buttonAccept);
        reject = findViewById(R.id.buttonReject);
        close = findViewById(R.id.imageViewClose);
        title = findViewById(R.id.textViewTitle);
        desc = findViewById(R.id.textViewDescription);

        testText();

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptListener != null) {
                    // Passes 1 for accept and 0 for reject as the which argument, not the
                    // DialogInterface.BUTTON_* constants, so a listener shared by both buttons
                    // must compare against these numbers.
                    acceptListener.onClick(InvitationDialog.this, 1);
                }
            }
        });

        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (declineListener != null) {
                    declineListener.onClick(InvitationDialog.this, 0);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void accept() {
    }

    private void reject() {
    }

    public void setUser(User user)
    {
        this.user = user;
        // Relies on profileView already being found, which holds because every constructor runs
        // buildUI first.
        profileView.setUser(user);
    }

    public void setAcceptListener(DialogInterface.OnClickListener acceptListener)
    {
        this.acceptListener = acceptListener;
    }

    public void setDeclineListener(DialogInterface.OnClickListener declineListener)
    {
        this.declineListener = declineListener;
    }

    public void testText() {
        title.setText(getContext().getString(R.string.dialog_invite_title));
        desc.setText(getContext().getString(R.string.dialog_invite_desc));
        accept.setText(getContext().getString(R.string.dialog_invite_accept));
        reject.setText(getContext().getString(R.string.dialog_invite_reject));
    }
}
