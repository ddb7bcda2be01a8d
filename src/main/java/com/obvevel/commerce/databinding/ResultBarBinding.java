/*
 * Binds an inflated bar rooted at a ConstraintLayout and exposes its result button and
 * product-count text. bind does not inflate. It looks up btnResultText and then
 * textNumberOfProducts and throws naming the first one absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ResultBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resultButton;

  @NonNull
  public final MaterialTextView productCountText;

  public ResultBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton resultButton, @NonNull MaterialTextView productCountText) {
    this.rootView = rootView;
    this.resultButton = resultButton;
    this.productCountText = productCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the message names the one that failed; if btnResultText is
    // found but textNumberOfProducts is not, the message names the latter.
    int id;
    missingId: {
      id = R.id.btnResultText;
      MaterialButton resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.textNumberOfProducts;
      MaterialTextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type,
      // even when both children are present.
      return new ResultBarBinding((ConstraintLayout) rootView, resultButton, productCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
