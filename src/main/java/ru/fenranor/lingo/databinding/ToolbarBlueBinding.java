/*
 * Binds the toolbar_blue layout: a ConstraintLayout root with a back button view, a back image and
 * a back text label. The inflate overloads create the view tree and hand it to bind, which
 * resolves the three children in order (button, image, text) and stores them, with the root,
 * through the private constructor. gameChooseToolbar is the root itself, not a separate child. A
 * missing child stops bind with a NullPointerException naming the resource id that failed.
 */
package ru.fenranor.lingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.fenranor.lingo.R;

public final class ToolbarBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gameChooseToolbar;

  @NonNull
  public final View toolbarBackBtn;

  @NonNull
  public final ImageView toolbarBackImg;

  @NonNull
  public final TextView toolbarBackTv;

  private ToolbarBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameChooseToolbar, @NonNull View toolbarBackBtn,
      @NonNull ImageView toolbarBackImg, @NonNull TextView toolbarBackTv) {
    this.rootView = rootView;
    this.gameChooseToolbar = gameChooseToolbar;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarBackImg = toolbarBackImg;
    this.toolbarBackTv = toolbarBackTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so that bind gets the
    // new root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBlueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup.
      ConstraintLayout gameChooseToolbar = (ConstraintLayout) rootView;

      id = R.id.toolbar_back_btn;
      View toolbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_back_img;
      ImageView toolbarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImg == null) {
        break missingId;
      }

      id = R.id.toolbar_back_tv;
      TextView toolbarBackTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackTv == null) {
        break missingId;
      }

      return new ToolbarBlueBinding((ConstraintLayout) rootView, gameChooseToolbar, toolbarBackBtn,
          toolbarBackImg, toolbarBackTv);
    }
    // For example, if the button and image are found but the text is not, id is
    // R.id.toolbar_back_tv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
