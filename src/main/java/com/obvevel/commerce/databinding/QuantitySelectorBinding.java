/*
 * Inflates a quantity stepper layout and binds its edit field, decrement and increment buttons, a
 * delete image and a label; the ConstraintLayout root is also stored as contentLayout. inflate
 * creates the tree, adds it to the given parent if there is one, then looks up five children in a
 * fixed order inside a labeled block. The first null lookup breaks out to a NullPointerException
 * naming that view's resource. If all are found, the constructor stores them and getRoot returns
 * the root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class QuantitySelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText quantityInput;

  @NonNull
  public final AppCompatImageButton decrementButton;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageButton incrementButton;

  @NonNull
  public final AppCompatTextView labelText;

  public QuantitySelectorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText quantityInput,
      @NonNull AppCompatImageButton decrementButton, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatImageButton incrementButton, @NonNull AppCompatTextView labelText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.quantityInput = quantityInput;
    this.decrementButton = decrementButton;
    this.deleteImage = deleteImage;
    this.incrementButton = incrementButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null. In that case the returned root is not attached anywhere, and the caller
   * decides where it goes.
   */
  @NonNull
  public static QuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it yet. The add happens in the step below.
    View rootView = inflater.inflate(R.layout.view_quantity, parent, false);
    // When parent is non-null, the view is attached before the child lookups. If a required child
    // is missing and the exception follows, the view is already in parent.
    if (parent != null) {
      parent.addView(rootView);
    }
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root that is not a ConstraintLayout
      // fails with ClassCastException after it has already been added to parent.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The order is quantity, decrement, delete, increment, label. Only the first missing view is
      // reported.
      id = R.id.editTextQuantity;
      AppCompatEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.imgDecrement;
      AppCompatImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgIncrement;
      AppCompatImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new QuantitySelectorBinding((ConstraintLayout) rootView, contentLayout, quantityInput,
          decrementButton, deleteImage, incrementButton, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
