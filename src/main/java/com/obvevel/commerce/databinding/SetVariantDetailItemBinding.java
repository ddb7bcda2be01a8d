/*
 * Binds a ConstraintLayout root holding an image view, seven text views and a card to typed
 * fields. bind looks up nine child ids in constructor order and throws a NullPointerException
 * naming the first one not found. Otherwise it passes all nine views, with the root cast to
 * ConstraintLayout, to the constructor. The constructor copies each argument into its field, and
 * getRoot returns the root.
 */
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

public final class SetVariantDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final MaterialTextView marginText;

  @NonNull
  public final MaterialTextView minOrderText;

  @NonNull
  public final MaterialTextView mrpText;

  @NonNull
  public final MaterialTextView setCountText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView seeMoreText;

  @NonNull
  public final MaterialTextView setItemsText;

  /**
   * Order is checkIcon, then seven text views, with cardLayout last; this matches the lookup order in
   * bind, not the field order.
   */
  public SetVariantDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull MaterialTextView setCountText,
      @NonNull MaterialTextView mrpText, @NonNull MaterialTextView marginText,
      @NonNull MaterialTextView minOrderText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView seeMoreText, @NonNull MaterialTextView setItemsText,
      @NonNull MaterialCardView cardLayout) {
    // Fields are assigned in field order, not argument order. Each argument still reaches the
    // field of its own name, so the order of these lines does not matter.
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.checkIcon = checkIcon;
    this.marginText = marginText;
    this.minOrderText = minOrderText;
    this.mrpText = mrpText;
    this.setCountText = setCountText;
    this.priceText = priceText;
    this.seeMoreText = seeMoreText;
    this.setItemsText = setItemsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the first constructor argument.
    return rootView;
  }

  /**
   * Ids and fields do not share names: selected_circle becomes checkIcon, txtBundleSetPcs becomes
   * setCountText and variant_cardViewHolder becomes cardLayout. Lookups run in constructor order, so the
   * first absent id is the one reported.
   */
  @NonNull
  public static SetVariantDetailItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // With selected_circle missing, nothing else is checked. With it present but txtBundleSetPcs
      // missing, id holds R.id.txtBundleSetPcs at the break and the message names that resource.
      id = R.id.selected_circle;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.txtBundleSetPcs;
      MaterialTextView setCountText = ViewBindings.findChildViewById(rootView, id);
      if (setCountText == null) {
        break missingId;
      }

      // txtMRP, txtMargin, txtMinOrder, txtPricePerSet, txtSeeMore and txtVariantItem fill
      // mrpText, marginText, minOrderText, priceText, seeMoreText and setItemsText in turn.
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
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      MaterialTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.txtVariantItem;
      MaterialTextView setItemsText = ViewBindings.findChildViewById(rootView, id);
      if (setItemsText == null) {
        break missingId;
      }

      // The card is looked up last, so a layout missing both a text view and the card reports the
      // text view.
      id = R.id.variant_cardViewHolder;
      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // All nine found views are used. The root cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new SetVariantDetailItemBinding((ConstraintLayout) rootView, checkIcon, setCountText, mrpText,
          marginText, minOrderText, priceText, seeMoreText, setItemsText, cardLayout);
    }
    // Reached only through a break, so id is always the resource of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
