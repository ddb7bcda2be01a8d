/*
 * Binds an already-inflated order-bucket row. bind requires four child ids under the root, keeps
 * the type image and two texts, and casts the root to a constraint layout. If a lookup fails, it
 * throws a NullPointerException naming the first absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderBucketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView orderTypeImage;

  @NonNull
  public final MaterialTextView subHeaderText;

  @NonNull
  public final MaterialTextView titleOrderBucket;

  public OrderBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView orderTypeImage, @NonNull MaterialTextView subHeaderText,
      @NonNull MaterialTextView titleOrderBucket) {
    this.rootView = rootView;
    this.orderTypeImage = orderTypeImage;
    this.subHeaderText = subHeaderText;
    this.titleOrderBucket = titleOrderBucket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBucketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // imgArrow must be present but is not stored in any field; removing it from the layout makes
      // every bind call throw with its id, even though nothing reads it.
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgOrderType;
      // The lookup's generic return type means a view with this id that is not an
      // AppCompatImageView throws ClassCastException here instead of reaching the missing-view
      // branch.
      AppCompatImageView orderTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeImage == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      MaterialTextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.titleOrderBucket;
      MaterialTextView titleOrderBucket = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderBucket == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a wrong root type is reported only
      // once every required child exists.
      return new OrderBucketBinding((ConstraintLayout) rootView, orderTypeImage, subHeaderText,
          titleOrderBucket);
    }
    // For a layout without subHeaderText the thrown message ends with ":id/subHeaderText", because
    // getResourceName returns the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
