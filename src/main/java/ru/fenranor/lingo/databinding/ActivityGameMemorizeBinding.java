/*
 * Binds the activity_game_memorize layout to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up six required children by ID in a fixed order and
 * constructs the binding only if every one is found; otherwise it throws, naming the first missing
 * ID. getRoot returns the FrameLayout that bind received.
 */
package ru.fenranor.lingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.view.SoundButton;

public final class ActivityGameMemorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout frameBattlefield;

  @NonNull
  public final FrameLayout frameWait;

  @NonNull
  public final FrameLayout gameMemorizeContent;

  @NonNull
  public final FrameLayout gameMemorizeGameContent;

  @NonNull
  public final FrameLayout gameMemorizeVersusContent;

  @NonNull
  public final SoundButton imageViewSound;

  /**
   * Private, so instances come only from bind, which has already null-checked every view.
   */
  private ActivityGameMemorizeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameBattlefield, @NonNull FrameLayout frameWait,
      @NonNull FrameLayout gameMemorizeContent, @NonNull FrameLayout gameMemorizeGameContent,
      @NonNull FrameLayout gameMemorizeVersusContent, @NonNull SoundButton imageViewSound) {
    this.rootView = rootView;
    this.frameBattlefield = frameBattlefield;
    this.frameWait = frameWait;
    this.gameMemorizeContent = gameMemorizeContent;
    this.gameMemorizeGameContent = gameMemorizeGameContent;
    this.gameMemorizeVersusContent = gameMemorizeVersusContent;
    this.imageViewSound = imageViewSound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMemorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMemorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent; the
    // root is then added manually. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_game_memorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMemorizeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error message can name the
    // absent view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and reaching the return
    // means all six lookups succeeded. For example, if frameWait is absent, id still holds
    // R.id.frameWait when the break happens.
    missingId: {
      id = R.id.frameBattlefield;
      LinearLayout frameBattlefield = ViewBindings.findChildViewById(rootView, id);
      if (frameBattlefield == null) {
        break missingId;
      }

      id = R.id.frameWait;
      FrameLayout frameWait = ViewBindings.findChildViewById(rootView, id);
      if (frameWait == null) {
        break missingId;
      }

      id = R.id.game_memorize_content;
      FrameLayout gameMemorizeContent = ViewBindings.findChildViewById(rootView, id);
      if (gameMemorizeContent == null) {
        break missingId;
      }

      id = R.id.game_memorize_game_content;
      FrameLayout gameMemorizeGameContent = ViewBindings.findChildViewById(rootView, id);
      if (gameMemorizeGameContent == null) {
        break missingId;
      }

      id = R.id.game_memorize_versus_content;
      FrameLayout gameMemorizeVersusContent = ViewBindings.findChildViewById(rootView, id);
      if (gameMemorizeVersusContent == null) {
        break missingId;
      }

      id = R.id.imageViewSound;
      SoundButton imageViewSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSound == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ActivityGameMemorizeBinding((FrameLayout) rootView, frameBattlefield, frameWait,
          gameMemorizeContent, gameMemorizeGameContent, gameMemorizeVersusContent, imageViewSound);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
