/*
 * Stores the ConstraintLayout handed to the constructor and exposes it through getRoot; the
 * binding finds no children and cannot inflate its layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailSecondSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrderDetailSecondSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
