/*
 * Runs the same invitation flow, a profile card with accept and decline, but from a different
 * layout whose choices are plain text views and which has no close icon or custom background.
 * Layout and click wiring happen in the constructors, so build can set the user and listeners
 * before the dialog is shown. Nothing in this class dismisses the dialog, so a listener or the
 * caller must do it.
 */
package ru.fenranor.lingo.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.view.ProfileView;

public class InviteDialog extends Dialog
{
    private User user;

    private DialogInterface.OnClickListener acceptListener;
    private DialogInterface.OnClickListener declineListener;

    private ProfileView profileView;
    private TextView accept;
    private TextView decline;

    public static InviteDialog build(Context context, User user, DialogInterface.OnClickListener acceptListener, DialogInterface.OnClickListener declineListener) {
        // Non-cancelable, so back presses and outside touches are ignored.
        InviteDialog d = new InviteDialog(context, false, null);
        d.setUser(user);
        d.setAcceptListener(acceptListener);
        d.setDeclineListener(declineListener);
        return d;
    }

    public InviteDialog(Context context)
    {
        super(context);
        buildUI();
    }

    public InviteDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        buildUI();
    }

    public InviteDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        buildUI();
    }

    private void buildUI() {
        // The feature request has to come before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_invite);
        profileView = findViewById(R.id.profileView);
        accept = findViewById(R.id.textViewAccept);
        decline = findViewById(R.id.textViewDecline);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptListener != null) {
                    // which is 1 for accept and 0 for decline; with a null listener the tap does
                    // nothing.
                    acceptListener.onClick(InviteDialog.this, 1);
                }
            }
        });

        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (declineListener != null) {
                    declineListener.onClick(InviteDialog.this, 0);
                }
            }
        });
    }

    public void setUser(User user)
    {
        this.user = user;
        // profileView is non-null here because buildUI ran in the constructor.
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
}
