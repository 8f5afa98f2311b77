/*
 * Shows the radio list and keeps a per-item playback state that drives each row's play button. The
 * host attaches a Listener that rows receive at bind time, then calls setWaiting, setPlaying and
 * setIdle as playback changes. Each of these rewrites item states and posts a single-row payload,
 * so only the button is refreshed. replaceItems swaps the list and rebinds everything.
 */
package ru.fenranor.lingo.radio_dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

// Item states: 0 idle, 1 playing, 2 waiting
public class RadioAdapter extends RecyclerView.Adapter<RadioHolder>
{

    private List<RadioVideoDTO> data = new ArrayList<>();
    private Context context;
    private Listener listener;
    /**
     * This payload tag goes with single-row notifications; the payload-aware onBindViewHolder
     * checks for it before refreshing the play button.
     */
    private static final int PLAY_BTN_STATE_UPDATED = 1;

    public RadioAdapter(Context context)
    {
        this.context = context;
    }

    public interface Listener
    {
        void play(String link);
    }

    public void attach(Listener listener)
    {
        this.listener = listener;
    }

    public void detach()
    {
        listener = null;
    }

    /**
     * Marks each item whose link equals link as playing (1) and resets every other non-idle item
     * to idle. Items with a null link are never touched. Example: states [2,0,1] with a link
     * matching index 0 become [1,0,0], notifying rows 0 and 2.
     */
    public void setPlaying(String link)
    {
        for (int x = 0; x < data.size(); x++)
        {
            RadioVideoDTO independentRadioItemDTO = data.get(x);
            String otherLink = independentRadioItemDTO.getLink();
            if (otherLink != null && otherLink.equals(link))
            {
                independentRadioItemDTO.setState(1);
                notifyItemRangeChanged(x, 1, PLAY_BTN_STATE_UPDATED);
            }

            if (otherLink != null && !otherLink.equals(link))
            {
                if(independentRadioItemDTO.getState() != 0)
                {
                    independentRadioItemDTO.setState(0);
                    notifyItemRangeChanged(x, 1, PLAY_BTN_STATE_UPDATED);
                }
            }
        }
    }

    /**
     * Resets every non-idle item to idle regardless of its link, including items whose link is
     * null.
     */
    public void setIdle()
    {
        for (int x = 0; x < data.size(); x++)
        {
            RadioVideoDTO independentRadioItemDTO = data.get(x);
            if(independentRadioItemDTO.getState() != 0)
            {
                independentRadioItemDTO.setState(0);
                notifyItemRangeChanged(x, 1, PLAY_BTN_STATE_UPDATED);
            }
        }
    }

    /**
     * This makes the same pass as setPlaying but marks matches as waiting (2); duplicate links all
     * receive the state.
     */
    public void setWaiting(String link)
    {
        for (int x = 0; x < data.size(); x++)
        {
            RadioVideoDTO independentRadioItemDTO = data.get(x);
            String otherLink = independentRadioItemDTO.getLink();
            if (otherLink != null && otherLink.equals(link))
            {
                independentRadioItemDTO.setState(2);
                notifyItemRangeChanged(x, 1, PLAY_BTN_STATE_UPDATED);
            }

            if (otherLink != null && !otherLink.equals(link))
            {
                if(independentRadioItemDTO.getState() != 0)
                {
                    independentRadioItemDTO.setState(0);
                    notifyItemRangeChanged(x, 1, PLAY_BTN_STATE_UPDATED);
                }
            }
        }
    }

    public RadioVideoDTO getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RadioHolder holder, int position)
    {
        RadioVideoDTO item = getItem(position);
        holder.bind(item, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RadioHolder holder, int position, @NonNull List<Object> payloads)
    {
        // The base implementation delegates to the two-argument onBindViewHolder, so a full bind
        // with the current listener runs before the payload is examined.
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()) {
            return;
        }
        // Only the first payload is read; notifications from this class always carry the Integer
        // tag, so the cast holds for them.
        int event = (int)payloads.get(0);
        if(event == PLAY_BTN_STATE_UPDATED) {
            RadioVideoDTO item = data.get(position);
            holder.updatePlayBtn(item.getState());
        }
    }

    @NonNull
    @Override
    public RadioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new RadioHolder(LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false));
    }

    public void replaceItems(List<RadioVideoDTO> items)
    {
        // The adapter keeps the caller's list rather than a copy, so later changes to that list
        // change what the adapter reports.
        this.data = items;
        notifyDataSetChanged();
    }

}
