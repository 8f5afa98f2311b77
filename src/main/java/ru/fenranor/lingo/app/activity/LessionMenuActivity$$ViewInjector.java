/*
 * Binds the lesson menu's two SelectedField views to the target activity's type and sforder fields
 * and sends clicks on either to its onClick, after the parent injector has bound its own views;
 * reset clears the same two fields after the parent reset.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;

public class LessionMenuActivity$$ViewInjector<T extends ru.fenranor.lingo.app.activity.LessionMenuActivity> extends ru.fenranor.lingo.app.activity.ToolbarActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    // The debouncing listener folds rapid repeated taps into one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order, "field 'sforder' and method 'onClick'");
    target.sforder = finder.castView(view, R.id.order, "field 'sforder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.type = null;
    target.sforder = null;
  }
}
