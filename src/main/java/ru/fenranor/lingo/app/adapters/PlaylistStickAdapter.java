/*
 * Builds list rows for GroupInfo entries, reusing or creating a PlaylistCategoryItemView and
 * filling it with the entry and the type object. A row's state comes from Content.getState for its
 * category when type is Categories, WordsCategories or PhrasesCategories; otherwise it is a new
 * Free. Both state paths cast the context to GameProfileActivity.
 */
package ru.fenranor.lingo.app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.money.Content;
import ru.fenranor.lingo.app.money.Free;
import ru.fenranor.lingo.app.views.PlaylistCategoryItemView;
import ru.fenranor.lingo.game.activity.GameProfileActivity;

public class PlaylistStickAdapter extends BaseAdapter {
    private final static String TAG = PlaylistCategoryAdapter.class.toString();
    /**
     * Declared as Context, but getView casts it to GameProfileActivity for every row, so the
     * adapter only works when built with that activity; any other context throws
     * ClassCastException at the first getView.
     */
    private final Context context;
    private Object type;
    private List<GroupInfo> categoryInfo;

    public PlaylistStickAdapter(Context context, List<GroupInfo> data, Object type) {
        this.context = context;
        categoryInfo = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return categoryInfo.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryInfo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return categoryInfo.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PlaylistCategoryItemView itemView;
        if (view != null) {
            itemView = (PlaylistCategoryItemView) view;
        } else {
            itemView = new PlaylistCategoryItemView(context);
        }
        GroupInfo groupInfo = categoryInfo.get(i);
        Log.v(TAG, "groupInfo " + i + " id: " + groupInfo.id + " progress " + groupInfo.progress);
        itemView.setData(groupInfo);
        itemView.setType(type);

        // A null type fails every instanceof test and takes the Free branch.
        if (type instanceof Categories || type instanceof WordsCategories || type instanceof PhrasesCategories) {
            itemView.setState(Content.getState((GameProfileActivity)context, categoryInfo.get(i).category));
        } else {
            itemView.setState(new Free((GameProfileActivity)context));
        }

        return itemView;
    }

    public void setNewData(List<GroupInfo> data) {
        // Replaces the list reference; notifyDataSetChanged then rebinds every visible row.
        categoryInfo = data;
        notifyDataSetChanged();
    }
}
