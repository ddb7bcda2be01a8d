/*
 * Binds an inflated order card rooted at a MaterialCardView and exposes fifteen of its child
 * views: nine text views, one icon, four buttons and one plain view. bind looks up eighteen IDs in
 * a fixed order and throws at the first one absent. Three of them, barrierOrder, divider and
 * orderDateText, are required to exist but are not kept in any field. Every lookup must succeed
 * before the constructor runs, so a partly filled binding is never returned.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView orderCost;

  @NonNull
  public final MaterialTextView orderDate;

  @NonNull
  public final MaterialTextView orderDesc;

  @NonNull
  public final AppCompatImageView orderIcon;

  @NonNull
  public final MaterialTextView orderId;

  @NonNull
  public final MaterialTextView orderMore;

  @NonNull
  public final MaterialTextView orderState;

  @NonNull
  public final MaterialTextView textNewTag;

  @NonNull
  public final MaterialTextView textParentOrderId;

  @NonNull
  public final MaterialTextView textSetName;

  @NonNull
  public final MaterialButton timer;

  @NonNull
  public final MaterialButton trackLink;

  @NonNull
  public final MaterialButton trackOrder;

  @NonNull
  public final View viewBlueDot;

  @NonNull
  public final MaterialButton viewOrder;

  /**
   * The nine MaterialTextView parameters and the four MaterialButton parameters are told apart
   * only by position, so passing orderDate where orderCost belongs still compiles and swaps the
   * two fields.
   */
  public OrderCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView orderCost,
      @NonNull MaterialTextView orderDate, @NonNull MaterialTextView orderDesc,
      @NonNull AppCompatImageView orderIcon, @NonNull MaterialTextView orderId,
      @NonNull MaterialTextView orderMore, @NonNull MaterialTextView orderState,
      @NonNull MaterialTextView textNewTag, @NonNull MaterialTextView textParentOrderId,
      @NonNull MaterialTextView textSetName, @NonNull MaterialButton timer,
      @NonNull MaterialButton trackLink, @NonNull MaterialButton trackOrder,
      @NonNull View viewBlueDot, @NonNull MaterialButton viewOrder) {
    this.rootView = rootView;
    this.orderCost = orderCost;
    this.orderDate = orderDate;
    this.orderDesc = orderDesc;
    this.orderIcon = orderIcon;
    this.orderId = orderId;
    this.orderMore = orderMore;
    this.orderState = orderState;
    this.textNewTag = textNewTag;
    this.textParentOrderId = textParentOrderId;
    this.textSetName = textSetName;
    this.timer = timer;
    this.trackLink = trackLink;
    this.trackOrder = trackOrder;
    this.viewBlueDot = viewBlueDot;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception after the block names the view that failed.
    // For example, if every view up to orderState is found but textNewTag is not, the message
    // names textNewTag.
    int id;
    missingId: {
      // The barrier is required but discarded after the check; deleting it from the layout makes
      // bind throw even though no field uses it.
      id = R.id.barrierOrder;
      Barrier barrierOrder = ViewBindings.findChildViewById(rootView, id);
      if (barrierOrder == null) {
        break missingId;
      }

      // Typed as a plain View, so any view type carrying this ID passes; like the barrier, it is
      // checked but not stored.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.orderCost;
      MaterialTextView orderCost = ViewBindings.findChildViewById(rootView, id);
      if (orderCost == null) {
        break missingId;
      }

      id = R.id.orderDate;
      MaterialTextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      // Looked up between orderDate and orderDesc but never passed to the constructor, so its only
      // effect is that bind fails when it is absent.
      id = R.id.orderDateText;
      MaterialTextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.orderDesc;
      MaterialTextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      AppCompatImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderId;
      MaterialTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderMore;
      MaterialTextView orderMore = ViewBindings.findChildViewById(rootView, id);
      if (orderMore == null) {
        break missingId;
      }

      id = R.id.orderState;
      MaterialTextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.textNewTag;
      MaterialTextView textNewTag = ViewBindings.findChildViewById(rootView, id);
      if (textNewTag == null) {
        break missingId;
      }

      id = R.id.textParentOrderId;
      MaterialTextView textParentOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textParentOrderId == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialButton timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.trackLink;
      MaterialButton trackLink = ViewBindings.findChildViewById(rootView, id);
      if (trackLink == null) {
        break missingId;
      }

      id = R.id.trackOrder;
      MaterialButton trackOrder = ViewBindings.findChildViewById(rootView, id);
      if (trackOrder == null) {
        break missingId;
      }

      id = R.id.viewBlueDot;
      // Typed as a plain View, so whatever widget carries this ID is accepted and stored as is.
      View viewBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueDot == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      MaterialButton viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; barrierOrder, divider and
      // orderDateText are left out. The cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new OrderCardBinding((MaterialCardView) rootView, orderCost, orderDate, orderDesc,
          orderIcon, orderId, orderMore, orderState, textNewTag, textParentOrderId, textSetName,
          timer, trackLink, trackOrder, viewBlueDot, viewOrder);
    }
    // Reached only by a break, and id then holds the ID that failed; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
