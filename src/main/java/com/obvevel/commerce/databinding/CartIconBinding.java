package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class CartIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CartIconBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIconBinding bind(@NonNull View rootView) {
    return new CartIconBinding((ConstraintLayout) rootView);
  }
}
