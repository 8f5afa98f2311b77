/*
 * Adds a level line to the player view: it swaps in its own layout through getLayout and, after
 * the parent fills picture and name, writes the level.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.User;

/**
 * A player's picture and name with the player's game level under the name.
 */
public class ProfileViewExtended extends ProfileView {

    public ProfileViewExtended(Context context) {
        this(context, null);
    }

    public ProfileViewExtended(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileViewExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        // This layout must also hold the parent's picture and name ids as well as the level view.
        return R.layout.view_profile_extended;
    }

    @Override
    public void setUser(User user) {
        super.setUser(user);
        // Looked up on each call rather than kept in a field.
        TextView textViewLevel = findViewById(R.id.profile_view_level);
        textViewLevel.setText(getContext().getString(R.string.level_n, user.getLevel()));
    }
}
