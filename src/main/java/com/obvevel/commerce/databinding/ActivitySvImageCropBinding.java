/*
 * Binds the image crop screen: two rotate icons, submit and back buttons, a CropImageView from the
 * cropper library, and a title. bind looks each view up in order and constructs the binding only
 * when all six are found. inflate feeds bind a tree inflated without a parent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import com.theartofdev.edmodo.cropper.CropImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActivitySvImageCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rotateLeft;

  @NonNull
  public final AppCompatImageView rotateRight;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * rotateLeft and rotateRight share a type, as do buttonSubmit and backButton. Both pairs are
   * adjacent, so swapping either pair still compiles; keep the order bind uses.
   */
  public ActivitySvImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rotateLeft, @NonNull AppCompatImageView rotateRight,
      @NonNull MaterialButton buttonSubmit, @NonNull MaterialButton backButton,
      @NonNull CropImageView cropImageView, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.buttonSubmit = buttonSubmit;
    this.backButton = backButton;
    this.cropImageView = cropImageView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_sv_image_crop, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySvImageCropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break sends the throw below exactly that
    // view's id. With several views missing, the first in this sequence is named, starting with
    // rotateLeft.
    missingId: {
      id = R.id.rotateLeft;
      AppCompatImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      AppCompatImageView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // findChildViewById is generic in its return type, so this assignment compiles for any view
      // class. A view with this id that is not a CropImageView throws ClassCastException at this
      // point.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivitySvImageCropBinding((ConstraintLayout) rootView, rotateLeft, rotateRight,
          buttonSubmit, backButton, cropImageView, textTitle);
    }
    // The message is the fixed prefix followed by the resource name, for example a name ending in
    // :id/textTitle when the title is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
