/*
 * Wraps an already inflated cart layout so that its count text view can be reached as a typed
 * field. Only bind exists, so the caller supplies the root view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DashboardCartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView textCartCount;

  public DashboardCartBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView textCartCount) {
    this.rootView = rootView;
    this.textCartCount = textCartCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textCartCount;
      MaterialTextView textCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textCartCount == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a FrameLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-ID error.
      return new DashboardCartBinding((FrameLayout) rootView, textCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
