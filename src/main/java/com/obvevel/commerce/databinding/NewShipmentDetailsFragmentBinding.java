/*
 * Holds the views of a shipment details screen. These are nineteen text views for pickup,
 * dispatch, delivery and due dates, fees, invoice data, order id, quantity and weight, plus three
 * images, a WebView, two Groups and an add-to-cart button. The constructor copies its twenty-seven
 * arguments into same-named final fields, and getRoot returns the root constraint layout. The
 * constructor checks nothing, so whoever builds the object must pass the right view for each slot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NewShipmentDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView pickupAddressText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialTextView convenienceFeeText;

  @NonNull
  public final MaterialTextView freeDeliveryText;

  @NonNull
  public final MaterialTextView deliveryChargeText;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final MaterialTextView dispatchDateText;

  /**
   * Date labels and their values are separate views, here and for the due and pickup dates.
   * Changing the visibility of one leaves the other as it was.
   */
  @NonNull
  public final MaterialTextView deliveryDateLabel;

  @NonNull
  public final MaterialTextView deliveryDateText;

  @NonNull
  public final AppCompatImageView heroImage;

  /**
   * Only the reference is stored. Loading content into the WebView, its settings and its lifetime
   * are handled by the code that uses this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * A Group is not a container: setting its visibility changes every view it references, so one
   * call on convenienceFeeLayout or deliveryChargeLayout shows or hides all of its views together.
   */
  @NonNull
  public final Group convenienceFeeLayout;

  @NonNull
  public final Group deliveryChargeLayout;

  @NonNull
  public final MaterialTextView invoiceFileNameText;

  @NonNull
  public final MaterialTextView invoiceNumberText;

  @NonNull
  public final MaterialTextView invoiceAmountText;

  @NonNull
  public final MaterialTextView invoiceGeneratedText;

  @NonNull
  public final MaterialTextView dueDateLabel;

  @NonNull
  public final MaterialTextView dueDateText;

  @NonNull
  public final MaterialTextView orderIdText;

  @NonNull
  public final MaterialTextView orderIdTitle;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView pickupDateLabel;

  @NonNull
  public final MaterialTextView pickupDateText;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialTextView weightText;

  /**
   * Nineteen parameters share the MaterialTextView type and three share AppCompatImageView, so
   * swapped arguments compile without error. Match each argument to its parameter name, not its
   * position.
   */
  public NewShipmentDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView pickupAddressText, @NonNull AppCompatImageView closeImage,
      @NonNull MaterialTextView convenienceFeeText, @NonNull MaterialTextView freeDeliveryText,
      @NonNull MaterialTextView deliveryChargeText, @NonNull AppCompatImageView shareImage,
      @NonNull MaterialTextView dispatchDateText, @NonNull MaterialTextView deliveryDateLabel,
      @NonNull MaterialTextView deliveryDateText, @NonNull AppCompatImageView heroImage,
      @NonNull WebView webView, @NonNull Group convenienceFeeLayout, @NonNull Group deliveryChargeLayout,
      @NonNull MaterialTextView invoiceFileNameText, @NonNull MaterialTextView invoiceNumberText,
      @NonNull MaterialTextView invoiceAmountText, @NonNull MaterialTextView invoiceGeneratedText,
      @NonNull MaterialTextView dueDateLabel, @NonNull MaterialTextView dueDateText,
      @NonNull MaterialTextView orderIdText, @NonNull MaterialTextView orderIdTitle,
      @NonNull MaterialTextView quantityText, @NonNull MaterialTextView pickupDateLabel,
      @NonNull MaterialTextView pickupDateText, @NonNull MaterialButton addToCartButton,
      @NonNull MaterialTextView weightText) {
    this.rootView = rootView;
    this.pickupAddressText = pickupAddressText;
    this.closeImage = closeImage;
    this.convenienceFeeText = convenienceFeeText;
    this.freeDeliveryText = freeDeliveryText;
    this.deliveryChargeText = deliveryChargeText;
    this.shareImage = shareImage;
    this.dispatchDateText = dispatchDateText;
    this.deliveryDateLabel = deliveryDateLabel;
    this.deliveryDateText = deliveryDateText;
    this.heroImage = heroImage;
    this.webView = webView;
    this.convenienceFeeLayout = convenienceFeeLayout;
    this.deliveryChargeLayout = deliveryChargeLayout;
    this.invoiceFileNameText = invoiceFileNameText;
    this.invoiceNumberText = invoiceNumberText;
    this.invoiceAmountText = invoiceAmountText;
    this.invoiceGeneratedText = invoiceGeneratedText;
    this.dueDateLabel = dueDateLabel;
    this.dueDateText = dueDateText;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.quantityText = quantityText;
    this.pickupDateLabel = pickupDateLabel;
    this.pickupDateText = pickupDateText;
    this.addToCartButton = addToCartButton;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
