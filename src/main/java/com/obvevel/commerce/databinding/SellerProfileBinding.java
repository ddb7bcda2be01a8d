/*
 * Holds the views of a seller profile layout rooted at a ConstraintLayout: header, content and
 * footer sections, logo and icon images, title and summary texts, two shimmer layouts, tabs and
 * several value texts. Only the constructor fills the root and the eighteen view fields, with no
 * lookup or type check. The caller must therefore pass every view from the matching layout in the
 * declared order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SellerProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * layoutContent, layoutHeader and layoutFooter share rootView's type, so only the field name
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final MaterialTextView txtSubtitle;

  @NonNull
  public final MaterialTextView txtSummary;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ShimmerFrameLayout shimmerPrimary;

  @NonNull
  public final ShimmerFrameLayout shimmerSecondary;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView txtCount;

  @NonNull
  public final MaterialTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final MaterialTextView txtValueOne;

  @NonNull
  public final MaterialTextView txtValueTwo;

  @NonNull
  public final MaterialTextView txtValueThree;

  @NonNull
  public final AppCompatTextView txtNote;

  /**
   * Many adjacent parameters share a type, such as the three section ConstraintLayouts or
   * txtValueOne through txtValueThree. A caller that swaps two of them still compiles and binds
   * the wrong view.
   */
  public SellerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatImageView imgIcon,
      @NonNull ShapeableImageView imgLogo, @NonNull ConstraintLayout layoutHeader,
      @NonNull AppCompatTextView txtTitle, @NonNull MaterialTextView txtSubtitle,
      @NonNull MaterialTextView txtSummary, @NonNull ConstraintLayout layoutFooter,
      @NonNull ShimmerFrameLayout shimmerPrimary, @NonNull ShimmerFrameLayout shimmerSecondary,
      @NonNull TabLayout tabs, @NonNull MaterialTextView txtCount,
      @NonNull MaterialTextView txtStatus, @NonNull AppCompatTextView txtLabel,
      @NonNull MaterialTextView txtValueOne, @NonNull MaterialTextView txtValueTwo,
      @NonNull MaterialTextView txtValueThree, @NonNull AppCompatTextView txtNote) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.imgIcon = imgIcon;
    this.imgLogo = imgLogo;
    this.layoutHeader = layoutHeader;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtSummary = txtSummary;
    this.layoutFooter = layoutFooter;
    this.shimmerPrimary = shimmerPrimary;
    this.shimmerSecondary = shimmerSecondary;
    this.tabs = tabs;
    this.txtCount = txtCount;
    this.txtStatus = txtStatus;
    this.txtLabel = txtLabel;
    this.txtValueOne = txtValueOne;
    this.txtValueTwo = txtValueTwo;
    this.txtValueThree = txtValueThree;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer rootView, not any of the three section ConstraintLayouts.
    return rootView;
  }
}
