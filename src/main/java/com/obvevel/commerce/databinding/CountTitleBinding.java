/*
 * Binds an already inflated layout whose root is a ConstraintLayout and exposes its count and
 * title text views. bind does not inflate anything. It looks up countText and then titleText, and
 * throws naming the first one that is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CountTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView titleText;

  public CountTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountTitleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the message after the labeled block names the view
    // that failed. For example, if countText is found but titleText is not, the message names
    // titleText.
    int id;
    missingId: {
      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both children were found; the cast still throws ClassCastException if the root passed in
      // is not a ConstraintLayout.
      return new CountTitleBinding((ConstraintLayout) rootView, countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
