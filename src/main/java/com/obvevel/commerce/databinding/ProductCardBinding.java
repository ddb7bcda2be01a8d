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
 * Views of a product card with a delete button, an image and three labels. shimmerLayout is held
 * as a ShimmerBinding object, and its views are reached through it.
 */
public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShimmerBinding shimmerLayout;

  @NonNull
  public final AppCompatTextView txtLabel1;

  @NonNull
  public final AppCompatTextView txtLabel2;

  @NonNull
  public final AppCompatTextView txtLabel3;

  @NonNull
  public final MaterialTextView txtLabelId;

  // contentLayout is accepted but not kept.
  public ProductCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton deleteButton, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerBinding shimmerLayout, @NonNull AppCompatTextView txtLabel1,
      @NonNull AppCompatTextView txtLabel2, @NonNull AppCompatTextView txtLabel3,
      @NonNull MaterialTextView txtLabelId) {
    // txtLabel1, txtLabel2 and txtLabel3 share a type. Passing them in the wrong order still
    // compiles but binds the wrong label.
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel3 = txtLabel3;
    this.txtLabelId = txtLabelId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
