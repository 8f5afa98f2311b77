/*
 * Binds LessionActivityOld's view fields to views in its layout, wires their clicks, and clears
 * those fields again on reset. inject first lets the ToolbarActivity binder run. It then looks up
 * each required view by id through the Finder, casts it to the field's type and stores it on the
 * target. Views that also take clicks get a DebouncingOnClickListener that forwards to the
 * target's single OnClick method. reset runs the parent reset and then nulls every field that
 * inject assigned, so the activity keeps no view references after it.
 */
package ru.fenranor.lingo.app.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.views.Keyboard;

/**
 * The type parameter lets one binder serve LessionActivityOld or any subclass of it, and extending
 * the toolbar binder means the inherited toolbar views are bound as well.
 */
public class LessionActivityOld$$ViewInjector<T extends LessionActivityOld> extends ToolbarActivity$$ViewInjector<T> {
  /**
   * The source can be an activity or a view, and the finder hides that difference; in ButterKnife
   * findRequiredView throws when the id is missing from the layout, so a layout lacking any of
   * these ids stops injection at that view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent bindings run first, so the toolbar fields are already set when this activity's
    // own fields are filled.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.busyIndicator, "field 'busyIndicator'");
    target.busyIndicator = finder.castView(view, R.id.busyIndicator, "field 'busyIndicator'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.btnEye, "field 'btnEye'");
    target.btnEye = finder.castView(view, R.id.btnEye, "field 'btnEye'");
    view = finder.findRequiredView(source, R.id.i_know, "field 'iknow' and method 'OnClick'");
    target.iknow = finder.castView(view, R.id.i_know, "field 'iknow'");
    // Every clickable view gets its own debouncing listener that suppresses rapid repeat clicks,
    // and all of them call the same OnClick, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.need_to_repeat, "field 'needToRepeat' and method 'OnClick'");
    target.needToRepeat = finder.castView(view, R.id.need_to_repeat, "field 'needToRepeat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.translation, "field 'translation'");
    target.translation = finder.castView(view, R.id.translation, "field 'translation'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.up, "field 'upImage'");
    target.upImage = finder.castView(view, R.id.up, "field 'upImage'");
    view = finder.findRequiredView(source, R.id.btnUp, "field 'btnUp'");
    target.btnUp = finder.castView(view, R.id.btnUp, "field 'btnUp'");
    view = finder.findRequiredView(source, R.id.btnDown, "field 'btnDown'");
    target.btnDown = finder.castView(view, R.id.btnDown, "field 'btnDown'");
    view = finder.findRequiredView(source, R.id.btnEar, "field 'btnEar'");
    target.btnEar = finder.castView(view, R.id.btnEar, "field 'btnEar'");
    view = finder.findRequiredView(source, R.id.dots, "field 'dots' and method 'OnClick'");
    target.dots = finder.castView(view, R.id.dots, "field 'dots'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.pagerParent, "field 'pagerParent'");
    target.pagerParent = finder.castView(view, R.id.pagerParent, "field 'pagerParent'");
    view = finder.findRequiredView(source, R.id.translate, "field 'translate' and method 'OnClick'");
    target.translate = finder.castView(view, R.id.translate, "field 'translate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layoutButtons, "field 'layoutButtons'");
    target.layoutButtons = finder.castView(view, R.id.layoutButtons, "field 'layoutButtons'");
    view = finder.findRequiredView(source, R.id.dividerButtons, "field 'dividerButtons'");
    // dividerButtons is declared as a plain View, so it is stored without a cast.
    target.dividerButtons = view;
    view = finder.findRequiredView(source, R.id.layoutKeyboard, "field 'layoutKeyboard'");
    target.layoutKeyboard = finder.castView(view, R.id.layoutKeyboard, "field 'layoutKeyboard'");
    view = finder.findRequiredView(source, R.id.keyboard, "field 'keyboard'");
    target.keyboard = finder.castView(view, R.id.keyboard, "field 'keyboard'");
    view = finder.findRequiredView(source, R.id.imageTrue, "field 'imageTrue'");
    target.imageTrue = finder.castView(view, R.id.imageTrue, "field 'imageTrue'");
    view = finder.findRequiredView(source, R.id.imageFalse, "field 'imageFalse'");
    target.imageFalse = finder.castView(view, R.id.imageFalse, "field 'imageFalse'");
    view = finder.findRequiredView(source, R.id.downzone, "field 'downzone' and method 'OnClick'");
    target.downzone = finder.castView(view, R.id.downzone, "field 'downzone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    // upzone, btnLeft and btnRight are bound only for clicks, and no field is set for them here;
    // that is why the activity fetches btnLeft and btnRight itself with findViewById.
    view = finder.findRequiredView(source, R.id.upzone, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btnLeft, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btnRight, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned, after the parent reset; nothing here removes
   * the click listeners from the views.
   */
  @Override public void reset(final T target) {
    super.reset(target);

    target.busyIndicator = null;
    target.progressBar = null;
    target.pager = null;
    target.btnEye = null;
    target.iknow = null;
    target.needToRepeat = null;
    target.translation = null;
    target.wait = null;
    target.upImage = null;
    target.btnUp = null;
    target.btnDown = null;
    target.btnEar = null;
    target.dots = null;
    target.pagerParent = null;
    target.translate = null;
    target.layoutButtons = null;
    target.dividerButtons = null;
    target.layoutKeyboard = null;
    target.keyboard = null;
    target.imageTrue = null;
    target.imageFalse = null;
    target.downzone = null;
  }
}
