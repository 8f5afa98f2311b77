/*
 * Splits a phrase on spaces and shows each piece as a non-clickable PhrasesKeyHintView.
 * replaceItems swaps the whole contents and then notifies observers. getView builds a fresh view
 * on every call and does not use convertView.
 */
package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyHintView;

public class HintAdapter extends BaseAdapter {

    /**
     * String.split treats this as a regex. Consecutive spaces yield empty items: "a  b" gives "a",
     * "", "b".
     */
    private static final String SPLIT_STRING = " ";

    private List<String> items = new ArrayList<>();
    private Context context;

    public HintAdapter(Context context) {
        this.context = context;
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

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List<String> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhrasesKeyHintView view = new PhrasesKeyHintView(context);
        view.setClickable(false);
        view.setData(getItem(position));

        return view;
    }

    /**
     * Clearing first means no word from the previous phrase survives. An empty phrase still gives
     * one empty-string item, since "".split(" ") returns one element.
     */
    public void replaceItems(String phrase) {
        items.clear();
        items.addAll(Arrays.asList(phrase.split(SPLIT_STRING)));

        notifyDataSetChanged();
    }

}
