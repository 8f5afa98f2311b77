/*
 * Binds AuthActivity's views after the parent injector has bound its own. It looks up the two text
 * fields and assigns them to the activity. It then attaches a debouncing click listener to each of
 * seven buttons and links, and every listener forwards to the activity's single onClick handler.
 * reset clears only the two text fields, after the parent reset. Each lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails at inject time instead of
 * leaving a null field.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;

public class AuthActivity$$ViewInjector<T extends AuthActivity> extends ToolbarActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the views the toolbar base class needs are bound before this
    // subclass's.
    super.inject(finder, target, source);

    // One local is reused for every lookup; each listener captures target, not this variable.
    View view;
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.txtPassword, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.txtPassword, "field 'txtPassword'");
    // DebouncingOnClickListener suppresses rapid repeated taps, so one quick double tap on a
    // button does not start two actions.
    view = finder.findRequiredView(source, R.id.btnGooglePlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through so AuthActivity.onClick can pick the action from
          // its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnFacebook, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnTwitter, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_up_link, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSignIn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forgotPassword, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnVkontakte, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are nulled; the click listeners stay on the views, which still hold a
   * reference to the target.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.txtEmail = null;
    target.txtPassword = null;
  }
}
