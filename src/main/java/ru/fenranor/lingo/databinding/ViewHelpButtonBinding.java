/*
 * Binds the view_help_button layout: a ConstraintLayout root holding one image view and one text
 * view. The inflate overloads create the view tree and pass it to bind, which finds ivGreenCircle
 * and then tvDescription and hands both to the private constructor, which is the only way to
 * create an instance. If either child is missing, bind throws a NullPointerException that names
 * the first id not found.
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

public final class ViewHelpButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGreenCircle;

  @NonNull
  public final TextView tvDescription;

  private ViewHelpButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGreenCircle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivGreenCircle = ivGreenCircle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step so that bind receives
    // the inflated root instead of the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_help_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The image is checked first, so if both views are missing the message names ivGreenCircle.
      id = R.id.ivGreenCircle;
      ImageView ivGreenCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenCircle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed; a root of another
      // type then throws ClassCastException.
      return new ViewHelpButtonBinding((ConstraintLayout) rootView, ivGreenCircle, tvDescription);
    }
    // For example, if ivGreenCircle is found but tvDescription is not, id is R.id.tvDescription
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
