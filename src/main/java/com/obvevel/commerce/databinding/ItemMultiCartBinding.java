/*
 * Binds a per-seller cart row: bind looks up eight required children of a given view by ID, in a
 * fixed order, and wraps them with the root in one object. The first lookup that finds nothing
 * stops the chain and raises a NullPointerException naming that ID. Fields are final and set once,
 * so a binding always reflects the views present when bind ran.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemMultiCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox sellerCheckBox;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final MaterialTextView slabMessage;

  @NonNull
  public final AppCompatImageView movIcon;

  @NonNull
  public final MaterialTextView movMessage;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialButton viewSlabsButton;

  public ItemMultiCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox sellerCheckBox, @NonNull RecyclerView productsRecycler,
      @NonNull MaterialTextView slabMessage, @NonNull AppCompatImageView movIcon,
      @NonNull MaterialTextView movMessage, @NonNull AppCompatImageView errorIcon,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialButton viewSlabsButton) {
    this.rootView = rootView;
    this.sellerCheckBox = sellerCheckBox;
    this.productsRecycler = productsRecycler;
    this.slabMessage = slabMessage;
    this.movIcon = movIcon;
    this.movMessage = movMessage;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.viewSlabsButton = viewSlabsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Wraps an already inflated view; nothing is inflated or attached here. Each lookup searches the
   * descendants of rootView by ID.
   */
  @NonNull
  public static ItemMultiCartBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id left
    // at the lookup that failed; if both movIcon and errorMessage are absent, only movIcon is
    // named.
    missingId: {
      id = R.id.sellerCheckBox;
      // The generic lookup casts at this assignment, so a child with this ID of another view class
      // throws ClassCastException rather than giving null.
      MaterialCheckBox sellerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sellerCheckBox == null) {
        break missingId;
      }

      id = R.id.productsRecycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.slabMessage;
      MaterialTextView slabMessage = ViewBindings.findChildViewById(rootView, id);
      if (slabMessage == null) {
        break missingId;
      }

      id = R.id.movIcon;
      AppCompatImageView movIcon = ViewBindings.findChildViewById(rootView, id);
      if (movIcon == null) {
        break missingId;
      }

      id = R.id.movMessage;
      MaterialTextView movMessage = ViewBindings.findChildViewById(rootView, id);
      if (movMessage == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.viewSlabsButton;
      MaterialButton viewSlabsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSlabsButton == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMultiCartBinding((ConstraintLayout) rootView, sellerCheckBox,
          productsRecycler, slabMessage, movIcon, movMessage, errorIcon, errorMessage,
          viewSlabsButton);
    }
    // getResourceName turns the int ID into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
