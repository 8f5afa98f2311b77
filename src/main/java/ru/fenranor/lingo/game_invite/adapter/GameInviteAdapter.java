/*
 * Shows a list of User rows in a RecyclerView, inflating item_game_invite for each holder and
 * binding each row with the shared image handler and the current listener. replaceItems swaps the
 * whole list and redraws every row; attach and detach set or clear the listener that holders
 * receive on their next bind.
 */
package ru.fenranor.lingo.game_invite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.game.game.model.User;

public class GameInviteAdapter extends RecyclerView.Adapter<GameInviteHolder> {

    private List<User> data = new ArrayList<>();
    private Context context;
    private Listener listener;
    private ImageHandler imageHandler;

    public GameInviteAdapter(Context context,ImageHandler imageHandler) {
        this.context = context;
        this.imageHandler = imageHandler;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        listener = null;
    }

    @Override
    public GameInviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameInviteHolder(LayoutInflater.from(context).inflate(R.layout.item_game_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(GameInviteHolder holder, int position) {
        // The listener is read at bind time, so rows bound after detach receive null.
        holder.bind(getItem(position),imageHandler, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public User getItem(int position) {
        return data.get(position);
    }

    public void replaceItems(List<User> users) {
        // The list is stored by reference, so later edits to it by the caller reach the adapter
        // without any change notification.
        this.data = users;
        notifyDataSetChanged();
    }


    public interface Listener {

        void showInviteFriend(String userName);
    }
}
