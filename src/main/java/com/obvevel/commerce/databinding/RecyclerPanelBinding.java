/*
 * Keeps typed references to a ConstraintLayout-rooted panel holding a RecyclerView, an edit
 * control and a continue button. The constructor stores the given views without checking them, and
 * getRoot returns the root layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSkuVariants;

  /**
   * Typed as RelativeLayout rather than as a button, so only View and RelativeLayout members are
   * reachable through this field.
   */
  @NonNull
  public final RelativeLayout btnEditVariants;

  @NonNull
  public final MaterialButton btnContinue;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSkuVariants, @NonNull RelativeLayout btnEditVariants,
      @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.rvSkuVariants = rvSkuVariants;
    this.btnEditVariants = btnEditVariants;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
