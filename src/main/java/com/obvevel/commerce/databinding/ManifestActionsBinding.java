package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

/**
 * Holder for the three action buttons of one layout.
 */
public final class ManifestActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createManifestButton;

  @NonNull
  public final MaterialButton raiseTicketButton;

  @NonNull
  public final MaterialButton readyToShipButton;

  public ManifestActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createManifestButton, @NonNull MaterialButton raiseTicketButton,
      @NonNull MaterialButton readyToShipButton) {
    this.rootView = rootView;
    this.createManifestButton = createManifestButton;
    this.raiseTicketButton = raiseTicketButton;
    this.readyToShipButton = readyToShipButton;
  }

  /**
   * rootView must already be inflated, must be a ConstraintLayout, and must contain all four IDs
   * below. The cast happens only after every lookup succeeds.
   */
  @NonNull
  public static ManifestActionsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCreateManifest;
      MaterialButton createManifestButton = ViewBindings.findChildViewById(rootView, id);
      if (createManifestButton == null) {
        break missingId;
      }

      id = R.id.btnRaiseTicket;
      MaterialButton raiseTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (raiseTicketButton == null) {
        break missingId;
      }

      id = R.id.btnReadyToShip;
      MaterialButton readyToShipButton = ViewBindings.findChildViewById(rootView, id);
      if (readyToShipButton == null) {
        break missingId;
      }

      // The guideline is required but not stored. Deleting it from the layout makes bind throw
      // even though no field refers to it.
      id = R.id.gl;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ManifestActionsBinding((ConstraintLayout) rootView, createManifestButton,
          raiseTicketButton, readyToShipButton);
    }
    // Turns the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
