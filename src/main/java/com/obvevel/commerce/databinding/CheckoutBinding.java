package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the checkout screen's views plus two nested bindings, toolbarBinding and
 * emptyStateBinding. Their views are reached through those objects, not through fields here.
 */
public final class CheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding4 toolbarBinding;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * contentLayout and bottomLayout are ConstraintLayouts separate from the root. getRoot always
   * returns rootView, never either of these.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ActionButtonBinding emptyStateBinding;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Group applies its visibility to every view it references, so show or hide that section through
   * it.
   */
  @NonNull
  public final Group sectionGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CoordinatorLayout listContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Three ConstraintLayouts and five MaterialTextViews are passed by position. Mixing their order
   * compiles but binds the wrong view to a field.
   */
  public CheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding4 toolbarBinding, @NonNull MaterialButton submitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ActionButtonBinding emptyStateBinding,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group sectionGroup,
      @NonNull RecyclerView itemList, @NonNull CoordinatorLayout listContainer,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView amountText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.emptyStateBinding = emptyStateBinding;
    this.bottomLayout = bottomLayout;
    this.sectionGroup = sectionGroup;
    this.itemList = itemList;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
