/*
 * Holds a ConstraintLayout root and two text views, cancel and write-to-support, created only
 * through the public constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class AddressLimitExceedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final MaterialTextView txtWriteToSupport;

  /**
   * The rootView parameter is stored in the field root, which getRoot returns. The two text views
   * share a type, so swapping them still compiles.
   */
  public AddressLimitExceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtCancel, @NonNull MaterialTextView txtWriteToSupport) {
    this.root = rootView;
    this.txtCancel = txtCancel;
    this.txtWriteToSupport = txtWriteToSupport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
