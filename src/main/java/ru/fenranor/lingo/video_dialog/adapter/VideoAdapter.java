/*
 * Shows a list of RadioVideoDTO rows in a RecyclerView, inflating item_video for each row and
 * passing every row the current click listener.
 */
package ru.fenranor.lingo.video_dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

public class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<RadioVideoDTO> data = new ArrayList<>();

    private Listener listener;

    private Context context;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        RadioVideoDTO video = data.get(position);
        // The listener passed is whatever was attached at bind time; it is null before attach or
        // after detach.
        holder.bind(video, listener);
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VideoHolder(
                LayoutInflater.from(context).inflate(R.layout.item_video, viewGroup, false));
    }

    public void setData(List<RadioVideoDTO> data) {
        // The given list replaces the old one, and the full notify makes every visible row rebind.
        this.data = data;
        notifyDataSetChanged();
    }

    public interface Listener {
        void showVideo(String videoUrl);
    }

}
