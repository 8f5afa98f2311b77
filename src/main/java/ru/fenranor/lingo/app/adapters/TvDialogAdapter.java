/*
 * Lists video channels using the RadioVideoDTO model, showing name and format in each item_tv row.
 * Tapping a row's play button opens ExoPlayerActivity with the channel link in the VIDEO_SOURCE
 * extra; no playback happens inside the adapter. setData replaces the whole list and redraws.
 */
package ru.fenranor.lingo.app.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;
import ru.fenranor.lingo.app.views.RadioPlayButton;

public class TvDialogAdapter extends RecyclerView.Adapter<TvDialogAdapter.ViewHolder>{

    private static final String TAG = TvDialogAdapter.class.getSimpleName();
    /**
     * Starts empty, so getItemCount returns zero until setData is called.
     */
    private List<RadioVideoDTO> data = new ArrayList<>();
    private Context context;

    public TvDialogAdapter(Context context) {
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
        holder.radioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExoPlayerActivity.class);
                // The position is read at tap time rather than bind time, so the link matches the
                // item the row shows after the list has shifted.
                intent.putExtra("VIDEO_SOURCE", data.get(holder.getAdapterPosition()).getLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv, parent,false);
        return new ViewHolder(view);
    }

    public void setData(List<RadioVideoDTO> data) {
        // The list is kept by reference; notifyDataSetChanged rebinds every visible row.
        this.data = data;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView desc;
        public RadioPlayButton radioPlayButton;
        public ImageView playButton;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tvName);
            desc = (TextView) itemView.findViewById(R.id.tvDesc);
            // Only the RadioPlayButton is looked up here; it is the view that receives the click
            // listener in onBindViewHolder.
            radioPlayButton = (RadioPlayButton) itemView.findViewById(R.id.radioPlayButton);
        }
    }

}
