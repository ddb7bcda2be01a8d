/*
 * Holds references to views under a ConstraintLayout root, among them an app bar, a search text, a
 * check box, an action button and two nested bindings. It has no inflate or bind. Whoever creates
 * it must find every view and build every nested binding, then pass them to the constructor. The
 * class only stores them and returns the root from getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class SmeProfileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final View filterSortBar;

  /**
   * StatusLayoutBinding.bind builds this from a ConstraintLayout that has a loadingView child.
   */
  @NonNull
  public final StatusLayoutBinding statusLayout;

  @NonNull
  public final BadgeBinding cartLayout;

  @NonNull
  public final MaterialTextView searchInput;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Stores each argument unchanged. rootView, recyclerView and searchView are all
   * ConstraintLayout, so their order must match the fields, or the wrong layouts are exposed with
   * no compile error.
   */
  public SmeProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout searchView, @NonNull View filterSortBar,
      @NonNull StatusLayoutBinding statusLayout, @NonNull BadgeBinding cartLayout,
      @NonNull MaterialTextView searchInput, @NonNull MaterialCheckBox checkBox,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appBarLayout = appBarLayout;
    this.searchView = searchView;
    this.filterSortBar = filterSortBar;
    this.statusLayout = statusLayout;
    this.cartLayout = cartLayout;
    this.searchInput = searchInput;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
