/*
 * Holds the parts of a floating action menu under a ConstraintLayout root: action buttons,
 * ConstraintLayout Groups and text labels. It offers no bind or inflate method, so the creator
 * passes in every view, and getRoot exposes the layout that contains them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FloatingActionMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton orderFab;

  @NonNull
  public final FloatingActionButton productFab;

  /**
   * Unlike add, order and product, this button has no matching Group or label field in the
   * binding.
   */
  @NonNull
  public final FloatingActionButton saleFab;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all the views it references,
   * so toggling a Group shows or hides that set together; which views each Group references comes
   * from the layout, not this class.
   */
  @NonNull
  public final Group addGroup;

  @NonNull
  public final Group orderGroup;

  @NonNull
  public final Group productGroup;

  @NonNull
  public final MaterialTextView addLabel;

  @NonNull
  public final MaterialTextView orderLabel;

  @NonNull
  public final MaterialTextView productLabel;

  public FloatingActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull FloatingActionButton orderFab,
      @NonNull FloatingActionButton productFab, @NonNull FloatingActionButton saleFab,
      @NonNull Group addGroup, @NonNull Group orderGroup, @NonNull Group productGroup,
      @NonNull MaterialTextView addLabel, @NonNull MaterialTextView orderLabel,
      @NonNull MaterialTextView productLabel) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.orderFab = orderFab;
    this.productFab = productFab;
    this.saleFab = saleFab;
    this.addGroup = addGroup;
    this.orderGroup = orderGroup;
    this.productGroup = productGroup;
    this.addLabel = addLabel;
    this.orderLabel = orderLabel;
    this.productLabel = productLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
