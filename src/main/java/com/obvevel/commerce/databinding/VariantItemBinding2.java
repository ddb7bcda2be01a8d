package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Binds a ConstraintLayout whose nine child views are all required and all kept in fields.
 */
public final class VariantItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView marginText;

  @NonNull
  public final MaterialTextView minOrderText;

  @NonNull
  public final MaterialTextView mrpText;

  @NonNull
  public final MaterialTextView pcsText;

  @NonNull
  public final MaterialTextView pricePerSetText;

  @NonNull
  public final MaterialTextView seeMoreText;

  @NonNull
  public final MaterialTextView variantText;

  /**
   * Order is icon, then seven text views, with cardView last; this matches the lookup order in
   * bind, not the field order.
   */
  public VariantItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView pcsText,
      @NonNull MaterialTextView mrpText, @NonNull MaterialTextView marginText,
      @NonNull MaterialTextView minOrderText, @NonNull MaterialTextView pricePerSetText,
      @NonNull MaterialTextView seeMoreText, @NonNull MaterialTextView variantText,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.marginText = marginText;
    this.minOrderText = minOrderText;
    this.mrpText = mrpText;
    this.pcsText = pcsText;
    this.pricePerSetText = pricePerSetText;
    this.seeMoreText = seeMoreText;
    this.variantText = variantText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Ids and fields do not share names: selected_circle becomes icon, txtBundleSetPcs becomes
   * pcsText and variant_cardViewHolder becomes cardView. Lookups run in constructor order, so the
   * first absent id is the one reported.
   */
  @NonNull
  public static VariantItemBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.selected_circle;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtBundleSetPcs;
      MaterialTextView pcsText = ViewBindings.findChildViewById(rootView, id);
      if (pcsText == null) {
        break missingId;
      }

      id = R.id.txtMRP;
      MaterialTextView mrpText = ViewBindings.findChildViewById(rootView, id);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.txtMargin;
      MaterialTextView marginText = ViewBindings.findChildViewById(rootView, id);
      if (marginText == null) {
        break missingId;
      }

      id = R.id.txtMinOrder;
      MaterialTextView minOrderText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderText == null) {
        break missingId;
      }

      id = R.id.txtPricePerSet;
      MaterialTextView pricePerSetText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerSetText == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      MaterialTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.txtVariantItem;
      MaterialTextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      id = R.id.variant_cardViewHolder;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; this happens only after
      // all nine lookups succeed.
      return new VariantItemBinding2((ConstraintLayout) rootView, icon, pcsText, mrpText,
          marginText, minOrderText, pricePerSetText, seeMoreText, variantText, cardView);
    }
    // Example: with selected_circle and txtBundleSetPcs found but txtMRP absent, id equals
    // R.id.txtMRP here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
