/*
 * Binds the item_video layout: a ConstraintLayout root holding a description text, a title text
 * and a play-button container. Both inflate overloads build the view tree and then call bind,
 * which is the only place the child views are looked up; the private constructor just stores what
 * bind found. The container view is wrapped in its own ViewRadioPlaybuttonBinding, so this binding
 * holds a nested binding rather than a raw view. A missing child makes bind throw an exception
 * that names its resource id, so no field is ever left null.
 */
package ru.fenranor.lingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.fenranor.lingo.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDialogVideoDescription;

  @NonNull
  public final ViewRadioPlaybuttonBinding itemDialogVideoPlayButtonContainer;

  @NonNull
  public final TextView itemDialogVideoTitle;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDialogVideoDescription,
      @NonNull ViewRadioPlaybuttonBinding itemDialogVideoPlayButtonContainer,
      @NonNull TextView itemDialogVideoTitle) {
    this.rootView = rootView;
    this.itemDialogVideoDescription = itemDialogVideoDescription;
    this.itemDialogVideoPlayButtonContainer = itemDialogVideoPlayButtonContainer;
    this.itemDialogVideoTitle = itemDialogVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the new root rather than the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths perform the same view checks.
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.item_dialog_video_description;
      TextView itemDialogVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogVideoDescription == null) {
        break missingId;
      }

      id = R.id.item_dialog_video_play_button_container;
      View itemDialogVideoPlayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogVideoPlayButtonContainer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups before the title is checked, and anything it throws
      // leaves this method unchanged.
      ViewRadioPlaybuttonBinding binding_itemDialogVideoPlayButtonContainer = ViewRadioPlaybuttonBinding.bind(itemDialogVideoPlayButtonContainer);

      id = R.id.item_dialog_video_title;
      TextView itemDialogVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogVideoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this only
      // happens after all three lookups have succeeded.
      return new ItemVideoBinding((ConstraintLayout) rootView, itemDialogVideoDescription,
          binding_itemDialogVideoPlayButtonContainer, itemDialogVideoTitle);
    }
    // For example, if the description and container are found but the title is not, id is
    // R.id.item_dialog_video_title, and the message shows a name of the form
    // package:id/item_dialog_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
