/*
 * Shows a game invitation from one user in a themed dialog and reports the player's answer to
 * whoever registered listeners. A caller builds it through newInstance, which stores the user as a
 * parcelable argument, then sets the accept and reject listeners before showing it. When the
 * dialog is created, the injected profile behavior fills the name, avatar, country and level views
 * from that argument. Each button forwards its click to the matching listener along with the
 * dialog itself.
 */
package ru.fenranor.lingo.game_invite_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.CountryView;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game_invite_dialog.injection.DaggerGameInviteDialogComponent;
import ru.fenranor.lingo.game_invite_dialog.injection.GameInviteDialogModule;
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO;

public class GameInviteDialog extends BaseDialogFragment {

    public static final String TAG = "GameInviteDialog";

    /**
     * newInstance stores the user under this key and onCreateDialog reads it back, so both sides
     * must use the same key.
     */
    private static final String USER_DTO_KEY = "USER_DTO_KEY";

    /**
     * The user travels through the fragment arguments rather than a field, so the framework can
     * rebuild the fragment with the same user.
     */
    public static GameInviteDialog newInstance(UserDTO user){
        Bundle arguments = new Bundle();
        arguments.putParcelable(USER_DTO_KEY, user);
        GameInviteDialog fragment = new GameInviteDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * onCreateDialog uses this without a null check, so injection must have run before the dialog
     * is created.
     */
    @Inject
    ProfileBehavior profileBehavior;

    /**
     * Both callbacks are optional. While either one is null, its button does nothing and the
     * dialog stays open.
     */
    private DialogInterface.OnClickListener acceptListener;
    private DialogInterface.OnClickListener rejectListener;

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // A new component is built on each call, and the current context goes into the module that
        // supplies the image handler the profile behavior depends on.
        DaggerGameInviteDialogComponent.builder()
                .appComponent(appComponent)
                .gameInviteDialogModule(new GameInviteDialogModule(getContext()))
                .build().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        UserDTO user = getArguments().getParcelable(USER_DTO_KEY);

        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // The layout is inflated with no parent, and setContentView below attaches it to the
        // dialog.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_invite, null);

        TextView tvProfileName = contentView.findViewById(R.id.dialog_game_invite_profile_name);
        ImageView ivProfileAvatar = contentView.findViewById(R.id.dialog_game_invite_profile_avatar);
        CountryView cvProfileCountry = contentView.findViewById(R.id.dialog_game_invite_profile_country);
        TextView tvProfileLevel = contentView.findViewById(R.id.dialog_game_invite_profile_level);

        profileBehavior.setUser(user, tvProfileName, ivProfileAvatar, cvProfileCountry, tvProfileLevel, null);

        contentView.findViewById(R.id.dialog_game_invite_btn_accept).setOnClickListener(view -> {
            if (acceptListener != null) {
                // Accept passes 1 as the which argument and reject passes 0. Listeners receive the
                // Dialog, not this fragment, and neither button dismisses it, so a listener must
                // close it if needed.
                acceptListener.onClick(dialog, 1);
            }
        });

        contentView.findViewById(R.id.dialog_game_invite_btn_reject).setOnClickListener(view -> {
            if (rejectListener != null) {
                rejectListener.onClick(dialog, 0);
            }
        });

        // Close only dismisses the dialog and calls neither listener.
        contentView.findViewById(R.id.dialog_game_invite_btn_close).setOnClickListener(view -> dismiss());

        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * This can be set before or after the dialog is shown, because the button handlers read the
     * field at click time.
     */
    public void setAcceptListener(DialogInterface.OnClickListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setRejectListener(DialogInterface.OnClickListener rejectListener) {
        this.rejectListener = rejectListener;
    }
}
