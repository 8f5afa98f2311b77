/*
 * Binds the six view fields of a SlidePhoto, or of a subclass, to views in an inflated layout
 * through ButterKnife's Finder. inject looks up each id in source, casts it to the field's type
 * and assigns it. reset sets the same fields back to null, so the fragment no longer points at
 * views from a destroyed layout.
 */
package ru.fenranor.lingo.app.fragment;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ru.fenranor.lingo.R;

public class SlidePhoto$$ViewInjector<T extends ru.fenranor.lingo.app.fragment.SlidePhoto> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is missing, so every one
    // of these ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.slide, "field 'slideImg'");
    target.slideImg = finder.castView(view, R.id.slide, "field 'slideImg'");
    view = finder.findRequiredView(source, R.id.gridChoose, "field 'gridChoose'");
    target.gridChoose = finder.castView(view, R.id.gridChoose, "field 'gridChoose'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    // imageView4 is bound to R.id.imageViewClose, not to a numbered image id.
    view = finder.findRequiredView(source, R.id.imageViewClose, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageViewClose, "field 'imageView4'");
  }

  @Override public void reset(T target) {
    target.slideImg = null;
    target.gridChoose = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
  }
}
