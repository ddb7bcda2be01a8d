/*
 * Holds the edit-address bottom sheet's ConstraintLayout root and two text views, supplied through
 * the constructor; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutEditAddressBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  /**
   * textOne and textTwo share a type, so the compiler cannot catch them being passed in the wrong
   * order.
   */
  public LayoutEditAddressBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo) {
    this.rootLayout = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
