/*
 * Binds an item row layout. bind requires six children by id under the root, in a fixed order, and
 * the constructor keeps three of them, the item image and the two set texts, alongside the root.
 * Once built, the object exposes these fields and returns the root from getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

/**
 * View binding for an item row with an image, a set title and the set sizes.
 */
public final class SetDetailsItemviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView setSizesText;

  @NonNull
  public final AppCompatTextView setTitleText;

  public SetDetailsItemviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatTextView setSizesText,
      @NonNull AppCompatTextView setTitleText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.setSizesText = setSizesText;
    this.setTitleText = setTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The first lookup that returns null breaks out with id still set to that view. For example, if
   * txtSetSizes is absent after imgItem, itemDescriptionHolder and txtAvailableSizeQuantity were
   * found, the exception names txtSetSizes, and neither txtSetTitle nor viewBorder is searched.
   */
  @NonNull
  public static SetDetailsItemviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgItem;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // itemDescriptionHolder, txtAvailableSizeQuantity and viewBorder must be present for bind to
      // succeed, but none is passed to the constructor or kept in a field.
      id = R.id.itemDescriptionHolder;
      ConstraintLayout itemDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.txtAvailableSizeQuantity;
      AppCompatTextView txtAvailableSizeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableSizeQuantity == null) {
        break missingId;
      }

      id = R.id.txtSetSizes;
      AppCompatTextView setSizesText = ViewBindings.findChildViewById(rootView, id);
      if (setSizesText == null) {
        break missingId;
      }

      id = R.id.txtSetTitle;
      AppCompatTextView setTitleText = ViewBindings.findChildViewById(rootView, id);
      if (setTitleText == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only after all six lookups pass. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new SetDetailsItemviewBinding((ConstraintLayout) rootView, itemImage, setSizesText,
          setTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
