/*
 * Binds an already-inflated card for an inactive variant row by locating two buttons, an image,
 * five text views and two separators by ID. bind checks all ten children in a fixed order and
 * throws on the first one absent. The two separators only have to exist and are not kept. The root
 * must itself be a MaterialCardView, since it is cast to that type when the binding is built.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class ItemInactiveVariantsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton publishButton;

  /**
   * Found at R.id.btnQuickEdit; the view there must be an SvButton or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final SvButton quickEditButton;

  /**
   * Found at R.id.imageProduct; here and in the text fields below, the field name reverses the
   * ID's word order, e.g. moqText comes from R.id.textMOQ.
   */
  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView moqText;

  @NonNull
  public final AppCompatTextView mrpText;

  @NonNull
  public final AppCompatTextView productPriceText;

  @NonNull
  public final AppCompatTextView productTitleText;

  @NonNull
  public final AppCompatTextView stockText;

  public ItemInactiveVariantsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton publishButton, @NonNull SvButton quickEditButton,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView moqText,
      @NonNull AppCompatTextView mrpText, @NonNull AppCompatTextView productPriceText,
      @NonNull AppCompatTextView productTitleText, @NonNull AppCompatTextView stockText) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.quickEditButton = quickEditButton;
    this.productImage = productImage;
    this.moqText = moqText;
    this.mrpText = mrpText;
    this.productPriceText = productPriceText;
    this.productTitleText = productTitleText;
    this.stockText = stockText;
  }

  /**
   * Searches children of rootView and inflates nothing, so rootView must already hold the row
   * layout; on success the same object becomes the binding's root.
   */
  @NonNull
  public static ItemInactiveVariantsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each step sets id before searching, so a row lacking both textMOQ and textStock reports
    // textMOQ, the earlier check.
    missingId: {
      id = R.id.btnPublish;
      MaterialButton publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.btnQuickEdit;
      SvButton quickEditButton = ViewBindings.findChildViewById(rootView, id);
      if (quickEditButton == null) {
        break missingId;
      }

      // Checked for presence only; no field stores it, so code that needs a separator must find it
      // from getRoot().
      id = R.id.horizontalSeparator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.textMOQ;
      AppCompatTextView moqText = ViewBindings.findChildViewById(rootView, id);
      if (moqText == null) {
        break missingId;
      }

      id = R.id.textMrp;
      AppCompatTextView mrpText = ViewBindings.findChildViewById(rootView, id);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.textProductPrice;
      AppCompatTextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.textProductTitle;
      AppCompatTextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.textStock;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // This cast still throws a ClassCastException when every child was found but the root is not
      // a MaterialCardView.
      return new ItemInactiveVariantsBinding((MaterialCardView) rootView, publishButton,
          quickEditButton, productImage, moqText, mrpText, productPriceText, productTitleText,
          stockText);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the missing view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
