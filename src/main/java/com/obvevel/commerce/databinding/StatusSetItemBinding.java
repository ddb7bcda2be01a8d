package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class StatusSetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView setTxtAdd;

  @NonNull
  public final MaterialTextView setTxtDesc;

  @NonNull
  public final MaterialTextView setTxtTitle;

  /**
   * Filled from the view with id imgStatus, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * The image comes first after the root. The three text views share a type, so their order must
   * match the call in bind.
   */
  public StatusSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusImage, @NonNull MaterialTextView setTxtAdd,
      @NonNull MaterialTextView setTxtDesc, @NonNull MaterialTextView setTxtTitle) {
    this.rootView = rootView;
    this.setTxtAdd = setTxtAdd;
    this.setTxtDesc = setTxtDesc;
    this.setTxtTitle = setTxtTitle;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusSetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // Looked up under imgStatus and passed as statusImage.
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, R.id.imgStatus);
      if (imgStatus == null) {
        id = R.id.imgStatus;
        break missingId;
      }

      MaterialTextView setTxtAdd = ViewBindings.findChildViewById(rootView, R.id.setTxtAdd);
      if (setTxtAdd == null) {
        id = R.id.setTxtAdd;
        break missingId;
      }

      MaterialTextView setTxtDesc = ViewBindings.findChildViewById(rootView, R.id.setTxtDesc);
      if (setTxtDesc == null) {
        id = R.id.setTxtDesc;
        break missingId;
      }

      MaterialTextView setTxtTitle = ViewBindings.findChildViewById(rootView, R.id.setTxtTitle);
      if (setTxtTitle == null) {
        id = R.id.setTxtTitle;
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new StatusSetItemBinding((ConstraintLayout) rootView, imgStatus, setTxtAdd,
          setTxtDesc, setTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
