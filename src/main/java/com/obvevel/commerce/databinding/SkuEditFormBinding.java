/*
 * Binds a SKU edit form on a ConstraintLayout root: a delete image, input fields for SKU id, EAN,
 * MOQ, MRP and selling price, a title, a publish status text and an underlined repeat text. bind
 * searches twelve children in a fixed order. It builds the binding only when all of them exist,
 * and otherwise throws with the first missing view's resource name. Besides the views kept as
 * fields, the card, the dynamic views holder and the properties RecyclerView must also be present
 * for bind to succeed.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class SkuEditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final TextInputEditText eanInput;

  @NonNull
  public final TextInputEditText moqInput;

  @NonNull
  public final TextInputEditText mrpInput;

  @NonNull
  public final MaterialTextView publishStatus;

  @NonNull
  public final MyUnderLineTextView repeatText;

  @NonNull
  public final TextInputEditText sellingPriceInput;

  @NonNull
  public final TextInputEditText skuIdInput;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The five TextInputEditText arguments share a type, and so do the two MaterialTextView ones;
   * keep the order eanInput, moqInput, mrpInput, publishStatus, repeatText, sellingPriceInput,
   * skuIdInput, titleText, since a swap compiles and wires inputs to the wrong fields.
   */
  public SkuEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull TextInputEditText eanInput,
      @NonNull TextInputEditText moqInput, @NonNull TextInputEditText mrpInput,
      @NonNull MaterialTextView publishStatus, @NonNull MyUnderLineTextView repeatText,
      @NonNull TextInputEditText sellingPriceInput, @NonNull TextInputEditText skuIdInput,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.eanInput = eanInput;
    this.moqInput = moqInput;
    this.mrpInput = mrpInput;
    this.publishStatus = publishStatus;
    this.repeatText = repeatText;
    this.sellingPriceInput = sellingPriceInput;
    this.skuIdInput = skuIdInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuEditFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // cardSkuLayout is searched first, so its absence is the one reported even when several
      // later views are missing too.
      id = R.id.cardSkuLayout;
      CardView cardSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSkuLayout == null) {
        break missingId;
      }

      // Layout ids differ from field names: delete becomes deleteButton, eanEdit becomes eanInput
      // and textTitle becomes titleText, so search the layout by these R.id names.
      id = R.id.delete;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dynamicViewsHolder;
      LinearLayout dynamicViewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dynamicViewsHolder == null) {
        break missingId;
      }

      id = R.id.eanEdit;
      TextInputEditText eanInput = ViewBindings.findChildViewById(rootView, id);
      if (eanInput == null) {
        break missingId;
      }

      id = R.id.moqEdit;
      TextInputEditText moqInput = ViewBindings.findChildViewById(rootView, id);
      if (moqInput == null) {
        break missingId;
      }

      id = R.id.mrpEdit;
      TextInputEditText mrpInput = ViewBindings.findChildViewById(rootView, id);
      if (mrpInput == null) {
        break missingId;
      }

      id = R.id.publishStatus;
      MaterialTextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      // Like the card and the holder, this RecyclerView must exist in the layout, or bind throws
      // naming recyclerViewProperties.
      id = R.id.recyclerViewProperties;
      RecyclerView recyclerViewProperties = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProperties == null) {
        break missingId;
      }

      id = R.id.repeatText;
      MyUnderLineTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.sellingPriceEdit;
      TextInputEditText sellingPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceInput == null) {
        break missingId;
      }

      id = R.id.skuIdEdit;
      TextInputEditText skuIdInput = ViewBindings.findChildViewById(rootView, id);
      if (skuIdInput == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after all twelve lookups, so a root that is not a ConstraintLayout
      // then throws ClassCastException instead of the missing-view message.
      return new SkuEditFormBinding((ConstraintLayout) rootView, deleteButton, eanInput, moqInput,
          mrpInput, publishStatus, repeatText, sellingPriceInput, skuIdInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
