/*
 * Keeps typed references to a LinearLayout-rooted row made of an image, a Spinner and three
 * MaterialTextViews. Callers pass in all the views at construction and read the fields. getRoot
 * returns the LinearLayout, unlike the ConstraintLayout roots of the neighbouring bindings.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SortSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A platform Spinner, so its choices come from whatever adapter the caller sets on it; this
   * class sets none.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  public SortSpinnerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull Spinner spinner, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
