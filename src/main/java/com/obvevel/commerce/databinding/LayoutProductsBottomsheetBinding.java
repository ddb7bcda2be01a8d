/*
 * Collects the eight child views of layout_products_bottomsheet plus its ConstraintLayout root: a
 * progress bar, a RecyclerView, a text input, three text views, a submit button and an image. Only
 * the three-argument inflate exists. It inflates against parent, optionally attaches, and calls
 * bind. bind resolves the eight children in constructor order and either returns the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutProductsBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar myVariantsProgressbar;

  @NonNull
  public final RecyclerView sellerVariantsList;

  @NonNull
  public final TextInputEditText searchVariantFeild;

  @NonNull
  public final MaterialTextView textSelectAll;

  @NonNull
  public final MaterialTextView textNoProduct;

  @NonNull
  public final MaterialTextView textTotalUnits;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView imgCancleDialogbox;

  /**
   * textSelectAll, textNoProduct and textTotalUnits are adjacent MaterialTextView parameters, so
   * their order must match the fields. A call that swaps them still compiles but wires each field
   * to the wrong view.
   */
  public LayoutProductsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar myVariantsProgressbar, @NonNull RecyclerView sellerVariantsList,
      @NonNull TextInputEditText searchVariantFeild, @NonNull MaterialTextView textSelectAll,
      @NonNull MaterialTextView textNoProduct, @NonNull MaterialTextView textTotalUnits,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatImageView imgCancleDialogbox) {
    this.rootView = rootView;
    this.myVariantsProgressbar = myVariantsProgressbar;
    this.sellerVariantsList = sellerVariantsList;
    this.searchVariantFeild = searchVariantFeild;
    this.textSelectAll = textSelectAll;
    this.textNoProduct = textNoProduct;
    this.textTotalUnits = textTotalUnits;
    this.btnSubmit = btnSubmit;
    this.imgCancleDialogbox = imgCancleDialogbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, while false stops inflate from attaching and
    // returning parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_products_bottomsheet, parent, false);
    // Callers passing true must pass a non-null parent, because addView is called on it. With a
    // null parent and false, the root is built detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsBottomsheetBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the eight lookups, so after any break it names the view
    // that failed. For example, with searchVariantFeild absent, the progress bar and list are
    // found first, the message names searchVariantFeild, and the remaining five are never
    // searched.
    int id;
    missingId: {
      id = R.id.myVariantsProgressbar;
      ProgressBar myVariantsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (myVariantsProgressbar == null) {
        break missingId;
      }

      id = R.id.sellerVariantsList;
      RecyclerView sellerVariantsList = ViewBindings.findChildViewById(rootView, id);
      if (sellerVariantsList == null) {
        break missingId;
      }

      id = R.id.searchVariantFeild;
      TextInputEditText searchVariantFeild = ViewBindings.findChildViewById(rootView, id);
      if (searchVariantFeild == null) {
        break missingId;
      }

      id = R.id.textSelectAll;
      MaterialTextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAll == null) {
        break missingId;
      }

      id = R.id.textNoProduct;
      MaterialTextView textNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (textNoProduct == null) {
        break missingId;
      }

      id = R.id.textTotalUnits;
      MaterialTextView textTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (textTotalUnits == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgCancleDialogbox;
      AppCompatImageView imgCancleDialogbox = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleDialogbox == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded. The root cast requires a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new LayoutProductsBottomsheetBinding((ConstraintLayout) rootView,
          myVariantsProgressbar, sellerVariantsList, searchVariantFeild, textSelectAll,
          textNoProduct, textTotalUnits, btnSubmit, imgCancleDialogbox);
    }
    // Reached only from a break; the resource name replaces the raw int, so the error identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
