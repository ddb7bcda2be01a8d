/*
 * Binds a ConstraintLayout that holds a product image, a product name text and a constraint Group,
 * looking up those three by id in bind. The first id not found ends the lookup and raises a
 * NullPointerException carrying its resource name. Otherwise the root is cast and all four are
 * stored. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

public final class ProductNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group cityGroup;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final AppCompatTextView productNameText;

  public ProductNameBinding(@NonNull ConstraintLayout rootView, @NonNull Group cityGroup,
      @NonNull ShapeableImageView productImage, @NonNull AppCompatTextView productNameText) {
    this.rootView = rootView;
    this.cityGroup = cityGroup;
    this.productImage = productImage;
    this.productNameText = productNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNameBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grpCity;
      Group cityGroup = ViewBindings.findChildViewById(rootView, id);
      if (cityGroup == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.textProductName;
      AppCompatTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      // Reached only when all three views are found. For example, if imgProduct is absent, id
      // stays R.id.imgProduct and textProductName is never looked up.
      return new ProductNameBinding((ConstraintLayout) rootView, cityGroup, productImage,
          productNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
