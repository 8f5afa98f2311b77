/*
 * Shows the words of a phrase as tappable PhrasesKeyView keys, sorted alphabetically, and tracks
 * which keys were pressed. replaceItems keeps the phrase order in originList and a sorted copy in
 * list. A tap records the key's position in usedKeys and forwards the word plus originList to the
 * listener. enable later finds a pressed key by text, takes it out of usedKeys and re-enables its
 * view.
 */
package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyView;

public class ListWithButtonsAdapter extends BaseAdapter {

    /**
     * Words in phrase order, passed with every tap as the expected answer.
     */
    private List<String> originList = new ArrayList<>();
    /**
     * Sorted copy of originList that backs the displayed keys.
     */
    private List<String> list = new ArrayList<>();

    private Context context;
    private Listener listener;
    /**
     * The latest view built for each position, indexed like list.
     */
    private List<PhrasesKeyView> viewList = new ArrayList<>();
    /**
     * Positions of pressed keys in press order. getPositionByText scans it from the end and
     * removes the match.
     */
    private List<Integer> usedKeys = new ArrayList<>();

    public ListWithButtonsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Matches a view's hashCode against the string's hashCode, so a result other than -1 depends
     * on how the view computes its hash. With duplicate words the most recently used matching key
     * is found.
     */
    private int getPositionByText(String item) {
        for (int i = usedKeys.size() - 1; i >= 0; i--) {
            int key = usedKeys.get(i);
            if (viewList.get(key).hashCode() == item.hashCode()) {
                usedKeys.remove(i);
                return key;
            }
        }
        return -1;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        viewList.clear();
        usedKeys.clear();
        list.clear();
        originList.clear();

        notifyDataSetChanged();
    }

    public void detach() {
        listener = null;
    }

    /**
     * Does nothing when no pressed key matches item.
     */
    public void enable(String item) {
        int position = getPositionByText(item);

        if (position == -1) {
            return;
        }

        viewList.get(position).enable();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhrasesKeyView view = new PhrasesKeyView(context);
        view.setData(getItem(position));
        // The lambda captures position, so each tap records the slot this view was built for.
        view.setListener(s -> {
            usedKeys.add(position);
            listener.addItemToAnswerAdapter(s, originList);
        });
        // Each getView call stores its view at the item's position, so repeated layout passes
        // replace the earlier view instead of adding another one.
        while (viewList.size() <= position) {
            viewList.add(view);
        }
        viewList.set(position, view);

        return view;
    }

    public void replaceItems(String phrase) {
        viewList.clear();
        usedKeys.clear();
        list.clear();
        originList.clear();

        // Each piece is trimmed before it is stored. For example, "b a" gives originList [b, a]
        // and, after the sort, list [a, b].
        for (String s: phrase.split(" ")) {
            originList.add(s.trim());
            list.add(s.trim());
        }
        Collections.sort(list);

        notifyDataSetChanged();
    }

    public interface Listener {
        void addItemToAnswerAdapter(String item, List<String> originItems);
    }

}
