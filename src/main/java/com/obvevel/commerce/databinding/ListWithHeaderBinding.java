/*
 * Groups a ConstraintLayout root, a RecyclerView and two nested bindings: a SearchFieldCardBinding
 * as header and an EmptyRootBinding as footer. The constructor stores each reference as given.
 * getRoot returns only the outer root, so views of the nested layouts are reached through
 * headerBinding and footerBinding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchFieldCardBinding headerBinding;

  @NonNull
  public final EmptyRootBinding footerBinding;

  @NonNull
  public final RecyclerView itemList;

  public ListWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFieldCardBinding headerBinding, @NonNull EmptyRootBinding footerBinding,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
