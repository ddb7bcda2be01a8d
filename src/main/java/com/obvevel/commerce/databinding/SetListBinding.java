package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View. Reach the included root through
   * includedLayout.getRoot().
   */
  @NonNull
  public final SetListIncludeBinding includedLayout;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Visibility set on this Group is applied to every view it references, and it overrides
   * visibility set on those views one by one.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final MaterialCardView em;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtId;

  @NonNull
  public final MaterialTextView txtMsg;

  @NonNull
  public final MaterialTextView txtOr;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final View txtVHHz;

  /**
   * Five MaterialTextView parameters sit side by side. Swapping two still compiles but wires each
   * field to the wrong view, so keep the argument order matched to the field names.
   */
  public SetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SetListIncludeBinding includedLayout, @NonNull ConstraintLayout actionBar,
      @NonNull Group content, @NonNull MaterialCardView em, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView txtDesc, @NonNull MaterialTextView txtId,
      @NonNull MaterialTextView txtMsg, @NonNull MaterialTextView txtOr,
      @NonNull MaterialTextView txtTitle, @NonNull View txtVHHz) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.actionBar = actionBar;
    this.content = content;
    this.em = em;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDesc = txtDesc;
    this.txtId = txtId;
    this.txtMsg = txtMsg;
    this.txtOr = txtOr;
    this.txtTitle = txtTitle;
    this.txtVHHz = txtVHHz;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
