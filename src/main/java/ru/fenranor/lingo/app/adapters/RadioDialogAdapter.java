/*
 * Shows radio stations and drives one shared MediaPlayer from their play buttons. playingPosition
 * holds the adapter position of the station being prepared or played, and lastPlayed holds the
 * button bound to it, which onBindViewHolder corrects as views are recycled. A tap starts a
 * station when nothing plays, stops it when its own station plays, or switches to the tapped one
 * otherwise. Each start uses prepareAsync, and the prepared listener flips the button and starts
 * playback. setMediaPlayer must be called before any tap, since the click handler uses the player
 * without a null check.
 */
package ru.fenranor.lingo.app.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;
import ru.fenranor.lingo.app.views.RadioPlayButton;

public class RadioDialogAdapter extends RecyclerView.Adapter<RadioDialogAdapter.ViewHolder>{

    private static final String TAG = RadioDialogAdapter.class.getSimpleName();
    private List<RadioVideoDTO> data = new ArrayList<>();
    /**
     * Supplied by setMediaPlayer; this adapter resets, prepares, starts and pauses it but does not
     * release it.
     */
    private MediaPlayer player;
    private RadioPlayButton lastPlayed = null;
    /**
     * NO_POSITION means no station is preparing or playing; binding compares each position against
     * it.
     */
    private int playingPosition = RecyclerView.NO_POSITION;
    private Context context;

    public RadioDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getName());
        holder.desc.setText(data.get(position).getFormat());
        // Recycled views keep the state of the station they showed before, so it is set from
        // the bound position.
        boolean current = position == playingPosition;
        // If the playing row's old view was recycled for another station, lastPlayed is cleared so
        // the prepared listener does not update a view now showing something else.
        if (current) {
            lastPlayed = holder.playButton;
        } else if (holder.playButton == lastPlayed) {
            lastPlayed = null;
        }
        boolean playing = player != null && player.isPlaying();
        holder.playButton.setButtonPlays(current && playing);
        // Current but not playing means prepareAsync has not finished, so the row shows the
        // progress bar.
        if (current && !playing) {
            holder.playButton.showProgressBar();
        } else {
            holder.playButton.hideProgressBar();
        }
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying is false while a station is still preparing, so a tap during
                // preparation also lands here and replaces the pending station with the tapped
                // one.
                if (!player.isPlaying()) {
                    try {
                        player.reset();
                        player.setDataSource(data.get(holder.getAdapterPosition()).getLink());
                        player.prepareAsync();
                        if (lastPlayed != null) {
                            lastPlayed.hideProgressBar();
                        }
                        lastPlayed = holder.playButton;
                        playingPosition = holder.getAdapterPosition();
                        lastPlayed.showProgressBar();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (lastPlayed != null) {
                                lastPlayed.setButtonPlays(true);
                                lastPlayed.hideProgressBar();
                            }
                            // The button switches to its playing look only here, once preparation
                            // ends, not at the tap.
                            player.start();
                        }
                    });
                } else {
                    player.pause();
                    if (lastPlayed != null) {
                        lastPlayed.setButtonPlays(false);
                    }
                    // Example: station 2 plays and station 5 is tapped, so clicked is 5,
                    // sameStation is false, and 5 is prepared and becomes playingPosition. Tapping
                    // 2 while 2 plays leaves playingPosition at NO_POSITION and playback stopped.
                    int clicked = holder.getAdapterPosition();
                    boolean sameStation = clicked == playingPosition;
                    // Cleared before the reset, so a failing setDataSource leaves no row marked as
                    // current.
                    playingPosition = RecyclerView.NO_POSITION;
                    try {
                        player.reset();
                        // Same station means a stop request, so nothing new is prepared.
                        if (!sameStation) {
                            player.setDataSource(data.get(clicked).getLink());
                            player.prepareAsync();
                            lastPlayed = holder.playButton;
                            playingPosition = clicked;
                            lastPlayed.showProgressBar();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (lastPlayed != null) {
                                lastPlayed.setButtonPlays(true);
                                lastPlayed.hideProgressBar();
                            }
                            player.start();
                        }
                    });
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_radio, parent,false);
        return new ViewHolder(view);
    }

    public void setData(List<RadioVideoDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMediaPlayer(MediaPlayer player){
        this.player = player;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView desc;
        public RadioPlayButton playButton;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tvName);
            desc = (TextView) itemView.findViewById(R.id.tvDesc);
            playButton = (RadioPlayButton) itemView.findViewById(R.id.radioPlayButton);
        }
    }

}
