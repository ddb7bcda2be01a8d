/*
 * Inflates one layout and gathers its views into typed final fields: six image holders, a
 * RecyclerView, a review image, a text view and a submit button. The static inflate method looks
 * each required child up in a fixed order and builds the binding only when every lookup succeeds.
 * If a view is absent, inflate throws instead of returning a partial binding, and the message
 * names the first missing id in that order.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class CatalogImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyImageHolder image1;

  @NonNull
  public final MyImageHolder image2;

  @NonNull
  public final MyImageHolder image3;

  @NonNull
  public final MyImageHolder image4;

  @NonNull
  public final MyImageHolder image5;

  @NonNull
  public final MyImageHolder image6;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatImageView reviewImage;

  @NonNull
  public final MaterialTextView showVariantImages;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Stores the views as given and does no lookups or checks, so it is inflate that ensures they
   * all come from one inflated tree.
   */
  public CatalogImageBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageHolder image1,
      @NonNull MyImageHolder image2, @NonNull MyImageHolder image3, @NonNull MyImageHolder image4,
      @NonNull MyImageHolder image5, @NonNull MyImageHolder image6, @NonNull RecyclerView imageList,
      @NonNull AppCompatImageView reviewImage, @NonNull MaterialTextView showVariantImages,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.imageList = imageList;
    this.reviewImage = reviewImage;
    this.showVariantImages = showVariantImages;
    this.submitButton = submitButton;
  }

  @NonNull
  public static CatalogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new tree detached. When parent is not null it only supplies layout
    // parameters, and the caller must add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_catalog_image, parent, false);
    // id is set before every lookup, so when a check breaks out it still holds the id that failed,
    // and the code after the block turns that id into the error message.
    int id;
    // Each null check breaks out of this labelled block, so reaching the return means all fourteen
    // lookups found their view.
    missingId: {
      id = R.id.image1;
      MyImageHolder image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      MyImageHolder image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      MyImageHolder image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      MyImageHolder image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      MyImageHolder image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      MyImageHolder image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      // Removing this view, note, subTitle or titleDesc from the layout makes inflate throw, even
      // though the binding stores none of them.
      id = R.id.imageGuideLines;
      MyUnderLineTextView imageGuideLines = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideLines == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.note;
      MaterialTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.reviewImage;
      AppCompatImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.show_variantImages;
      MaterialTextView showVariantImages = ViewBindings.findChildViewById(rootView, id);
      if (showVariantImages == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      MaterialTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // raises ClassCastException here, after every child was found.
      return new CatalogImageBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, image6, imageList, reviewImage, showVariantImages, submitButton);
    }
    // Example: with image1 to image6 present but imageGuideLines absent, id still holds
    // R.id.imageGuideLines here, so the exception text is the prefix followed by that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
