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

/**
 * Holds the views of a detail layout. No bind method exists here, so every reference comes from
 * the caller and none is checked.
 */
public final class ProductDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView reviewText;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * This class only holds the WebView reference. It never loads content into it or destroys it.
   */
  @NonNull
  public final WebView webView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. Showing or hiding a
   * member directly can be undone when the group's visibility is applied.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group extrasGroup;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView codeText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView sizeText;

  @NonNull
  public final MaterialTextView colorText;

  @NonNull
  public final MaterialTextView brandText;

  @NonNull
  public final MaterialTextView weightText;

  @NonNull
  public final MaterialTextView stockText;

  @NonNull
  public final MaterialTextView deliveryText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Most parameters share the MaterialTextView type. Swapping two arguments still compiles and
   * binds the wrong text view, so keep each call in this order.
   */
  public ProductDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull AppCompatImageView heroImage,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView labelText, @NonNull AppCompatImageView closeImage,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView ratingText,
      @NonNull MaterialTextView reviewText, @NonNull AppCompatImageView shareImage,
      @NonNull WebView webView, @NonNull Group detailsGroup, @NonNull Group extrasGroup,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView codeText, @NonNull MaterialTextView quantityText,
      @NonNull MaterialTextView sizeText, @NonNull MaterialTextView colorText,
      @NonNull MaterialTextView brandText, @NonNull MaterialTextView weightText,
      @NonNull MaterialTextView stockText, @NonNull MaterialTextView deliveryText,
      @NonNull MaterialTextView noteText, @NonNull MaterialButton addToCartButton,
      @NonNull MaterialTextView footerText) {
    // Fields are final and set only here, so a binding never points at other views later.
    this.rootView = rootView;
    this.titleText = titleText;
    this.heroImage = heroImage;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.closeImage = closeImage;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.shareImage = shareImage;
    this.webView = webView;
    this.detailsGroup = detailsGroup;
    this.extrasGroup = extrasGroup;
    this.statusText = statusText;
    this.dateText = dateText;
    this.codeText = codeText;
    this.quantityText = quantityText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.brandText = brandText;
    this.weightText = weightText;
    this.stockText = stockText;
    this.deliveryText = deliveryText;
    this.noteText = noteText;
    this.addToCartButton = addToCartButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
