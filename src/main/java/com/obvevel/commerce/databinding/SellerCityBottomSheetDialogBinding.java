package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with a CoordinatorLayout root that holds a btnDone, a title, an icon and a list. There is
 * no bind method here, so the constructor stores the views unchecked.
 */
public final class SellerCityBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialTextView clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView rvList;

  public SellerCityBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialTextView clearAll, @NonNull AppCompatImageView close,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clearAll = clearAll;
    this.close = close;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
