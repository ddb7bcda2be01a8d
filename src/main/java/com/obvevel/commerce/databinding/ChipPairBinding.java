/*
 * Wraps a Chip root and a second Chip reference. The constructor stores both, and getRoot returns
 * rootView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipPairBinding implements ViewBinding {
   @NonNull
   public final Chip rootView;

   @NonNull
   public final Chip chip;

   /**
    * Both parameters are Chips, so passing them in reverse order still compiles.
    */
   public ChipPairBinding(@NonNull final Chip rootView, @NonNull final Chip chip) {
      this.rootView = rootView;
      this.chip = chip;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
