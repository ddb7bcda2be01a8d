/*
 * Keeps references to a checkable row's views: a check box, a nested TwoTextRowBinding and five
 * text views under a ConstraintLayout root. The constructor stores what it is given without
 * lookups or checks, and getRoot returns rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CheckableItemBinding4 implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final AppCompatCheckBox checkBox;

   /**
    * summaryRow holds a nested binding, not a view, so View methods cannot be called on it
    * directly.
    */
   @NonNull
   public final TwoTextRowBinding summaryRow;

   @NonNull
   public final MaterialTextView hubIdText;

   @NonNull
   public final MaterialTextView priceText;

   @NonNull
   public final MaterialTextView pickupIdText;

   @NonNull
   public final MaterialTextView countText;

   @NonNull
   public final MaterialTextView statusText;

   /**
    * Five parameters share the MaterialTextView type, so their order must match the fields
    * exactly. A swap compiles but points a field at the wrong text view, for example priceText
    * receiving the view meant for countText.
    */
   public CheckableItemBinding4(
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatCheckBox checkBox,
      @NonNull final TwoTextRowBinding summaryRow,
      @NonNull final MaterialTextView hubIdText,
      @NonNull final MaterialTextView priceText,
      @NonNull final MaterialTextView pickupIdText,
      @NonNull final MaterialTextView countText,
      @NonNull final MaterialTextView statusText
   ) {
      this.rootLayout = rootLayout;
      this.checkBox = checkBox;
      this.summaryRow = summaryRow;
      this.hubIdText = hubIdText;
      this.priceText = priceText;
      this.pickupIdText = pickupIdText;
      this.countText = countText;
      this.statusText = statusText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootLayout;
   }
}
