/*
 * Binds a layout with a ConstraintLayout root and two required text views, tvResultCount and
 * tvSearchKeyword. bind looks both up, in that order, and builds the binding only when both exist.
 * Otherwise it throws naming the first missing one.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SearchResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvResultCount;

  @NonNull
  public final MaterialTextView tvSearchKeyword;

  public SearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvResultCount, @NonNull MaterialTextView tvSearchKeyword) {
    this.rootView = rootView;
    this.tvResultCount = tvResultCount;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each failed lookup one shared exit to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.tvResultCount;
      MaterialTextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tvSearchKeyword;
      MaterialTextView tvSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyword == null) {
        break missingId;
      }

      return new SearchResultLayoutBinding((ConstraintLayout) rootView, tvResultCount,
          tvSearchKeyword);
    }
    // If both views are missing, id still holds R.id.tvResultCount here, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
