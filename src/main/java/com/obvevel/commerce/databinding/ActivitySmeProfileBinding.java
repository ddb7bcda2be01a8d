/*
 * Holds the views of a seller profile screen, created only through its public constructor. Nested
 * bindings for the cart icon, the empty state, the seller details, the selection toolbar and the
 * share icon arrive already bound. Six later fields alias objects that are already stored, so
 * either name reaches the same view. A seventh field wraps the back-to-order button in a small
 * binding of its own.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.view.FilterAndSortingFeature;

public final class ActivitySmeProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton btnBackPo;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CartIconBinding cartIcon;

  @NonNull
  public final ConstraintLayout defaultToolbar;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final EmptyProductsBinding includeLayout;

  @NonNull
  public final SmeDetailsBinding includeSmeLayout;

  @NonNull
  public final FilterAndSortingFeature layoutFilterSort;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSmeProducts;

  @NonNull
  public final SelectProductsToolbarBinding selectProductsToolbar;

  @NonNull
  public final ShareIconBinding shareIcon;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialTextView textSearchHeading;

  @NonNull
  public final MaterialTextView textSearchSubHeading;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /** The names the seller store's handlers use for views above. */
  @NonNull
  public final SmeDetailsBinding headerLayout;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final MaterialButton shareBar;

  @NonNull
  public final SelectProductsToolbarBinding selectionHeader;

  @NonNull
  public final FilterAndSortingFeature filterSortBar;

  /** The bar holding the back-to-order (or go-to-cart) button. */
  @NonNull
  public final ViewBinding bottomBarLayout;

  /**
   * Twenty arguments with several same-typed neighbours: btnBackPo and btnShare are both
   * MaterialButton, and textSearchHeading and textSearchSubHeading are both MaterialTextView.
   * defaultToolbar and toolbarContainer are both ConstraintLayout. A swap in any of these pairs
   * still compiles, so keep the order exactly as declared.
   */
  public ActivitySmeProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backButton,
      @NonNull MaterialButton btnBackPo, @NonNull MaterialButton btnShare,
      @NonNull CartIconBinding cartIcon, @NonNull ConstraintLayout defaultToolbar,
      @NonNull TextInputEditText editTextSearch, @NonNull EmptyProductsBinding includeLayout,
      @NonNull SmeDetailsBinding includeSmeLayout,
      @NonNull FilterAndSortingFeature layoutFilterSort, @NonNull NudgeView nudge,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSmeProducts,
      @NonNull SelectProductsToolbarBinding selectProductsToolbar,
      @NonNull ShareIconBinding shareIcon, @NonNull TextInputLayout textInputLayoutSearch,
      @NonNull MaterialTextView textSearchHeading, @NonNull MaterialTextView textSearchSubHeading,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnBackPo = btnBackPo;
    this.btnShare = btnShare;
    this.cartIcon = cartIcon;
    this.defaultToolbar = defaultToolbar;
    this.editTextSearch = editTextSearch;
    this.includeLayout = includeLayout;
    this.includeSmeLayout = includeSmeLayout;
    this.layoutFilterSort = layoutFilterSort;
    this.nudge = nudge;
    this.progressBar = progressBar;
    this.recyclerViewSmeProducts = recyclerViewSmeProducts;
    this.selectProductsToolbar = selectProductsToolbar;
    this.shareIcon = shareIcon;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.textSearchHeading = textSearchHeading;
    this.textSearchSubHeading = textSearchSubHeading;
    this.toolbarContainer = toolbarContainer;
    // Each alias reads the constructor parameter, so headerLayout and includeSmeLayout are the
    // same SmeDetailsBinding instance. All fields are final, so an alias and its primary can never
    // come to point at different views.
    this.headerLayout = includeSmeLayout;
    this.searchEditText = editTextSearch;
    this.productsRecyclerView = recyclerViewSmeProducts;
    this.shareBar = btnShare;
    this.selectionHeader = selectProductsToolbar;
    this.filterSortBar = layoutFilterSort;
    // ViewBinding has one abstract method, getRoot, so this lambda is a binding whose root is
    // btnBackPo itself rather than a containing layout. It captures the parameter, so every
    // getRoot call returns that same button.
    this.bottomBarLayout = () -> btnBackPo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
