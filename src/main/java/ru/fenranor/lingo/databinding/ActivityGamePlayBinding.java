/*
 * Binds the activity_game_play layout to typed view fields. Either inflate overload creates the
 * tree and passes its root to bind. bind resolves six required children by ID one after another
 * and builds the binding only when none is null. If a child is missing, it throws with that
 * child's resource name, and getRoot returns the FrameLayout root.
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

public final class ActivityGamePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout frameBattlefield;

  @NonNull
  public final FrameLayout frameWait;

  @NonNull
  public final FrameLayout gamePlayContent;

  @NonNull
  public final FrameLayout gamePlayGameContent;

  @NonNull
  public final FrameLayout gamePlayVersusContent;

  @NonNull
  public final SoundButton imageViewSound;

  /**
   * Reachable only through bind, so every field is a view that was found and is non-null.
   */
  private ActivityGamePlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameBattlefield, @NonNull FrameLayout frameWait,
      @NonNull FrameLayout gamePlayContent, @NonNull FrameLayout gamePlayGameContent,
      @NonNull FrameLayout gamePlayVersusContent, @NonNull SoundButton imageViewSound) {
    this.rootView = rootView;
    this.frameBattlefield = frameBattlefield;
    this.frameWait = frameWait;
    this.gamePlayContent = gamePlayContent;
    this.gamePlayGameContent = gamePlayGameContent;
    this.gamePlayVersusContent = gamePlayVersusContent;
    this.imageViewSound = imageViewSound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePlayBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so that the throw after the block reports the view whose lookup
    // failed.
    int id;
    // Lookups run in the order shown, and the first null one breaks to the throw, so later IDs are
    // not checked. If game_play_content and imageViewSound are both absent, only game_play_content
    // is reported.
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

      id = R.id.game_play_content;
      FrameLayout gamePlayContent = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayContent == null) {
        break missingId;
      }

      id = R.id.game_play_game_content;
      FrameLayout gamePlayGameContent = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayGameContent == null) {
        break missingId;
      }

      id = R.id.game_play_versus_content;
      FrameLayout gamePlayVersusContent = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayVersusContent == null) {
        break missingId;
      }

      id = R.id.imageViewSound;
      SoundButton imageViewSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSound == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; a different root type
      // throws ClassCastException here.
      return new ActivityGamePlayBinding((FrameLayout) rootView, frameBattlefield, frameWait,
          gamePlayContent, gamePlayGameContent, gamePlayVersusContent, imageViewSound);
    }
    // getResourceName converts the stored ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
