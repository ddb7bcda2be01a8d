package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class SlabDiscountCelibrateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SlabDiscountCelibrateDialogLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlabDiscountCelibrateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.slab_discount_celibrate_dialog_layout, null, false);
    return bind(root);
  }

  @NonNull
  public static SlabDiscountCelibrateDialogLayoutBinding bind(@NonNull View rootView) {
    return new SlabDiscountCelibrateDialogLayoutBinding((ConstraintLayout) rootView);
  }
}
