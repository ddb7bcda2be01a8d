/*
 * Binds an already inflated view tree rooted in a FrameLayout, keeping an edit button and a nested
 * ProductCardBinding4 built over the detailsHolder child. bind checks three ids in order and
 * throws NullPointerException naming the first missing one instead of returning a partial binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class DetailsEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ProductCardBinding4 detailsHolder;

  public DetailsEditBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton editButton,
      @NonNull ProductCardBinding4 detailsHolder) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.detailsHolder = detailsHolder;
  }

  /**
   * rootView must already be inflated, and its root must be a FrameLayout for the cast at the end
   * to succeed.
   */
  @NonNull
  public static DetailsEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEditAndPublish;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.detailsHolder;
      View detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }
      // The nested binding is built as soon as its holder is found, so any exception from
      // ProductCardBinding4.bind leaves this method before divider is looked up.
      ProductCardBinding4 binding_detailsHolder = ProductCardBinding4.bind(detailsHolder);

      // divider has to be present for bind to return, even though no field of the binding holds
      // it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DetailsEditBinding((FrameLayout) rootView, editButton, binding_detailsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
