/*
 * Holds typed references for a screen rooted at a CoordinatorLayout, with a progress bar and two
 * text headings. It only stores the views passed to its constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subHeading;

  @NonNull
  public final AppCompatTextView textHeading;

  /**
   * subHeading and textHeading share a type and are told apart only by position, so swapping them
   * compiles and silently swaps the fields.
   */
  public ProgressScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView subHeading,
      @NonNull AppCompatTextView textHeading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.subHeading = subHeading;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
