/*
 * Binds an empty-result view whose root is a ConstraintLayout. bind requires a search image and
 * two text views to exist under the root but keeps only the root itself.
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

public final class NoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NoResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Works as a layout check: the binding carries nothing beyond rootView, yet bind still throws if
   * any of the three child IDs is absent.
   */
  @NonNull
  public static NoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.textNoResult;
      MaterialTextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.textNoResultDesc;
      MaterialTextView textNoResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNoResultDesc == null) {
        break missingId;
      }

      return new NoResultBinding((ConstraintLayout) rootView);
    }
    // Reached after a break with id set to the missing view. For example, if only textNoResultDesc
    // is gone, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
