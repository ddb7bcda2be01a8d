/*
 * Binds a view the caller has already inflated, with a ConstraintLayout root, to three
 * MaterialButton fields. bind looks up the three buttons and then a Guideline, in that order, and
 * throws a NullPointerException with the resource name of the first one missing. The Guideline
 * must exist but is not kept. getRoot returns the view that was given to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class ManifestActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGenerateManifest;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnDeManifest;

  public ManifestActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGenerateManifest, @NonNull MaterialButton btnSecondary,
      @NonNull MaterialButton btnDeManifest) {
    this.rootView = rootView;
    this.btnGenerateManifest = btnGenerateManifest;
    this.btnSecondary = btnSecondary;
    this.btnDeManifest = btnDeManifest;
  }

  /**
   * The view passed in must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException even after all four lookups succeed.
   */
  @NonNull
  public static ManifestActionsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnGenerateManifest;
      MaterialButton btnGenerateManifest = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateManifest == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnDeManifest;
      MaterialButton btnDeManifest = ViewBindings.findChildViewById(rootView, id);
      if (btnDeManifest == null) {
        break missingId;
      }

      id = R.id.gl;
      // The Guideline is only checked for presence. Removing it from the layout makes bind fail
      // even though no field refers to it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ManifestActionsBinding((ConstraintLayout) rootView, btnGenerateManifest,
          btnSecondary, btnDeManifest);
    }
    // For example, if btnSecondary is missing, id still holds R.id.btnSecondary when the block is
    // left, so the message names it and btnDeManifest is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
