/*
 * Groups a MaterialCardView root with a checkbox, an image and five text views as final fields. It
 * has no bind or inflate, so whoever constructs it must already hold every view; getRoot returns
 * the card itself, unlike the other bindings here, which all use a ConstraintLayout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class OptionCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView stockText;

  @NonNull
  public final MaterialTextView extraText;

  /**
   * Arguments are stored in the order given; the five text views share one type, so passing title,
   * subtitle, price, stock and extra in the wrong order still compiles.
   */
  public OptionCardBinding(@NonNull MaterialCardView rootCard, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView stockText, @NonNull MaterialTextView extraText) {
    this.rootCard = rootCard;
    this.checkbox = checkbox;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

}
