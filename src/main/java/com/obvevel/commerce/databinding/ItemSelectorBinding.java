/*
 * Binds a FrameLayout row holding a radio button, preview and quick edit buttons, a selector view
 * and a nested details section. bind looks the views up in order and stops with a
 * NullPointerException naming the first missing id. The detailsHolder view is wrapped by
 * ProductCardBinding4.bind before the remaining lookups run. getRoot returns the FrameLayout.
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

public final class ItemSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPreivew;

  @NonNull
  public final MaterialButton btnQuickEdit;

  /**
   * A nested binding rather than a plain view; its root is the view found under
   * R.id.detailsHolder.
   */
  @NonNull
  public final ProductCardBinding4 detailsHolder;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final View viewItemSelector;

  public ItemSelectorBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPreivew,
      @NonNull MaterialButton btnQuickEdit, @NonNull ProductCardBinding4 detailsHolder,
      @NonNull RadioButton radioBtn, @NonNull View viewItemSelector) {
    this.rootView = rootView;
    this.btnPreivew = btnPreivew;
    this.btnQuickEdit = btnQuickEdit;
    this.detailsHolder = detailsHolder;
    this.radioBtn = radioBtn;
    this.viewItemSelector = viewItemSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPreivew;
      MaterialButton btnPreivew = ViewBindings.findChildViewById(rootView, id);
      if (btnPreivew == null) {
        break missingId;
      }

      id = R.id.btnQuickEdit;
      MaterialButton btnQuickEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickEdit == null) {
        break missingId;
      }

      id = R.id.detailsHolder;
      View detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }
      // Runs as soon as detailsHolder is found. Whatever this call throws surfaces before divider,
      // radioBtn or viewItemSelector are checked.
      ProductCardBinding4 binding_detailsHolder = ProductCardBinding4.bind(detailsHolder);

      // divider must exist for bind to succeed but is not stored.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.viewItemSelector;
      View viewItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSelector == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast happens only after every lookup has passed.
      return new ItemSelectorBinding((FrameLayout) rootView, btnPreivew, btnQuickEdit,
          binding_detailsHolder, radioBtn, viewItemSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
