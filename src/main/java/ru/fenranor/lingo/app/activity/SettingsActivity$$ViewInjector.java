/*
 * Binds the settings screen's views into a SettingsActivity and wires its clickable rows to the
 * activity's single onClick handler. inject first lets the ToolbarActivity binder fill inherited
 * views. It then looks up each id in source, casts the view and stores it in the matching public
 * field, and attaches a listener to each clickable id. Every listener forwards the clicked view to
 * target.onClick, so the activity tells rows apart only by view id. reset calls the parent's reset
 * and then undoes only the field assignments made here.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> extends ToolbarActivity$$ViewInjector<T> {
  /**
   * Butter Knife's findRequiredView fails with the quoted description when an id is absent from
   * the layout, so every id here must exist in the inflated settings layout; castView likewise
   * fails if the found view is not the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // One View variable is reused for each lookup; each anonymous listener captures target, not
    // view, so reassigning view afterwards does not change what earlier listeners call.
    View view;
    view = finder.findRequiredView(source, R.id.your_language, "field 'language' and method 'onClick'");
    target.language = finder.castView(view, R.id.your_language, "field 'language'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // layoutDictionary is only stored and gets no click listener, matching its absence from the
    // activity's @OnClick list.
    target.layoutDictionary = finder.castView(finder.findRequiredView(source, R.id.layoutDictionary, "field 'layoutDictionary'"), R.id.layoutDictionary, "field 'layoutDictionary'");
    view = finder.findRequiredView(source, R.id.your_dictionary, "field 'dictionary' and method 'onClick'");
    target.dictionary = finder.castView(view, R.id.your_dictionary, "field 'dictionary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.deleted, "field 'deleted' and method 'onClick'");
    target.deleted = finder.castView(view, R.id.deleted, "field 'deleted'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reminder, "field 'reminder' and method 'onClick'");
    target.reminder = finder.castView(view, R.id.reminder, "field 'reminder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.export_database, "field 'exportDatabase' and method 'onClick'");
    target.exportDatabase = finder.castView(view, R.id.export_database, "field 'exportDatabase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on the ids have no backing field and only receive a listener, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.profile, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_app, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.raiting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners set in inject stay attached to their views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.language = null;
    target.layoutDictionary = null;
    target.dictionary = null;
    target.deleted = null;
    target.reminder = null;
    target.exportDatabase = null;
  }
}
