/*
 * Inflates the view_quantity_small layout and binds its quantity edit field, increment and
 * decrement buttons, delete image and label. inflate does all the work. It inflates without
 * attaching, adds the root to parent when one is given, casts the root to ConstraintLayout, then
 * looks up five ids in order and throws naming the first absent one. The same root is passed for
 * both rootView and contentLayout. There is no bind method, so an instance comes only from inflate
 * or a direct constructor call.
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

public final class QuantityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by inflate this is the same object as rootView, not a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText editQuantity;

  @NonNull
  public final AppCompatImageButton decrementButton;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageButton incrementButton;

  @NonNull
  public final AppCompatTextView label;

  public QuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText editQuantity,
      @NonNull AppCompatImageButton decrementButton, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatImageButton incrementButton, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editQuantity = editQuantity;
    this.decrementButton = decrementButton;
    this.deleteImage = deleteImage;
    this.incrementButton = incrementButton;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params here. Attaching is done by the
    // explicit addView below.
    View rootView = inflater.inflate(R.layout.view_quantity_small, parent, false);
    if (parent != null) {
      // This runs before the child lookups. If one of them fails, the exception is thrown with the
      // inflated view already added to parent.
      parent.addView(rootView);
    }
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editTextQuantity;
      AppCompatEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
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
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // root fills both the rootView and contentLayout parameters.
      return new QuantityBinding(root, root, editQuantity, decrementButton, deleteImage,
          incrementButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
