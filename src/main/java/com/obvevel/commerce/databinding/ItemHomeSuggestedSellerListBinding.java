/*
 * Holds a suggested seller list section: title, description, list and footer under a
 * ConstraintLayout root, each handed in by the caller, since no bind or inflate exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemHomeSuggestedSellerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The footer is a MaterialTextView while title and description are AppCompatTextView, so callers
   * must pass that type here.
   */
  @NonNull
  public final MaterialTextView footerText;

  public ItemHomeSuggestedSellerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView titleText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    // rootLayout aliases rootView; the constructor has no parameter for it, so both fields always
    // hold one object.
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.description = description;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
