package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a product card with a delete button, an image and three labels. contentBinding is held
 * as a ShimmerBinding object, and its views are reached through it.
 */
public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShimmerBinding contentBinding;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final MaterialTextView descriptionText;

  // contentLayout is accepted but not kept.
  public ProductCardBinding(@NonNull MaterialCardView card,
      @NonNull MaterialButton button, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerBinding contentBinding, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull MaterialTextView descriptionText) {
    // labelOne, labelTwo and labelThree share a type. Passing them in the wrong order still
    // compiles but binds the wrong label.
    this.card = card;
    this.button = button;
    this.image = image;
    this.contentBinding = contentBinding;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

}
