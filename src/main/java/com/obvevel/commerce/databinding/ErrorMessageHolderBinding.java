/*
 * Wraps a ConstraintLayout root that holds three text views and a nested ConstraintLayout
 * container, all found by id in bind(). bind() looks them up one at a time in a fixed order and
 * passes them, with the cast root, to the constructor. getRoot() returns that root. The fields are
 * final and set once, so another inflated view needs a new binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ErrorMessageHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView warningText;

  @NonNull
  public final MaterialTextView successMessage;

  @NonNull
  public final MaterialTextView bannerText;

  /**
   * bannerContainer is a second ConstraintLayout found inside rootView, separate from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout bannerContainer;

  public ErrorMessageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView warningText, @NonNull MaterialTextView successMessage,
      @NonNull MaterialTextView bannerText, @NonNull ConstraintLayout bannerContainer) {
    this.rootView = rootView;
    this.warningText = warningText;
    this.successMessage = successMessage;
    this.bannerText = bannerText;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order warningText, successMessage, bannerText, bannerContainer. The first
    // one absent ends the block, and later ones are not checked: if only bannerText is missing, id
    // is R.id.bannerText and the message names it.
    missingId: {
      id = R.id.warningText;
      MaterialTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.successMessage;
      MaterialTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.bannerText;
      MaterialTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      return new ErrorMessageHolderBinding((ConstraintLayout) rootView, warningText,
          successMessage, bannerText, bannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
