/*
 * Binds a pickup status panel: a ConstraintLayout root holding a track-trip button, a constraint
 * group, a carrier image and three text views. bind checks six children in a fixed order and
 * throws a NullPointerException naming the first one that is missing. The root is exposed both as
 * a plain View through getRoot and as a ConstraintLayout through getRootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class PickupInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton trackTripButton;

  @NonNull
  public final Group tripAllottedGroup;

  @NonNull
  public final MaterialTextView pickupUnplannedText;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView tripId;

  public PickupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton trackTripButton, @NonNull Group tripAllottedGroup,
      @NonNull MaterialTextView pickupUnplannedText, @NonNull MaterialTextView subText,
      @NonNull MaterialTextView tripId) {
    this.rootView = rootView;
    this.trackTripButton = trackTripButton;
    this.tripAllottedGroup = tripAllottedGroup;
    this.pickupUnplannedText = pickupUnplannedText;
    this.subText = subText;
    this.tripId = tripId;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers can use
   * constraint-specific APIs without casting.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from layout ids (buttonTrackTripView becomes trackTripButton,
      // groupTripAllotted becomes tripAllottedGroup, trip_id becomes tripId), so search the layout
      // by the R.id names used here.
      id = R.id.buttonTrackTripView;
      MaterialButton trackTripButton = ViewBindings.findChildViewById(rootView, id);
      if (trackTripButton == null) {
        break missingId;
      }

      id = R.id.groupTripAllotted;
      Group tripAllottedGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripAllottedGroup == null) {
        break missingId;
      }

      // The carrier image must be present for bind to succeed; removing it from the layout makes
      // every bind throw, naming imageViewCarrier.
      id = R.id.imageViewCarrier;
      AppCompatImageView imageViewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarrier == null) {
        break missingId;
      }

      id = R.id.textPickupUnplanned;
      MaterialTextView pickupUnplannedText = ViewBindings.findChildViewById(rootView, id);
      if (pickupUnplannedText == null) {
        break missingId;
      }

      id = R.id.textSubText;
      MaterialTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.trip_id;
      MaterialTextView tripId = ViewBindings.findChildViewById(rootView, id);
      if (tripId == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new PickupInfoBinding((ConstraintLayout) rootView, trackTripButton, tripAllottedGroup,
          pickupUnplannedText, subText, tripId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
