/*
 * Holds a ConstraintLayout root with an extended floating action button, a Group, two
 * RecyclerViews, a SwipeRefreshLayout and six MaterialTextViews, all supplied in constructor
 * order. The class finds nothing itself, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialTextView textOne;

  /**
   * primaryList and secondaryList share a type, so only the constructor position decides which
   * view each holds.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  /**
   * Arguments of different types alternate, so some misorderings fail to compile. Any two of the
   * six MaterialTextView arguments, or the two RecyclerView arguments, can still be swapped
   * without error.
   */
  public SummaryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addButton, @NonNull MaterialTextView titleText,
      @NonNull Group group, @NonNull MaterialTextView textOne, @NonNull RecyclerView primaryList,
      @NonNull MaterialTextView textTwo, @NonNull RecyclerView secondaryList,
      @NonNull MaterialTextView textThree, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.titleText = titleText;
    this.group = group;
    this.textOne = textOne;
    this.primaryList = primaryList;
    this.textTwo = textTwo;
    this.secondaryList = secondaryList;
    this.textThree = textThree;
    this.swipeRefresh = swipeRefresh;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
