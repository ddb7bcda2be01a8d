package com.obvevel.commerce.databinding;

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
}
