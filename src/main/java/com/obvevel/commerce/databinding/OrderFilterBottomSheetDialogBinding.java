/*
 * Holds the views of an order filter sheet: two MaterialRadioButtons, an image view named close
 * and the ConstraintLayout root. The constructor assigns the four final fields and does nothing
 * else. It does not group the radio buttons or attach any listener; that is left to whoever uses
 * the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class OrderFilterBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialRadioButton allSellerRadio;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialRadioButton orderBeforeRadio;

  public OrderFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialRadioButton allSellerRadio, @NonNull AppCompatImageView close,
      @NonNull MaterialRadioButton orderBeforeRadio) {
    this.rootLayout = rootLayout;
    this.allSellerRadio = allSellerRadio;
    this.close = close;
    this.orderBeforeRadio = orderBeforeRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
