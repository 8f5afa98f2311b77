/*
 * Binds the view_games_online layout: a ConstraintLayout root holding two plain views, three
 * guidelines and eight text views. The inflate overloads build the view tree and call bind, which
 * looks up all thirteen children in the order the fields are declared, then takes the root itself
 * as viewGamesOnline and passes everything to the private constructor. getRoot and viewGamesOnline
 * return the same object. The first missing child makes bind throw a NullPointerException naming
 * its resource id; later ids are not checked.
 */
package ru.fenranor.lingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.fenranor.lingo.R;

public final class ViewGamesOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View frameLayout;

  @NonNull
  public final View frameLayout1;

  @NonNull
  public final TextView gameProfileSocketStatus;

  @NonNull
  public final Guideline guidelineStat1;

  @NonNull
  public final Guideline guidelineStat2;

  @NonNull
  public final Guideline guidelineStat3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewGamesOnline;

  @NonNull
  public final TextView textViewGamesToday;

  @NonNull
  public final TextView textViewOnline;

  @NonNull
  public final TextView textViewPlay;

  @NonNull
  public final ConstraintLayout viewGamesOnline;

  private ViewGamesOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull View frameLayout,
      @NonNull View frameLayout1, @NonNull TextView gameProfileSocketStatus,
      @NonNull Guideline guidelineStat1, @NonNull Guideline guidelineStat2,
      @NonNull Guideline guidelineStat3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textViewGamesOnline,
      @NonNull TextView textViewGamesToday, @NonNull TextView textViewOnline,
      @NonNull TextView textViewPlay, @NonNull ConstraintLayout viewGamesOnline) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.gameProfileSocketStatus = gameProfileSocketStatus;
    this.guidelineStat1 = guidelineStat1;
    this.guidelineStat2 = guidelineStat2;
    this.guidelineStat3 = guidelineStat3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewGamesOnline = textViewGamesOnline;
    this.textViewGamesToday = textViewGamesToday;
    this.textViewOnline = textViewOnline;
    this.textViewPlay = textViewPlay;
    this.viewGamesOnline = viewGamesOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamesOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamesOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params while keeping the returned view
    // as the new root for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_games_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamesOnlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      // Lookups follow field order, so if two views are missing the error names the one earlier in
      // this list.
      id = R.id.frameLayout;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      View frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.game_profile_socket_status;
      TextView gameProfileSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameProfileSocketStatus == null) {
        break missingId;
      }

      id = R.id.guidelineStat1;
      // The result is assigned to a Guideline, so a view of another class with this id throws
      // ClassCastException here.
      Guideline guidelineStat1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStat1 == null) {
        break missingId;
      }

      id = R.id.guidelineStat2;
      Guideline guidelineStat2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStat2 == null) {
        break missingId;
      }

      id = R.id.guidelineStat3;
      Guideline guidelineStat3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStat3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewGamesOnline;
      TextView textViewGamesOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewGamesOnline == null) {
        break missingId;
      }

      id = R.id.textViewGamesToday;
      TextView textViewGamesToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewGamesToday == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      id = R.id.textViewPlay;
      TextView textViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlay == null) {
        break missingId;
      }

      // Unlike the bindings that cast first, this cast comes after all thirteen lookups, so a
      // missing child is reported before a wrong root type.
      ConstraintLayout viewGamesOnline = (ConstraintLayout) rootView;

      // The root is cast again here for rootView; it is the same object as viewGamesOnline, so
      // both fields refer to one view.
      return new ViewGamesOnlineBinding((ConstraintLayout) rootView, frameLayout, frameLayout1,
          gameProfileSocketStatus, guidelineStat1, guidelineStat2, guidelineStat3, textView4,
          textView6, textView7, textViewGamesOnline, textViewGamesToday, textViewOnline,
          textViewPlay, viewGamesOnline);
    }
    // For example, if everything up to textViewGamesToday is found but textViewOnline is missing,
    // id is R.id.textViewOnline and textViewPlay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
