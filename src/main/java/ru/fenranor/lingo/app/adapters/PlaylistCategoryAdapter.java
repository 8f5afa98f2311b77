/*
 * Supplies list rows for GroupInfo entries, reusing a PlaylistCategoryItemView where one is handed
 * back and filling it with the entry, the adapter's type object and a state. When type is a
 * Categories, WordsCategories or PhrasesCategories instance, the state comes from Content.getState
 * for the row's category; for any other type each row gets a new Free state. setNewData swaps the
 * list and redraws.
 */
package ru.fenranor.lingo.app.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.money.Content;
import ru.fenranor.lingo.app.money.Free;
import ru.fenranor.lingo.app.views.PlaylistCategoryItemView;

public class PlaylistCategoryAdapter extends BaseAdapter {
    private final static String TAG = PlaylistCategoryAdapter.class.toString();
    private final BaseActivity context;
    /**
     * Held as Object and only tested with instanceof, so a null type falls through to the Free
     * branch.
     */
    private Object type;
    private List<GroupInfo> categoryInfo;

    public PlaylistCategoryAdapter(BaseActivity context, List<GroupInfo> data, Object type) {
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
        // Row ids come from the GroupInfo id field rather than the position.
        return categoryInfo.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PlaylistCategoryItemView itemView;
        // A recycled view is cast straight to PlaylistCategoryItemView, the only view type this
        // adapter creates.
        if (view != null) {
            itemView = (PlaylistCategoryItemView) view;
        } else {
            itemView = new PlaylistCategoryItemView(context);
        }
        GroupInfo groupInfo = categoryInfo.get(i);
        Log.v(TAG, "groupInfo " + i + " id: " + groupInfo.id + " progress " + groupInfo.progress);
        itemView.setData(groupInfo);
        itemView.setType(type);

        if (type instanceof Categories || type instanceof WordsCategories || type instanceof PhrasesCategories) {
            itemView.setState(Content.getState(context, categoryInfo.get(i).category));
        } else {
            itemView.setState(new Free(context));
        }

        return itemView;
    }

    public void setNewData(List<GroupInfo> data) {
        categoryInfo = data;
        notifyDataSetChanged();
    }
}
