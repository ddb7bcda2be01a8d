package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer layout and the nested bindings belong to one inflated tree. Every field is set once
 * here.
 */
public final class ShimmerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageTextBinding2 bodyInclude;

  @NonNull
  public final CardButtonsBinding2 footerInclude;

  @NonNull
  public final IssueCardBinding headerInclude;

  @NonNull
  public final MaterialCardItemBinding itemInclude;

  @NonNull
  public final ContactCardBinding loadedImageInclude;

  /**
   * Despite its name, this is a NestedScrollView, not a binding, so its children are not exposed
   * as fields.
   */
  @NonNull
  public final NestedScrollView placeHolderInclude;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Parameter order differs from field order. Every parameter has a distinct type, so a misordered
   * call does not compile.
   */
  public ShimmerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextBinding2 bodyInclude, @NonNull CardButtonsBinding2 footerInclude,
      @NonNull NestedScrollView placeHolderInclude, @NonNull IssueCardBinding headerInclude,
      @NonNull MaterialCardItemBinding itemInclude, @NonNull ContactCardBinding loadedImageInclude,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.bodyInclude = bodyInclude;
    this.footerInclude = footerInclude;
    this.headerInclude = headerInclude;
    this.itemInclude = itemInclude;
    this.loadedImageInclude = loadedImageInclude;
    this.placeHolderInclude = placeHolderInclude;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
