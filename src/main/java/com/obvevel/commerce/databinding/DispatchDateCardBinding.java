/*
 * Binds a card of address and dispatch-date views to a CardView root through the static bind
 * method. bind looks up each required child by resource ID in a fixed order, stops at the first
 * one that is absent, and throws with that view's resource name. When every lookup succeeds, it
 * passes the CardView and seven child views to the constructor. getRoot returns that same
 * CardView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyDate;

public final class DispatchDateCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView btnChangeAddress;

  @NonNull
  public final MaterialTextView textDeliverTo;

  /**
   * A MyDate view, found under R.id.dispatchDate during bind.
   */
  @NonNull
  public final MyDate eStartDate;

  @NonNull
  public final MaterialTextView dispatchDateText;

  @NonNull
  public final LinearLayout dispatchLayout;

  @NonNull
  public final LinearLayout expectedDispatchLayout;

  public DispatchDateCardBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView textAddress, @NonNull MaterialTextView btnChangeAddress,
      @NonNull MaterialTextView textDeliverTo, @NonNull MyDate eStartDate,
      @NonNull MaterialTextView dispatchDateText, @NonNull LinearLayout dispatchLayout,
      @NonNull LinearLayout expectedDispatchLayout) {
    this.rootView = rootView;
    this.textAddress = textAddress;
    this.btnChangeAddress = btnChangeAddress;
    this.textDeliverTo = textDeliverTo;
    this.eStartDate = eStartDate;
    this.dispatchDateText = dispatchDateText;
    this.dispatchLayout = dispatchLayout;
    this.expectedDispatchLayout = expectedDispatchLayout;
  }

  /**
   * Turns an already inflated card into a binding. Every lookup below must return non-null for a
   * binding to be returned, so the layout behind rootView has to contain all eleven IDs checked
   * here.
   */
  @NonNull
  public static DispatchDateCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight past the return to the throw. At that
    // point id still holds the ID that failed, so the message names the first missing view rather
    // than the last one checked.
    missingId: {
      id = R.id.addressText;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddress;
      MaterialTextView btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.deliverTo;
      MaterialTextView textDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (textDeliverTo == null) {
        break missingId;
      }

      id = R.id.dispatchDate;
      MyDate eStartDate = ViewBindings.findChildViewById(rootView, id);
      if (eStartDate == null) {
        break missingId;
      }

      id = R.id.dispatch_date_text;
      MaterialTextView dispatchDateText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDateText == null) {
        break missingId;
      }

      id = R.id.dispatch_layout;
      LinearLayout dispatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispatchLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_text;
      MaterialTextView dispatchText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchText == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a CardView throws ClassCastException
      // here, before the last four IDs are checked, while a view missing earlier is still reported
      // as missing first.
      CardView rootView2 = (CardView) rootView;
      id = R.id.expected_dispatch_layout;
      LinearLayout expectedDispatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (expectedDispatchLayout == null) {
        break missingId;
      }

      id = R.id.expected_dispatch_text;
      MaterialTextView expectedDispatchText = ViewBindings.findChildViewById(rootView, id);
      if (expectedDispatchText == null) {
        break missingId;
      }

      id = R.id.textNoteHeader;
      MaterialTextView textNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNoteHeader == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all eleven checks passed, so every argument here is non-null.
      return new DispatchDateCardBinding(rootView2, textAddress, btnChangeAddress,
          textDeliverTo, eStartDate, dispatchDateText, dispatchLayout, expectedDispatchLayout);
    }
    // Reached only through break. getResourceName turns the int ID into "package:id/name" form,
    // for example ending in "id/textDeliverTo" when that check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is what callers see for a layout missing any
    // required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
