/*
 * Groups the root, an edit Group and a RecyclerView; there is no inflate or bind, so whoever
 * creates it must find and pass all three views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMyFavaroriteCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility to every view it references, so hiding grpEdit
   * hides all of them together.
   */
  @NonNull
  public final Group grpEdit;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutMyFavaroriteCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpEdit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.grpEdit = grpEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
