/*
 * Holds a layout with a RecyclerView and a footer text under a ConstraintLayout root. It has no
 * bind or inflate, so callers pass views directly to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All six arguments are positional, and snackBarBody and footerText share a type, so passing
   * them in swapped order still compiles.
   */
  public RecyclerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewTag, @NonNull AppCompatImageButton closeIcon,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView snackBarBody,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
