package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * There is no bind(). Callers must pass rootView, bankDetailsLayout, refundHintText, refundAmountText in that
 * order. Each pair shares a type, so a swap compiles.
 */
public final class LabelledRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankDetailsLayout;

  @NonNull
  public final MaterialTextView refundHintText;

  @NonNull
  public final MaterialTextView refundAmountText;

  public LabelledRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankDetailsLayout, @NonNull MaterialTextView refundHintText,
      @NonNull MaterialTextView refundAmountText) {
    this.rootView = rootView;
    this.bankDetailsLayout = bankDetailsLayout;
    this.refundHintText = refundHintText;
    this.refundAmountText = refundAmountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
