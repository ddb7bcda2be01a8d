/*
 * Holds a constraint-layout root together with a progress bar and an error text view, all passed
 * in by the caller. The constructor stores them as given, with no lookups or checks, and getRoot
 * returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBottomCardBuyNowActionsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorMessage;

  public LayoutBottomCardBuyNowActionsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
