/*
 * Binds a selectable product row whose FrameLayout root holds publish and quick-edit buttons, a
 * radio button, a selector view and an included details layout wrapped in its own
 * ProductCardBinding4. bind walks the children under an already inflated root in a fixed order and
 * builds the nested binding from its holder. It then either returns a filled instance or throws
 * NullPointerException naming the first missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class PublishItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton publishButton;

  @NonNull
  public final MaterialButton quickEditButton;

  @NonNull
  public final ProductCardBinding4 detailsBinding;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View itemSelector;

  public PublishItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton publishButton,
      @NonNull MaterialButton quickEditButton, @NonNull ProductCardBinding4 detailsBinding,
      @NonNull RadioButton radioButton, @NonNull View itemSelector) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.quickEditButton = quickEditButton;
    this.detailsBinding = detailsBinding;
    this.radioButton = radioButton;
    this.itemSelector = itemSelector;
  }

  @NonNull
  public static PublishItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block with id set skips the return and lands on the error path,
    // so no lookups are made after the first missing view.
    missingId: {
      MaterialButton publishButton = ViewBindings.findChildViewById(rootView, R.id.btnPublish);
      if (publishButton == null) {
        id = R.id.btnPublish;
        break missingId;
      }

      MaterialButton quickEditButton = ViewBindings.findChildViewById(rootView, R.id.btnQuickEdit);
      if (quickEditButton == null) {
        id = R.id.btnQuickEdit;
        break missingId;
      }

      View detailsHolder = ViewBindings.findChildViewById(rootView, R.id.detailsHolder);
      if (detailsHolder == null) {
        id = R.id.detailsHolder;
        break missingId;
      }
      // The nested binding is built as soon as its holder is found, so a view missing inside the
      // holder fails in that call before divider, radioBtn and viewItemSelector are checked.
      ProductCardBinding4 detailsBinding = ProductCardBinding4.bind(detailsHolder);

      // divider must be present for bind to succeed, but it is not passed to the constructor or
      // kept in any field.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioBtn);
      if (radioButton == null) {
        id = R.id.radioBtn;
        break missingId;
      }

      View itemSelector = ViewBindings.findChildViewById(rootView, R.id.viewItemSelector);
      if (itemSelector == null) {
        id = R.id.viewItemSelector;
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException here.
      return new PublishItemBinding((FrameLayout) rootView, publishButton, quickEditButton,
          detailsBinding, radioButton, itemSelector);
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
