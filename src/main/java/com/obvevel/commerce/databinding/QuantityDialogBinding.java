package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class QuantityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ColorPreviewBinding previewHolder;

  @NonNull
  public final LinearLayout quantityHolder;

  public QuantityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ColorPreviewBinding previewHolder, @NonNull LinearLayout quantityHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.previewHolder = previewHolder;
    this.quantityHolder = quantityHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_quantity and checks every required child, throwing NullPointerException with
   * the first missing ID's name.
   */
  @NonNull
  public static QuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and may be null. The caller
    // must add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_quantity, parent, false);
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      // This view must exist for inflation to succeed, yet it is not kept in a field.
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.previewHolder;
      View previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }
      // The nested binding may itself throw if the included layout lacks its own children.
      ColorPreviewBinding binding_previewHolder = ColorPreviewBinding.bind(previewHolder);

      id = R.id.quantityHolder;
      LinearLayout quantityHolder = ViewBindings.findChildViewById(rootView, id);
      if (quantityHolder == null) {
        break missingId;
      }

      // The root type is checked only here, after all lookups succeed.
      return new QuantityDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          binding_previewHolder, quantityHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
