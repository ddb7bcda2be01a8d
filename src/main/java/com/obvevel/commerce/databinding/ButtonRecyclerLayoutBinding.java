/*
 * Holds typed references to a ConstraintLayout root, a MaterialButton, a RecyclerView and a text
 * view. Callers pass in views they have already found, and the constructor keeps them unchanged in
 * final fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyText;

  public ButtonRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  /**
   * Returns the stored root, the same object on every call, widened to View as ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
