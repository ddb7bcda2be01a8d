/*
 * Wraps a layout whose root is itself a RecyclerView, plus a second RecyclerView held as
 * secondList; getRoot returns the outer list.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Both arguments share a type, so reversing them compiles but swaps root and secondList.
   */
  public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
