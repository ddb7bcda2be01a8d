/*
 * Pairs a ConstraintLayout root with a confirm MaterialButton and a nested SearchHeaderBinding.
 * The header's views are reached through actionBar rather than being stored here. The constructor
 * only assigns the three final fields, and getRoot returns rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class IncludedButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SearchHeaderBinding actionBar;

  @NonNull
  public final MaterialButton confirmButton;

  public IncludedButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SearchHeaderBinding actionBar, @NonNull MaterialButton confirmButton) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
