/*
 * Holds typed references for a card with an image, title and description texts, and a nested
 * binding of type ShimmerLoadingBinding4, with the card itself as the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNewSimpleSellarCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView, set from the same constructor argument, so changes through either
   * field affect one card.
   */
  @NonNull
  public final MaterialCardView rootCard;

  /**
   * Stored as the binding object the caller passes, not as a single view.
   */
  @NonNull
  public final ShimmerLoadingBinding4 actionBinding;

  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final MaterialTextView titleText;

  public LayoutNewSimpleSellarCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton button, @NonNull ShapeableImageView shapeImage,
      @NonNull MaterialTextView descText, @NonNull MaterialTextView titleText,
      @NonNull ShimmerLoadingBinding4 actionBinding) {
    this.rootView = rootView;
    this.rootCard = rootView;
    this.actionBinding = actionBinding;
    this.descText = descText;
    this.shapeImage = shapeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
