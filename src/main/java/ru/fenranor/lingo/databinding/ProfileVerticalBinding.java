/*
 * Binds the profile_vertical layout: a ConstraintLayout root holding an avatar image, a
 * CountryView and three text views for level, name and status. inflate builds the tree and passes
 * its root to bind, which finds the five children by id in a fixed order (avatar, country, level,
 * name, status) and gives them to the private constructor; no other path creates an instance.
 * linearLayout2 is not a child but the root itself, so it and getRoot return the same object. If a
 * child is absent, bind throws a NullPointerException that names the first id it could not find.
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
import ru.fenranor.lingo.common.view.CountryView;

public final class ProfileVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final CountryView profileCountry;

  @NonNull
  public final TextView profileLevel;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatus;

  private ProfileVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout2, @NonNull ImageView profileAvatar,
      @NonNull CountryView profileCountry, @NonNull TextView profileLevel,
      @NonNull TextView profileName, @NonNull TextView profileStatus) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.profileAvatar = profileAvatar;
    this.profileCountry = profileCountry;
    this.profileLevel = profileLevel;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and adding happens separately below, so bind
    // receives the new root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_country;
      CountryView profileCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileCountry == null) {
        break missingId;
      }

      id = R.id.profile_level;
      TextView profileLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileLevel == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      return new ProfileVerticalBinding((ConstraintLayout) rootView, linearLayout2, profileAvatar,
          profileCountry, profileLevel, profileName, profileStatus);
    }
    // For example, if the avatar and country are found but profile_level is not, id still holds
    // R.id.profile_level and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
