/*
 * Feeds a list of GroupInfo categories into a list widget, one PlaylistCategoryItemView per row,
 * and routes row taps to the attached Listener. replaceItems swaps the whole list and triggers a
 * redraw. attach must come before any tap, and detach clears the listener.
 */
package ru.fenranor.lingo.lesson_categories.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.lesson_categories.view.PlaylistCategoryItemView;

public class LessonCategoriesAdapter extends BaseAdapter {

	private final Context context;

	private List<GroupInfo> items = new ArrayList<>();

	private Listener listener;

	public LessonCategoriesAdapter(Context context) {
		this.context = context;
	}

	public void attach(Listener listener) {
		this.listener = listener;
	}

	public void detach() {
		this.listener = null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public GroupInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the category id itself.
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaylistCategoryItemView view;

		if (convertView == null) {
			view = new PlaylistCategoryItemView(context);
		} else {
			// Recycled rows are cast to category item views because this adapter only ever creates
			// that type.
			view = (PlaylistCategoryItemView) convertView;
		}

		GroupInfo item = getItem(position);

		view.setData(item);

		view.hideImagePlay();

		// Premium rows open the gift prompt. Other rows open the update dialog when the item needs
		// an update, and otherwise the playlists for the category id.
		if (MoneyEngine.getInstance().premiumCheck(item)) {
			view.showPremium();
			view.setOnClickListener(
					v -> listener.tryShowGift()
			);
		} else {
			view.hidePremium();
			view.setOnClickListener(
					v -> {
						if (item.needsUpdate) {
							listener.showNeedsUpdateDialog();
						} else {
							listener.showPlaylists(item.id);
						}
					}
			);
		}

		return view;
	}

	public void replaceItems(List<GroupInfo> items) {
		// The list is kept as given, not copied, so later changes the caller makes to it show up
		// here.
		this.items = items;
		notifyDataSetChanged();
	}

	public interface Listener {
		void tryShowGift();
		void showNeedsUpdateDialog();
		void showPlaylists(int id);
	}
}
