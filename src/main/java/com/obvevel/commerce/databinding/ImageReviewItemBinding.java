/*
 * Binds an existing LinearLayout holding a delete image, six MyImageHolder slots, a title and a
 * review image. bind looks up the children in a fixed order and stops at the first absent one.
 * Otherwise it passes them in the same order to the constructor. getRoot returns the LinearLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyImageHolder;

public final class ImageReviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * imageOne to imageSix are filled from R.id.image1 to R.id.image6 in that order. The fields have
   * no index, so code that walks the slots must list each one.
   */
  @NonNull
  public final MyImageHolder imageOne;

  @NonNull
  public final MyImageHolder imageTwo;

  @NonNull
  public final MyImageHolder imageThree;

  @NonNull
  public final MyImageHolder imageFour;

  @NonNull
  public final MyImageHolder imageFive;

  @NonNull
  public final MyImageHolder imageSix;

  @NonNull
  public final MaterialTextView itemTitle;

  @NonNull
  public final AppCompatImageView reviewImage;

  /**
   * Six consecutive MyImageHolder parameters mean a swapped pair still compiles. bind keeps the
   * image1 to image6 order.
   */
  public ImageReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull MyImageHolder imageOne,
      @NonNull MyImageHolder imageTwo, @NonNull MyImageHolder imageThree,
      @NonNull MyImageHolder imageFour, @NonNull MyImageHolder imageFive,
      @NonNull MyImageHolder imageSix, @NonNull MaterialTextView itemTitle,
      @NonNull AppCompatImageView reviewImage) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.itemTitle = itemTitle;
    this.reviewImage = reviewImage;
  }

  /**
   * Lookup order matters for the error: the first missing ID in the sequence deleteImage, image1
   * to image6, itemTitle, reviewImage is the one reported.
   */
  @NonNull
  public static ImageReviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteImage;
      AppCompatImageView deleteImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image1;
      // The cast applies to whatever the lookup returned. A view of another class under this ID
      // gives ClassCastException, not the missing-ID message, while a null result casts without
      // error and reaches the check.
      MyImageHolder imageOne = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image2;
      MyImageHolder imageTwo = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image3;
      MyImageHolder imageThree = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image4;
      MyImageHolder imageFour = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image5;
      MyImageHolder imageFive = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image6;
      MyImageHolder imageSix = (MyImageHolder) ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      MaterialTextView itemTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.reviewImage;
      AppCompatImageView reviewImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have succeeded.
      return new ImageReviewItemBinding((LinearLayout) rootView, deleteImage, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, itemTitle, reviewImage);
    }
    // For example, with image1 and image2 present but image3 absent, id is R.id.image3 and the
    // exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
