/*
 * Holds non-null references to a ConstraintLayout screen that combines a swipe-to-refresh
 * container, two RecyclerViews, summary texts, a Group, a divider, an action button and an
 * included filter row. Views are handed to the constructor already resolved, with the filter row
 * passed as its own FilterRowBinding. getRoot returns the ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final FilterRowBinding headerSection;

  /**
   * ConstraintLayout Group, so a single visibility change applies to every view it references.
   */
  @NonNull
  public final Group summaryGroup;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final View divider;

  public SwipeOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull FilterRowBinding headerSection,
      @NonNull Group summaryGroup, @NonNull RecyclerView ordersList,
      @NonNull RecyclerView productsList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView totalText, @NonNull MaterialTextView countText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerSection = headerSection;
    this.summaryGroup = summaryGroup;
    this.ordersList = ordersList;
    this.productsList = productsList;
    this.refreshLayout = refreshLayout;
    this.totalText = totalText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
