/*
 * Holds the words picked so far as an ordered answer and checks them against the expected order.
 * addItem appends a word and, once the answer is as long as the expected list, reports onCorrect
 * or onWrong through the Listener. back removes the last word and passes it to enableAdapter so
 * the source can reactivate it. attach must run before addItem or back, because both call the
 * listener.
 */
package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyView;

public class ListAnswerAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();
    private Context context;
    private Listener listener;

    public ListAnswerAdapter(Context context) {
        this.context = context;
    }

    /**
     * originItems is the expected word order. The check runs only when the counts match, so with
     * three expected words nothing is reported after the first two picks.
     */
    public void addItem(String item, List<String> originItems) {
        listener.clearAnswerHint();
        items.add(item);

        notifyDataSetChanged();

        if (listener != null && originItems.size() == getCount()) {
            // The first mismatching index decides the result: [a, c, b] against [a, b, c] reports
            // onWrong at index 1 and never reaches onCorrect.
            for (int i = 0; i < originItems.size(); i++) {
                if (!originItems.get(i).equals(getItem(i))) {
                    listener.onWrong();
                    return;
                }
            }
            listener.onCorrect();
        }
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing on an empty answer. Otherwise observers are notified before the removed word is
     * handed back.
     */
    public void back() {
        if (getCount() == 0) {
            return;
        }

        String backItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);

        notifyDataSetChanged();

        listener.enableAdapter(backItem);
    }

    public void clear() {
        items.clear();

        notifyDataSetChanged();
    }

    public void detach() {
        listener = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhrasesKeyView view = new PhrasesKeyView(context);
        view.setClickable(false);
        view.setData(getItem(position));

        return view;
    }

    /**
     * Callbacks to the owner. onCorrect and onWrong fire at most once per addItem call.
     */
    public interface Listener {
        void clearAnswerHint();

        void enableAdapter(String item);

        void onCorrect();

        void onWrong();
    }

}
