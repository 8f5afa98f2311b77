/*
 * Lists users as rows, each with a profile view and an invite button taken from
 * rv_invite_friends_item. Tapping a button requests back navigation on the host activity and then
 * asks it, as a GameProfileActivity, to show the invite flow for that row's user game_token.
 * setData replaces the whole list and redraws every row.
 */
package ru.fenranor.lingo.app.adapters;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.activity.GameProfileActivity;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.view.ProfileViewExtended;

public class InviteRecAdapter extends RecyclerView.Adapter<InviteRecAdapter.ViewHolder> {

    private List<User> data = new ArrayList<>();
    /**
     * Must be a GameProfileActivity, because the click handler casts it to that type; any other
     * Activity throws ClassCastException on the first tap.
     */
    private Activity context;

    public InviteRecAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.profileView.setUser(data.get(position));
        holder.button.setText(R.string.invite_list_button);
        // Captured at bind time so the listener acts on the user this row showed when it was
        // bound.
        final User user = data.get(position);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("game_token", user.game_token);
                // Back navigation is requested first, and showInviteFriend is then called on the
                // same activity instance.
                context.onBackPressed();
                ((GameProfileActivity)context).showInviteFriend(user.game_token);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_invite_friends_item, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<User> list) {
        // The given list is kept by reference, so later changes to it appear only after another
        // notify call.
        this.data = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ProfileViewExtended profileView;
        public Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            profileView =  (ProfileViewExtended) itemView.findViewById(R.id.profileView);
            button = (Button) itemView.findViewById(R.id.buttonInvite);
        }
    }
}
