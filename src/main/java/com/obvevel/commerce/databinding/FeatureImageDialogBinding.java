/*
 * Builds a dialog view from a layout resource and keeps typed references to its ConstraintLayout
 * root, two MaterialButtons, a close image button and an image view. inflate creates the hierarchy
 * with no parent and finds the four children in order. It then either returns the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class FeatureImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView featureImage;

  public FeatureImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.closeButton = closeButton;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new view is attached to nothing, so the
    // caller has to place getRoot() into a dialog or container. With no parent, the root's own
    // layout params from the layout file are not applied either.
    View rootView = inflater.inflate(R.layout.make_feature_image_dialogue, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup succeeds, so a layout whose root
      // is another type fails here with ClassCastException.
      return new FeatureImageDialogBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, closeButton, featureImage);
    }
    // id is the one whose lookup returned null: for example, R.id.closeIcon when both buttons
    // exist but the close icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
