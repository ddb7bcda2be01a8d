/*
 * Binds an order status summary screen: a ConstraintLayout holding six bucket headers, fourteen
 * count blocks, six card layouts and six border views, all looked up by id inside bind. Each
 * header and count block is an included layout, so bind finds its view and at once wraps it with
 * OrderBucketBinding.bind or CountTitleBinding.bind. Those nested bindings then go into the fields
 * along with the root. Lookups run in a fixed order, and the first absent id ends the labeled
 * block and is reported in a NullPointerException. A caller therefore gets either a fully built
 * binding or an exception.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;

/**
 * Instances do not change after construction: every field is final and non-null, and bind never
 * passes null because each lookup is checked before its result is used.
 */
public final class OrderStatusSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each CountTitleBinding field wraps one included count block, found by the id of the same name.
   */
  @NonNull
  public final CountTitleBinding approvalView;

  @NonNull
  public final CountTitleBinding archiveCancelledView;

  @NonNull
  public final CountTitleBinding archiveDeliveredView;

  @NonNull
  public final CountTitleBinding archiveReturnView;

  /**
   * The OrderBucketBinding fields wrap the six bucket header includes. headerFtl comes from the
   * view whose id is headerFTL.
   */
  @NonNull
  public final OrderBucketBinding headerArchived;

  @NonNull
  public final OrderBucketBinding headerCancelled;

  @NonNull
  public final OrderBucketBinding headerDelivered;

  @NonNull
  public final OrderBucketBinding headerFtl;

  @NonNull
  public final OrderBucketBinding headerRetail;

  @NonNull
  public final OrderBucketBinding headerReturn;

  @NonNull
  public final CountTitleBinding manifestCountView;

  /**
   * Filled from the view whose id is openFTLView; the field name differs only in letter case.
   */
  @NonNull
  public final CountTitleBinding openFtlView;

  @NonNull
  public final CountTitleBinding packCountView;

  @NonNull
  public final CountTitleBinding pickCountView;

  @NonNull
  public final CountTitleBinding receivedView;

  @NonNull
  public final CountTitleBinding returnView;

  @NonNull
  public final CountTitleBinding rtoView;

  @NonNull
  public final CountTitleBinding shipCountView;

  @NonNull
  public final CountTitleBinding shippedCountView;

  @NonNull
  public final CountTitleBinding unFulfilledView;

  /**
   * Arguments are assigned by name to the same-named fields. bind passes them in exactly this
   * order, so reordering parameters here means reordering that call too.
   */
  public OrderStatusSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountTitleBinding approvalView, @NonNull CountTitleBinding archiveCancelledView,
      @NonNull CountTitleBinding archiveDeliveredView, @NonNull CountTitleBinding archiveReturnView,
      @NonNull OrderBucketBinding headerArchived, @NonNull OrderBucketBinding headerCancelled,
      @NonNull OrderBucketBinding headerDelivered, @NonNull OrderBucketBinding headerFtl,
      @NonNull OrderBucketBinding headerRetail, @NonNull OrderBucketBinding headerReturn,
      @NonNull CountTitleBinding manifestCountView, @NonNull CountTitleBinding openFtlView,
      @NonNull CountTitleBinding packCountView, @NonNull CountTitleBinding pickCountView,
      @NonNull CountTitleBinding receivedView, @NonNull CountTitleBinding returnView,
      @NonNull CountTitleBinding rtoView, @NonNull CountTitleBinding shipCountView,
      @NonNull CountTitleBinding shippedCountView, @NonNull CountTitleBinding unFulfilledView) {
    this.rootView = rootView;
    this.approvalView = approvalView;
    this.archiveCancelledView = archiveCancelledView;
    this.archiveDeliveredView = archiveDeliveredView;
    this.archiveReturnView = archiveReturnView;
    this.headerArchived = headerArchived;
    this.headerCancelled = headerCancelled;
    this.headerDelivered = headerDelivered;
    this.headerFtl = headerFtl;
    this.headerRetail = headerRetail;
    this.headerReturn = headerReturn;
    this.manifestCountView = manifestCountView;
    this.openFtlView = openFtlView;
    this.packCountView = packCountView;
    this.pickCountView = pickCountView;
    this.receivedView = receivedView;
    this.returnView = returnView;
    this.rtoView = rtoView;
    this.shipCountView = shipCountView;
    this.shippedCountView = shippedCountView;
    this.unFulfilledView = unFulfilledView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every id checked below.
   * Otherwise a missing child throws NullPointerException, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static OrderStatusSummaryBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, when a break fires, it still holds the id that
    // failed.
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      // Lookups follow the alphabetical order of the id names. If approvalView and rtoView are
      // both absent, the message names approvalView, because the block stops at the first miss.
      id = R.id.approvalView;
      View approvalView = ViewBindings.findChildViewById(rootView, id);
      if (approvalView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any exception it raises is not caught here,
      // so it propagates unchanged and the later lookups never run.
      CountTitleBinding binding_approvalView = CountTitleBinding.bind(approvalView);

      id = R.id.archiveCancelledView;
      View archiveCancelledView = ViewBindings.findChildViewById(rootView, id);
      if (archiveCancelledView == null) {
        break missingId;
      }
      CountTitleBinding binding_archiveCancelledView = CountTitleBinding.bind(archiveCancelledView);

      id = R.id.archiveDeliveredView;
      View archiveDeliveredView = ViewBindings.findChildViewById(rootView, id);
      if (archiveDeliveredView == null) {
        break missingId;
      }
      CountTitleBinding binding_archiveDeliveredView = CountTitleBinding.bind(archiveDeliveredView);

      id = R.id.archiveReturnView;
      View archiveReturnView = ViewBindings.findChildViewById(rootView, id);
      if (archiveReturnView == null) {
        break missingId;
      }
      CountTitleBinding binding_archiveReturnView = CountTitleBinding.bind(archiveReturnView);

      // For bind to succeed, the card layouts and border views must also be present. A missing one
      // is reported just like a missing count block.
      id = R.id.archivedCardLayout;
      MaterialCardView archivedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (archivedCardLayout == null) {
        break missingId;
      }

      // Borders are fetched as plain View, so a view of any type with this id passes the check.
      id = R.id.borderArchived;
      View borderArchived = ViewBindings.findChildViewById(rootView, id);
      if (borderArchived == null) {
        break missingId;
      }

      id = R.id.borderCancelled;
      View borderCancelled = ViewBindings.findChildViewById(rootView, id);
      if (borderCancelled == null) {
        break missingId;
      }

      id = R.id.borderDelivered;
      View borderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (borderDelivered == null) {
        break missingId;
      }

      id = R.id.borderFTL;
      View borderFTL = ViewBindings.findChildViewById(rootView, id);
      if (borderFTL == null) {
        break missingId;
      }

      id = R.id.borderRetail;
      View borderRetail = ViewBindings.findChildViewById(rootView, id);
      if (borderRetail == null) {
        break missingId;
      }

      id = R.id.borderReturn;
      View borderReturn = ViewBindings.findChildViewById(rootView, id);
      if (borderReturn == null) {
        break missingId;
      }

      id = R.id.cancelledCardLayout;
      MaterialCardView cancelledCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelledCardLayout == null) {
        break missingId;
      }

      id = R.id.deliveredCardLayout;
      MaterialCardView deliveredCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveredCardLayout == null) {
        break missingId;
      }

      id = R.id.ftlCardLayout;
      MaterialCardView ftlCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftlCardLayout == null) {
        break missingId;
      }

      // Header includes are bound right after they are found, in the same way as the count blocks.
      id = R.id.headerArchived;
      View headerArchived = ViewBindings.findChildViewById(rootView, id);
      if (headerArchived == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerArchived = OrderBucketBinding.bind(headerArchived);

      id = R.id.headerCancelled;
      View headerCancelled = ViewBindings.findChildViewById(rootView, id);
      if (headerCancelled == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerCancelled = OrderBucketBinding.bind(headerCancelled);

      id = R.id.headerDelivered;
      View headerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (headerDelivered == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerDelivered = OrderBucketBinding.bind(headerDelivered);

      // The local and binding names follow the id headerFTL, while the constructor slot they fill
      // is headerFtl.
      id = R.id.headerFTL;
      View headerFTL = ViewBindings.findChildViewById(rootView, id);
      if (headerFTL == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerFTL = OrderBucketBinding.bind(headerFTL);

      id = R.id.headerRetail;
      View headerRetail = ViewBindings.findChildViewById(rootView, id);
      if (headerRetail == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerRetail = OrderBucketBinding.bind(headerRetail);

      id = R.id.headerReturn;
      View headerReturn = ViewBindings.findChildViewById(rootView, id);
      if (headerReturn == null) {
        break missingId;
      }
      OrderBucketBinding binding_headerReturn = OrderBucketBinding.bind(headerReturn);

      id = R.id.manifestCountView;
      View manifestCountView = ViewBindings.findChildViewById(rootView, id);
      if (manifestCountView == null) {
        break missingId;
      }
      CountTitleBinding binding_manifestCountView = CountTitleBinding.bind(manifestCountView);

      // Same pattern: the id openFTLView feeds the openFtlView parameter.
      id = R.id.openFTLView;
      View openFTLView = ViewBindings.findChildViewById(rootView, id);
      if (openFTLView == null) {
        break missingId;
      }
      CountTitleBinding binding_openFTLView = CountTitleBinding.bind(openFTLView);

      id = R.id.packCountView;
      View packCountView = ViewBindings.findChildViewById(rootView, id);
      if (packCountView == null) {
        break missingId;
      }
      CountTitleBinding binding_packCountView = CountTitleBinding.bind(packCountView);

      id = R.id.pickCountView;
      View pickCountView = ViewBindings.findChildViewById(rootView, id);
      if (pickCountView == null) {
        break missingId;
      }
      CountTitleBinding binding_pickCountView = CountTitleBinding.bind(pickCountView);

      id = R.id.receivedView;
      View receivedView = ViewBindings.findChildViewById(rootView, id);
      if (receivedView == null) {
        break missingId;
      }
      CountTitleBinding binding_receivedView = CountTitleBinding.bind(receivedView);

      // retailCardLayout is checked between receivedView and returnView because the order is
      // alphabetical, not grouped by kind. Moving it changes which id an error reports when
      // several are missing.
      id = R.id.retailCardLayout;
      MaterialCardView retailCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailCardLayout == null) {
        break missingId;
      }

      id = R.id.returnView;
      View returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }
      CountTitleBinding binding_returnView = CountTitleBinding.bind(returnView);

      id = R.id.returnsCardLayout;
      MaterialCardView returnsCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnsCardLayout == null) {
        break missingId;
      }

      id = R.id.rtoView;
      View rtoView = ViewBindings.findChildViewById(rootView, id);
      if (rtoView == null) {
        break missingId;
      }
      CountTitleBinding binding_rtoView = CountTitleBinding.bind(rtoView);

      id = R.id.shipCountView;
      View shipCountView = ViewBindings.findChildViewById(rootView, id);
      if (shipCountView == null) {
        break missingId;
      }
      CountTitleBinding binding_shipCountView = CountTitleBinding.bind(shipCountView);

      id = R.id.shippedCountView;
      View shippedCountView = ViewBindings.findChildViewById(rootView, id);
      if (shippedCountView == null) {
        break missingId;
      }
      CountTitleBinding binding_shippedCountView = CountTitleBinding.bind(shippedCountView);

      id = R.id.unFulfilledView;
      View unFulfilledView = ViewBindings.findChildViewById(rootView, id);
      if (unFulfilledView == null) {
        break missingId;
      }
      CountTitleBinding binding_unFulfilledView = CountTitleBinding.bind(unFulfilledView);

      // The cast happens only after every lookup has succeeded, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new OrderStatusSummaryBinding((ConstraintLayout) rootView, binding_approvalView,
          binding_archiveCancelledView, binding_archiveDeliveredView, binding_archiveReturnView,
          binding_headerArchived, binding_headerCancelled, binding_headerDelivered,
          binding_headerFTL, binding_headerRetail, binding_headerReturn, binding_manifestCountView,
          binding_openFTLView, binding_packCountView, binding_pickCountView, binding_receivedView,
          binding_returnView, binding_rtoView, binding_shipCountView, binding_shippedCountView,
          binding_unFulfilledView);
    }
    // getResourceName turns the int id into its package:type/entry form, which gives a readable
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so callers that catch only other exception types
    // will not handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
