/*
 * Inflates the order status layout and exposes its children as typed final fields. inflate builds
 * the view tree without attaching it to the parent, then looks up each required child in a fixed
 * order. The first absent id aborts with a NullPointerException naming it, so a returned binding
 * never holds a partial set of views. The constructor alone stores views and performs no checks.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderStatusAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnTrackLink;

  @NonNull
  public final MaterialTextView currentOrderStatusText;

  @NonNull
  public final MaterialTextView dateTimeTxt;

  @NonNull
  public final View statusDot;

  @NonNull
  public final View statusLine;

  @NonNull
  public final View statusLineSeller;

  @NonNull
  public final MaterialTextView statusMessageForOrder;

  @NonNull
  public final MaterialTextView textDate;

  @NonNull
  public final MaterialTextView viewOrderHistory;

  /**
   * statusDot, statusLine and statusLineSeller are typed only as View, so callers can change
   * visibility or background but need a cast for anything more specific.
   */
  public OrderStatusAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnTrackLink, @NonNull MaterialTextView currentOrderStatusText,
      @NonNull MaterialTextView dateTimeTxt, @NonNull View statusDot, @NonNull View statusLine,
      @NonNull View statusLineSeller, @NonNull MaterialTextView statusMessageForOrder,
      @NonNull MaterialTextView textDate, @NonNull MaterialTextView viewOrderHistory) {
    this.rootView = rootView;
    this.btnTrackLink = btnTrackLink;
    this.currentOrderStatusText = currentOrderStatusText;
    this.dateTimeTxt = dateTimeTxt;
    this.statusDot = statusDot;
    this.statusLine = statusLine;
    this.statusLineSeller = statusLineSeller;
    this.statusMessageForOrder = statusMessageForOrder;
    this.textDate = textDate;
    this.viewOrderHistory = viewOrderHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null; it is passed to the inflater only to supply layout params for the root.
   * Because attachToRoot is false, the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OrderStatusAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.order_status_adapter, parent, false);
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.barrierText;
      Barrier barrierText = ViewBindings.findChildViewById(rootView, id);
      if (barrierText == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first failure, so a layout missing both
      // btnTrackLink and textDate reports only btnTrackLink.
      id = R.id.btnTrackLink;
      ConstraintLayout btnTrackLink = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackLink == null) {
        break missingId;
      }

      id = R.id.currentOrderStatusText;
      // The lookup result is assigned to the declared type without a check, so a view with this id
      // but another class fails here with a ClassCastException rather than reaching the missing-id
      // message.
      MaterialTextView currentOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderStatusText == null) {
        break missingId;
      }

      id = R.id.dateTimeTxt;
      MaterialTextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.linkImage;
      AppCompatImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.statusDot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.statusLine;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.statusLineSeller;
      View statusLineSeller = ViewBindings.findChildViewById(rootView, id);
      if (statusLineSeller == null) {
        break missingId;
      }

      id = R.id.statusMessageForOrder;
      MaterialTextView statusMessageForOrder = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageForOrder == null) {
        break missingId;
      }

      id = R.id.textDate;
      MaterialTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTrackLink;
      MaterialTextView textTrackLink = ViewBindings.findChildViewById(rootView, id);
      if (textTrackLink == null) {
        break missingId;
      }

      id = R.id.viewOrderHistory;
      MaterialTextView viewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must be one;
      // otherwise a ClassCastException is thrown after all lookups have succeeded.
      return new OrderStatusAdapterBinding((ConstraintLayout) rootView, btnTrackLink,
          currentOrderStatusText, dateTimeTxt, statusDot, statusLine, statusLineSeller,
          statusMessageForOrder, textDate, viewOrderHistory);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as one
    // ending in "id/textDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
