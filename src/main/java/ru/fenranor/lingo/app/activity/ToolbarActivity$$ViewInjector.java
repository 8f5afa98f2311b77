/*
 * Looks up each toolbar view by id with findOptionalView, so an absent view becomes null instead
 * of an error, casts it to its field's type and stores it on the target; reset sets the same four
 * fields back to null.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import ru.fenranor.lingo.R;

/**
 * Binds the toolbar views of an older screen's layout; a layout without some of them leaves those
 * fields null.
 */
public class ToolbarActivity$$ViewInjector<T extends ToolbarActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, R.id.dots, null);
    target.dots = finder.castView(view, R.id.dots, "field 'dots'");
    view = finder.findOptionalView(source, R.id.mw, null);
    // No cast here, because the field is declared as a plain View.
    target.mw = view;
    view = finder.findOptionalView(source, R.id.imgMenu, null);
    target.imgMenu = finder.castView(view, R.id.imgMenu, "field 'imgMenu'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.dots = null;
    target.mw = null;
    target.imgMenu = null;
  }
}
