/*
 * Holds typed references to the six views of a category selection screen: a button, an image, a
 * progress bar, a list and a title under a ConstraintLayout root. Instances come only from the
 * constructor, which stores each view as given and checks nothing. Whatever views the caller
 * passes are exactly what the fields expose.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFavouriteCategorySelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView titleText;

  public ActivityFavouriteCategorySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView thumbnail, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView list, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
