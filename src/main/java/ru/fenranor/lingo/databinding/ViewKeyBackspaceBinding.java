/*
 * Binds the view_key_backspace layout: a ConstraintLayout root holding two image views. The
 * inflate overloads build the view tree and call bind, which finds ivArrowToLeft and then
 * ivBackButton, takes the root itself as outer, and passes them to the private constructor. outer
 * and getRoot return the same object. A missing image makes bind throw a NullPointerException
 * naming its resource id, so no field is ever null.
 */
package ru.fenranor.lingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.fenranor.lingo.R;

public final class ViewKeyBackspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowToLeft;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ConstraintLayout outer;

  private ViewKeyBackspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowToLeft, @NonNull ImageView ivBackButton,
      @NonNull ConstraintLayout outer) {
    this.rootView = rootView;
    this.ivArrowToLeft = ivArrowToLeft;
    this.ivBackButton = ivBackButton;
    this.outer = outer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view as the new root for bind while
    // applying the parent's layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_key_backspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyBackspaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The arrow is checked before the back button, so if both are missing the error names
      // ivArrowToLeft.
      id = R.id.ivArrowToLeft;
      ImageView ivArrowToLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowToLeft == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing image is reported before a root that is
      // not a ConstraintLayout.
      ConstraintLayout outer = (ConstraintLayout) rootView;

      return new ViewKeyBackspaceBinding((ConstraintLayout) rootView, ivArrowToLeft, ivBackButton,
          outer);
    }
    // For example, if ivArrowToLeft is found but ivBackButton is not, id is R.id.ivBackButton and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
