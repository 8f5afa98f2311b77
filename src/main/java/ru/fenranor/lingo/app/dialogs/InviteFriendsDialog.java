/*
 * Invite-friends dialog with a close icon, an FB button and an other button. onCreate removes the
 * title, clears the window background, binds the views, sets their texts from string resources and
 * attaches click listeners: close dismisses the dialog, and the two buttons call toFB and other.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class InviteFriendsDialog extends Dialog {

    private ImageView close;
    private Button other;
    private ConstraintLayout buttonFB;
    private TextView desc, buttonFBtext;

    public InviteFriendsDialog(@NonNull Context context) {
        super(context);
    }

    public InviteFriendsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected InviteFriendsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.invite_friends);
        // Drops the default dialog background so only the layout's views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        close = findViewById(R.id.imageViewClose);
        desc = findViewById(R.id.textViewDescription);
        buttonFBtext = findViewById(R.id.textViewButtonFB);
        // The FB button is a ConstraintLayout used as a clickable area; its label is in the
        // separate TextView bound just above.
        buttonFB = findViewById(R.id.buttonFB);
        other = findViewById(R.id.buttonOther);

        // The texts are set in code from string resources after the views are bound, so they
        // replace whatever the layout declares.
        desc.setText(getContext().getString(R.string.dialog_invites_desc));
        buttonFBtext.setText(getContext().getString(R.string.dialog_invites_fb));
        other.setText(getContext().getString(R.string.dialog_invites_other));

        // Tapping the close icon only dismisses the dialog; nothing else happens.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        buttonFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toFB();
            }
        });

        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                other();
            }
        });
    }

    private void toFB() {
    }

    private void other() {
    }
}
