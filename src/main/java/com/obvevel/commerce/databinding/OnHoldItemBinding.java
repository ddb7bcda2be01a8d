/*
 * Binds a FrameLayout item that holds two MaterialButtons, a text view and a nested product card.
 * bind finds five children in order and checks each for null. For detailsHolder it hands the found
 * view to ProductCardBinding4.bind and keeps that nested binding instead of the raw view. The
 * first missing child ends bind with a NullPointerException naming its ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OnHoldItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPreivew;

  /**
   * bind fills this from the ID btnaction, which is spelled in lower case, unlike the field.
   */
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ProductCardBinding4 detailsHolder;

  @NonNull
  public final MaterialTextView txtItemOnHold;

  public OnHoldItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPreivew,
      @NonNull MaterialButton btnAction, @NonNull ProductCardBinding4 detailsHolder,
      @NonNull MaterialTextView txtItemOnHold) {
    this.rootView = rootView;
    this.btnPreivew = btnPreivew;
    this.btnAction = btnAction;
    this.detailsHolder = detailsHolder;
    this.txtItemOnHold = txtItemOnHold;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnHoldItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPreivew;
      MaterialButton btnPreivew = ViewBindings.findChildViewById(rootView, id);
      if (btnPreivew == null) {
        break missingId;
      }

      id = R.id.btnaction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.detailsHolder;
      View detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }
      // This nested bind runs before divider and txtItemOnHold are looked up, so anything it
      // raises comes before their checks.
      ProductCardBinding4 binding_detailsHolder = ProductCardBinding4.bind(detailsHolder);

      // divider must be present for bind to succeed, although no field holds it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtItemOnHold;
      MaterialTextView txtItemOnHold = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOnHold == null) {
        break missingId;
      }

      return new OnHoldItemBinding((FrameLayout) rootView, btnPreivew, btnAction,
          binding_detailsHolder, txtItemOnHold);
    }
    // Example: if only txtItemOnHold is absent, id is R.id.txtItemOnHold here, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
