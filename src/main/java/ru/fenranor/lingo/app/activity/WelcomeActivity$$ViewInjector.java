/*
 * Binds WelcomeActivity's layout views to its fields and routes their clicks to its single onClick
 * handler. inject looks up each required view, casts it to the field's type where there is a
 * field, and attaches a DebouncingOnClickListener to the clickable ones; reset sets the four
 * fields back to null. language, dictionary and level get both a field and a listener,
 * layoutDictionary gets only a field, and start, signup and signin get only a listener.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.views.SelectedField;

public class WelcomeActivity$$ViewInjector<T extends ru.fenranor.lingo.app.activity.WelcomeActivity> implements ButterKnife.Injector<T> {
      
  /**
   * findRequiredView fails with an error naming the field or method when the id is absent, so
   * every listed id must exist in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.language, "field 'language' and method 'onClick'");
    target.language = (SelectedField) finder.castView(view, R.id.language, "field 'language'");
    // Debouncing listeners suppress rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.layoutDictionary = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutDictionary, "field 'layoutDictionary'"), R.id.layoutDictionary, "field 'layoutDictionary'");
    view = finder.findRequiredView(source, R.id.dictionary, "field 'dictionary' and method 'onClick'");
    target.dictionary = (SelectedField) finder.castView(view, R.id.dictionary, "field 'dictionary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The level field is bound to the level_to id, matching the @InjectView in WelcomeActivity.
    view = finder.findRequiredView(source, R.id.level_to, "field 'level' and method 'onClick'");
    target.level = (SelectedField) finder.castView(view, R.id.level_to, "field 'level'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signup, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.language = null;
    target.layoutDictionary = null;
    target.dictionary = null;
    target.level = null;
  }
}
