/*
 * Backs a RecyclerView that looks endless: the item count is Integer.MAX_VALUE and each position
 * wraps onto the data list with a modulo. Each card's click handler compares its wrapped index
 * with the InfinityState indices. The matching branch either calls into the hosting
 * GameProfileActivity, opens a GameRatingActivity or shows a dialog. It then sets the Controller
 * state and records the index in ActiveDotHelper. Binding shows the active-item dot only on cards
 * whose index equals that helper's current dot.
 */
package ru.fenranor.lingo.game.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dialogs.CertificateDialog;
import ru.fenranor.lingo.app.dialogs.RadioDialog;
import ru.fenranor.lingo.app.dialogs.TvDialog;
import ru.fenranor.lingo.app.helpers.ActiveDotHelper;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.views.CardInfinityScroll;
import ru.fenranor.lingo.app.views.model.CardInfinityItem;
import ru.fenranor.lingo.app.views.model.InfinityState;
import ru.fenranor.lingo.game.activity.GameProfileActivity;
import ru.fenranor.lingo.game.activity.GameRatingActivity;

public class InfinityAdapter2 extends
        RecyclerView.Adapter<InfinityAdapter2.ViewHolder> {

    private static final String TAG = InfinityAdapter2.class.getSimpleName();
    /**
     * Starts empty; onBindViewHolder takes position modulo its size, so setData must supply a
     * non-empty list before any item is bound.
     */
    private List<CardInfinityItem> data = new ArrayList<>();
    private Context context;
    private ActiveDotHelper helper;

    public InfinityAdapter2(Context context) {
        this.context = context;
        // The helper holds the current dot that onBindViewHolder compares each item's index
        // against.
        helper = new ActiveDotHelper(this);
    }

    /**
     * pos is the wrapped index into data, compared against each InfinityState's getI(). The
     * listener is replaced on every bind, so a recycled view acts on its latest position. The
     * TOURNAMENT, LESSONS, INVITE, PROFILE and GAME branches cast context to GameProfileActivity,
     * so for them the adapter needs that activity as its context.
     */
    private void initListener2(View v, final int pos) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pos == InfinityState.RATING.getI()) {
                    Intent intent = new Intent(context, GameRatingActivity.class);
                    context.startActivity(intent);
                    setDefaultState();
                    // The dot visibility computed in onBindViewHolder is compared against this
                    // recorded index.
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.TOURNAMENT.getI()) {
                    ((GameProfileActivity) context).showTournament();
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.LESSONS.getI()) {
                    ((GameProfileActivity) context).stickHelper
                            .showOneStickView(InfinityState.LESSONS);
                    // Only the LESSONS branch sets the Controller state to LESSONS; every other
                    // branch resets it to GAME through setDefaultState.
                    setLessonsState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.INVITE.getI()) {
                    ((GameProfileActivity) context).showInviteFrame();
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.CERTIFICATE.getI()) {
                    NFHelper.showDialog(new CertificateDialog(context), true);
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.RADIO.getI()) {
                    NFHelper.showDialog(new RadioDialog(context));
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.TV.getI()) {
                    NFHelper.showDialog(new TvDialog(context));
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.PROFILE.getI()) {
                    ((GameProfileActivity) context).showProfile();
                    setDefaultState();
                    helper.setCurrentDot(pos);
                } else if (pos == InfinityState.GAME.getI()) {
                    ((GameProfileActivity) context).stickHelper
                            .showOneStickView(InfinityState.GAME);
                    setDefaultState();
                    helper.setCurrentDot(pos);
                }
            }
        });
    }

    private void setDefaultState() {
        Controller.getInstance().setState(InfinityState.GAME);
    }

    private void setLessonsState() {
        Controller.getInstance().setState(InfinityState.LESSONS);
    }

    private void test() {
    }

    @Override
    public int getItemCount() {
        // The huge count makes the list appear endless while positions wrap through data, e.g.
        // with 9 items position 20 binds item 20 % 9 = 2.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = position % data.size();
        holder.cis.setElements(data.get(pos));
        initListener2(holder.cis, pos);
        // Only holders whose wrapped index equals the current dot's getI() show the dot; all
        // others hide it with GONE so it takes no space.
        if (helper.getCurrentDot().getI() == pos) {
            holder.dot.setVisibility(View.VISIBLE);
        } else {
            holder.dot.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_card_infinity, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public void setData(List<CardInfinityItem> data) {
        this.data = data;
        // Rebinding every visible holder makes them wrap over the new list's size and pick up its
        // items.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardInfinityScroll cis;
        ImageView dot;

        public ViewHolder(View itemView) {
            super(itemView);
            cis = (CardInfinityScroll) itemView.findViewById(R.id.cardIS);
            dot = (ImageView) itemView.findViewById(R.id.ivActiveItem);
        }

    }

}
