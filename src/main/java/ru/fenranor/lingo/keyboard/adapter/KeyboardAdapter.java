package ru.fenranor.lingo.keyboard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.keyboard.view.Key;

/**
 * The letter keys of the keyboard grid; the Key views themselves are the grid's cells.
 */
public class KeyboardAdapter extends BaseAdapter {

    private final List<Key> list = new ArrayList<>();

    /**
     * The keys are copied in, so later changes to the passed list do not reach the grid. An empty
     * list clears the grid.
     */
    public void replaceItems(List<Key> keys) {
        list.clear();
        list.addAll(keys);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Key getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a key's id can change after replaceItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each key appears once, so its own view is the cell.
        return list.get(position);
    }
}
