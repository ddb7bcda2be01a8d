/*
 * Binds a warehouse card from a MaterialCardView root. bind finds a status container, an address
 * icon background and four text views by id. It keeps the four text views and returns a binding
 * whose getRoot is the card. The first lookup that returns null ends the search and raises a
 * NullPointerException with that id's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class WarehouseCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialTextView inactiveStatus;

  @NonNull
  public final MaterialTextView apobStatus;

  @NonNull
  public final MaterialTextView warehouseAddress;

  @NonNull
  public final MaterialTextView warehouseName;

  public WarehouseCardBinding(@NonNull MaterialCardView root,
      @NonNull MaterialTextView inactiveStatus, @NonNull MaterialTextView apobStatus,
      @NonNull MaterialTextView warehouseAddress, @NonNull MaterialTextView warehouseName) {
    this.root = root;
    this.inactiveStatus = inactiveStatus;
    this.apobStatus = apobStatus;
    this.warehouseAddress = warehouseAddress;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WarehouseCardBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // llWarehouseStatus and rlAddressIconBack are checked only for presence and are not stored.
      // Missing either one still fails bind before any text view is looked up.
      id = R.id.llWarehouseStatus;
      LinearLayout llWarehouseStatus = ViewBindings.findChildViewById(root, id);
      if (llWarehouseStatus == null) {
        break missingId;
      }

      id = R.id.rlAddressIconBack;
      RelativeLayout rlAddressIconBack = ViewBindings.findChildViewById(root, id);
      if (rlAddressIconBack == null) {
        break missingId;
      }

      id = R.id.tvInactiveStatus;
      MaterialTextView inactiveStatus = ViewBindings.findChildViewById(root, id);
      if (inactiveStatus == null) {
        break missingId;
      }

      // apobStatus is filled from txtAPOBStatus. The other fields likewise come from
      // tvInactiveStatus, txtWareHouseAddress and txtWareHouseName.
      id = R.id.txtAPOBStatus;
      MaterialTextView apobStatus = ViewBindings.findChildViewById(root, id);
      if (apobStatus == null) {
        break missingId;
      }

      id = R.id.txtWareHouseAddress;
      MaterialTextView warehouseAddress = ViewBindings.findChildViewById(root, id);
      if (warehouseAddress == null) {
        break missingId;
      }

      id = R.id.txtWareHouseName;
      MaterialTextView warehouseName = ViewBindings.findChildViewById(root, id);
      if (warehouseName == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a MaterialCardView passes the
      // checks and then throws ClassCastException.
      return new WarehouseCardBinding((MaterialCardView) root, inactiveStatus, apobStatus,
          warehouseAddress, warehouseName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
