/*
 * Fills an adapter with one correct slide plus up to max minus one other slides from the same
 * playlist, in random order, for a choose-the-answer list. setData rebuilds the list and notifies
 * the view. Subclasses supply inflateView and updateView, and getView calls both for each row.
 */
package ru.fenranor.lingo.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.app.api.DBIO.SlideData;

public abstract class RandomSlideAdapter extends BaseAdapter {

    private static final String TAG = RandomSlideAdapter.class.toString();

    private List<SlideData> list = new ArrayList<SlideData>();
    protected SlideData truth;
    /**
     * Total number of items, the truth included; the no-argument constructor uses 4.
     */
    private int max;

    public RandomSlideAdapter() {
        this(4);
    }

    public RandomSlideAdapter(int max) {
        this.max = max;
    }

    /**
     * A candidate counts as a duplicate if it shares the slide id, the dict_name or the ui_name
     * with any item already listed, so two slides with the same translation never both appear.
     */
    private boolean isInListAlready(SlideData object) {
        for (int i=0; i<list.size(); i++) {
            SlideData item = list.get(i);
            if ((item.slide == object.slide) // compare ids
                || (item.dict_name.equals(object.dict_name)) // compare dict names
                || (item.ui_name.equals(object.ui_name))) { // compare translations

                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SlideData getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return getItem(i).slide;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflateView(view, viewGroup);
        SlideData curr = getItem(i);
        updateView(curr, view, viewGroup);
        return view;
    }

    protected abstract void updateView(SlideData curr, View view, ViewGroup parent);
    protected abstract View inflateView(View view, ViewGroup parent);

    public void setData(SlideData truth) {
        this.truth = truth;

        // Shuffles a copy, so the playlist's own order is untouched and each call can pick
        // different distractors.
        List<SlideData> source = new ArrayList<>(truth.playlist.slides);
        Collections.shuffle(source);

        list.clear();
        list.add(this.truth);

        for (SlideData item : source) {

            // Checked before each add, so adding stops once max is reached. With 10 distinct
            // playlist slides and max 4, the list ends as the truth plus 3; it has fewer if too
            // few distinct slides exist.
            if (list.size() >= max) {
                break;
            }

            if (item.slide == truth.slide) {
                continue; // skip truth
            }

            if (isInListAlready(item)) { // to avoid duplication.
                continue;
            }

            list.add(item);
        }

        // The second shuffle moves the truth, which was added first, to a random position.
        Collections.shuffle(list);
        notifyDataSetChanged();
    }

}
