/*
 * Holds typed references to a trip card: a track button, an info layout, and three text views for
 * pickup status, planned pickup and trip ID. bind() finds each child by ID under the given root
 * and constructs the holder only once all five are present. A missing child stops binding with a
 * NullPointerException that names it. The card's root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TripCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton trackTripButton;

  @NonNull
  public final ConstraintLayout tripInfoLayout;

  @NonNull
  public final MaterialTextView pickupStatusText;

  @NonNull
  public final MaterialTextView plannedPickupText;

  @NonNull
  public final MaterialTextView tripId;

  public TripCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton trackTripButton, @NonNull ConstraintLayout tripInfoLayout,
      @NonNull MaterialTextView pickupStatusText, @NonNull MaterialTextView plannedPickupText,
      @NonNull MaterialTextView tripId) {
    this.rootView = rootView;
    this.trackTripButton = trackTripButton;
    this.tripInfoLayout = tripInfoLayout;
    this.pickupStatusText = pickupStatusText;
    this.plannedPickupText = plannedPickupText;
    this.tripId = tripId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCardBinding bind(@NonNull View rootView) {
    // Shared between the lookups and the error path; its last value identifies the view that
    // failed.
    int id;
    // Any null lookup jumps past the return to the error lines after this block.
    missingId: {
      // The button is checked first, so if it and later views are missing, the message names the
      // button.
      id = R.id.trackTripButton;
      MaterialButton trackTripButton = ViewBindings.findChildViewById(rootView, id);
      if (trackTripButton == null) {
        break missingId;
      }

      id = R.id.tripInfoLayout;
      ConstraintLayout tripInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoLayout == null) {
        break missingId;
      }

      id = R.id.pickupStatusText;
      MaterialTextView pickupStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusText == null) {
        break missingId;
      }

      id = R.id.plannedPickupText;
      MaterialTextView plannedPickupText = ViewBindings.findChildViewById(rootView, id);
      if (plannedPickupText == null) {
        break missingId;
      }

      id = R.id.tripId;
      MaterialTextView tripId = ViewBindings.findChildViewById(rootView, id);
      if (tripId == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast throws ClassCastException
      // if the card's top element is not a ConstraintLayout.
      return new TripCardBinding((ConstraintLayout) rootView, trackTripButton, tripInfoLayout, pickupStatusText, plannedPickupText, tripId);
    }
    // Converts the failing ID into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
