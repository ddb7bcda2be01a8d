/*
 * Binds a status row made of an image and three texts inside a ConstraintLayout, checking each
 * child by id before it builds the binding.
 */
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
  public final MaterialTextView addText;

  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * bind looks this view up by the id imgStatus, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * The image comes first among the parameters but last among the fields. The three texts share a
   * type, so swapping addText, descText or titleText still compiles.
   */
  public StatusSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusImage, @NonNull MaterialTextView addText,
      @NonNull MaterialTextView descText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.descText = descText;
    this.titleText = titleText;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the image first, then the add, description and title texts; the first one missing
   * ends the search. For example, with no descText the title is never looked up.
   */
  @NonNull
  public static StatusSetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, R.id.imgStatus);
      if (imgStatus == null) {
        id = R.id.imgStatus;
        break missingId;
      }

      MaterialTextView addText = ViewBindings.findChildViewById(rootView, R.id.addText);
      if (addText == null) {
        id = R.id.addText;
        break missingId;
      }

      MaterialTextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
      if (descText == null) {
        id = R.id.descText;
        break missingId;
      }

      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all four children are found.
      return new StatusSetItemBinding((ConstraintLayout) rootView, imgStatus, addText,
          descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
