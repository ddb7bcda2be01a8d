/*
 * Binds the views of a quantity and price editing card whose root is a CardView. The static bind
 * method takes a root that is already inflated and resolves each required child by ID. Only after
 * that does it call the constructor, which stores ten of those views, and getRoot hands back the
 * CardView. Lookups run in a fixed order and stop at the first absent view, so a layout missing
 * several IDs reports only the earliest one in that order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class QuantityEditBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageMinus;

  @NonNull
  public final AppCompatImageView imagePlus;

  /**
   * A Group has no children of its own; changing its visibility affects every view it references.
   */
  @NonNull
  public final Group priceEditLayout;

  @NonNull
  public final MaterialTextView textNumber;

  /**
   * Holds text input, so its content comes back from getText as an Editable, not as a number.
   */
  @NonNull
  public final AppCompatEditText textPriceValue;

  @NonNull
  public final MaterialTextView textQuantity;

  @NonNull
  public final AppCompatEditText textQuantityEdit;

  @NonNull
  public final MaterialTextView textSetTotal;

  @NonNull
  public final MaterialTextView textUom;

  /**
   * Arguments map one to one onto fields of the same name. Several share the MaterialTextView or
   * AppCompatEditText type, so a swapped pair would compile but cross the views.
   */
  public QuantityEditBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageMinus,
      @NonNull AppCompatImageView imagePlus, @NonNull Group priceEditLayout,
      @NonNull MaterialTextView textNumber, @NonNull AppCompatEditText textPriceValue,
      @NonNull MaterialTextView textQuantity, @NonNull AppCompatEditText textQuantityEdit,
      @NonNull MaterialTextView textSetTotal, @NonNull MaterialTextView textUom) {
    this.rootView = rootView;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.priceEditLayout = priceEditLayout;
    this.textNumber = textNumber;
    this.textPriceValue = textPriceValue;
    this.textQuantity = textQuantity;
    this.textQuantityEdit = textQuantityEdit;
    this.textSetTotal = textSetTotal;
    this.textUom = textUom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when all twelve IDs checked below resolve under rootView and rootView is a
   * CardView; otherwise it throws.
   */
  @NonNull
  public static QuantityEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out here with id still set to the ID just tried, so the code after
    // the block can name that view.
    missingId: {
      id = R.id.barrierItem;
      Barrier barrierItem = ViewBindings.findChildViewById(rootView, id);
      if (barrierItem == null) {
        break missingId;
      }

      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      AppCompatImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.imagePlus;
      AppCompatImageView imagePlus = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.priceEditLayout;
      Group priceEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceEditLayout == null) {
        break missingId;
      }

      id = R.id.textNumber;
      MaterialTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textPriceValue;
      AppCompatEditText textPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (textPriceValue == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      MaterialTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.textQuantityEdit;
      AppCompatEditText textQuantityEdit = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityEdit == null) {
        break missingId;
      }

      id = R.id.textRupee;
      MaterialTextView textRupee = ViewBindings.findChildViewById(rootView, id);
      if (textRupee == null) {
        break missingId;
      }

      id = R.id.textSetTotal;
      MaterialTextView textSetTotal = ViewBindings.findChildViewById(rootView, id);
      if (textSetTotal == null) {
        break missingId;
      }

      id = R.id.textUom;
      MaterialTextView textUom = ViewBindings.findChildViewById(rootView, id);
      if (textUom == null) {
        break missingId;
      }

      // The cast expects the root to be a CardView; any other root type raises ClassCastException
      // here, after every lookup has passed.
      return new QuantityEditBinding((CardView) rootView, imageMinus, imagePlus, priceEditLayout,
          textNumber, textPriceValue, textQuantity, textQuantityEdit, textSetTotal, textUom);
    }
    // getResourceName turns the numeric ID into its package-qualified name, in the form
    // package:id/entry, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
