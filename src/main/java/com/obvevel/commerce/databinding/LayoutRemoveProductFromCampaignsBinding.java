/*
 * Binds a layout with a ConstraintLayout root, two buttons, buttonRemovProduct and buttonCancel,
 * and two images, imgCancleDialogbox and imgProductImage. inflate builds it with no parent and
 * passes the root to bind. bind finds the four views in that order and throws on the first one
 * missing.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class LayoutRemoveProductFromCampaignsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRemovProduct;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final AppCompatImageView imgCancleDialogbox;

  @NonNull
  public final AppCompatImageView imgProductImage;

  /**
   * The two MaterialButton and the two AppCompatImageView parameters share types pairwise, so
   * argument order alone decides which field each view lands in; bind passes them in field order.
   */
  public LayoutRemoveProductFromCampaignsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRemovProduct, @NonNull MaterialButton buttonCancel,
      @NonNull AppCompatImageView imgCancleDialogbox,
      @NonNull AppCompatImageView imgProductImage) {
    this.rootView = rootView;
    this.buttonRemovProduct = buttonRemovProduct;
    this.buttonCancel = buttonCancel;
    this.imgCancleDialogbox = imgCancleDialogbox;
    this.imgProductImage = imgProductImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveProductFromCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout_ attributes get no LayoutParams,
    // so the caller places getRoot() in a dialog or container.
    View root = inflater.inflate(R.layout.layout_remove_product_from_campaigns, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveProductFromCampaignsBinding bind(@NonNull View rootView) {
    // id holds the last lookup. For example, when only imgProductImage is absent, the first three
    // resolve and the exception names imgProductImage.
    int id;
    missingId: {
      id = R.id.buttonRemovProduct;
      MaterialButton buttonRemovProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemovProduct == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.imgCancleDialogbox;
      AppCompatImageView imgCancleDialogbox = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleDialogbox == null) {
        break missingId;
      }

      id = R.id.imgProductImage;
      AppCompatImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProductImage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new LayoutRemoveProductFromCampaignsBinding((ConstraintLayout) rootView,
          buttonRemovProduct, buttonCancel, imgCancleDialogbox, imgProductImage);
    }
    // getResourceName makes the message show the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
