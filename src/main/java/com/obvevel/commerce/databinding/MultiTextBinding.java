/*
 * Binds a ConstraintLayout holding an icon and five text views to final fields. bind looks up six
 * child ids in the order the constructor takes them and throws a NullPointerException naming the
 * first one missing. Otherwise it casts the root and builds the binding.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MultiTextBinding implements ViewBinding {
  /**
   * The root is stored as layout, not rootView, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView truckTypeText;

  @NonNull
  public final MaterialTextView truckNumberText;

  @NonNull
  public final MaterialTextView driverNameText;

  @NonNull
  public final MaterialTextView driverNumberText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * icon is the fourth parameter, between truckNumberText and driverNameText, not last as among the
   * fields. Five MaterialTextView parameters share a type, so misordered text views still compile.
   */
  public MultiTextBinding(@NonNull ConstraintLayout layout,
      @NonNull MaterialTextView truckTypeText, @NonNull MaterialTextView truckNumberText,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView driverNameText,
      @NonNull MaterialTextView driverNumberText, @NonNull MaterialTextView labelText) {
    this.layout = layout;
    this.truckTypeText = truckTypeText;
    this.truckNumberText = truckNumberText;
    this.driverNameText = driverNameText;
    this.driverNumberText = driverNumberText;
    this.labelText = labelText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns layout, the same view given to the constructor as its first argument.
    return layout;
  }

  @NonNull
  public static MultiTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id shares its field's name, and lookups follow constructor order. With truckTypeText
      // present and truckNumberText absent, the error names truckNumberText even if later ids are
      // also missing.
      id = R.id.truckTypeText;
      MaterialTextView truckTypeText = ViewBindings.findChildViewById(rootView, id);
      if (truckTypeText == null) {
        break missingId;
      }

      id = R.id.truckNumberText;
      MaterialTextView truckNumberText = ViewBindings.findChildViewById(rootView, id);
      if (truckNumberText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      MaterialTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.driverNumberText;
      MaterialTextView driverNumberText = ViewBindings.findChildViewById(rootView, id);
      if (driverNumberText == null) {
        break missingId;
      }

      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; other root types throw
      // ClassCastException after every lookup has passed.
      return new MultiTextBinding((ConstraintLayout) rootView, truckTypeText, truckNumberText, icon, driverNameText, driverNumberText, labelText);
    }
    // id still holds whichever lookup broke out, and getResourceName renders it as a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
