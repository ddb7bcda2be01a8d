/*
 * Wraps an address row layout: bind looks up seven required child views (one image, six text
 * views) under a given root, also requires two border views to exist, and builds an instance that
 * holds final references to the seven kept views and the root. Lookups run in a fixed order and
 * stop at the first miss, which is reported as a NullPointerException naming that view's resource.
 * The fields never change after construction, and getRoot returns the ConstraintLayout the binding
 * was built from.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView addressStatusText;

  @NonNull
  public final MaterialTextView defaultText;

  @NonNull
  public final MaterialTextView editText;

  @NonNull
  public final MaterialTextView operationalTitleText;

  @NonNull
  public final MaterialTextView statusActionText;

  /**
   * Only assigns fields; unlike bind, it does no lookup or presence check on what it is given.
   */
  public AddressItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView addressStatusText,
      @NonNull MaterialTextView defaultText,
      @NonNull MaterialTextView editText,
      @NonNull MaterialTextView operationalTitleText,
      @NonNull MaterialTextView statusActionText) {
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.addressText = addressText;
    this.addressStatusText = addressStatusText;
    this.defaultText = defaultText;
    this.editText = editText;
    this.operationalTitleText = operationalTitleText;
    this.statusActionText = statusActionText;
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      // Each step sets id before its lookup, and a null result breaks out with id naming that
      // view, so the first missing view in this order is the one reported.
      id = R.id.imgStatusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txtAddressStatus;
      MaterialTextView addressStatusText = ViewBindings.findChildViewById(rootView, id);
      if (addressStatusText == null) {
        break missingId;
      }

      id = R.id.txtDefault;
      MaterialTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txtOperationalTitle;
      MaterialTextView operationalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (operationalTitleText == null) {
        break missingId;
      }

      id = R.id.txtStatusAction;
      MaterialTextView statusActionText = ViewBindings.findChildViewById(rootView, id);
      if (statusActionText == null) {
        break missingId;
      }

      // The border views are only checked for presence, not kept
      id = R.id.vwBorder1;
      View vwBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (vwBorder1 == null) {
        break missingId;
      }

      id = R.id.vwBorder2;
      View vwBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (vwBorder2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout; any other root type fails here with ClassCastException, not the
      // missing-view message.
      return new AddressItemBinding((ConstraintLayout) rootView, statusIcon, addressText,
          addressStatusText, defaultText, editText, operationalTitleText, statusActionText);
    }
    // Example: if txtAddress is absent, id still equals R.id.txtAddress, getResourceName turns it
    // into its package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root stored at construction, which bind takes from its rootView argument.
    return rootLayout;
  }
}
