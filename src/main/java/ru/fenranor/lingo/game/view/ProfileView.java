/*
 * Shows a player's picture and name from a User: the constructors chain down to the three-argument
 * one, which inflates the layout chosen by getLayout into this frame and finds the two views that
 * setUser fills.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;
import ru.fenranor.lingo.game.game.model.User;

/**
 * A player's picture and name.
 */
public class ProfileView extends FrameLayout {

    private ImageView imageViewUserPic;
    private TextView textViewName;

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    /**
     * Called from the constructor through buildUI, so an override runs before the subclass's own
     * fields are set and must return a layout that still holds both ids found below.
     */
    protected int getLayout() {
        return R.layout.view_profile;
    }

    private void buildUI() {
        inflate(getContext(), getLayout(), this);
        imageViewUserPic = findViewById(R.id.profile_view_user_pic);
        textViewName = findViewById(R.id.profile_view_name);
    }

    /**
     * A user without a name shows the no-name text; one without a picture URL, the default
     * picture.
     */
    public void setUser(User user) {
        textViewName.setText(user.user_name == null ? getContext().getString(R.string.profile_no_name) : user.user_name);
        // In the layout editor preview no image is loaded and the default picture shows.
        if (isInEditMode() || user.user_pick == null || user.user_pick.equals("")) {
            imageViewUserPic.setImageResource(R.drawable.user_pic);
        } else {
            // Picasso scales the image to the view, rounds its corners by view_flag_radius and
            // shows the default picture until it loads.
            Picasso.with(getContext()).load(user.user_pick).fit().transform(new RoundedCornersTransform(getContext(), R.dimen.view_flag_radius)).placeholder(R.drawable.user_pic).noFade().into(imageViewUserPic);
        }
    }
}
