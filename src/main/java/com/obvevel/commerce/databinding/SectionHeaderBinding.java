/*
 * Binds an inflated header rooted at a ConstraintLayout and exposes its content, title and
 * view-all text views. bind looks up four IDs in order and throws at the first one missing. The
 * underline must be present for bind to succeed, but no field keeps it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView viewAllText;

  public SectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView viewAllText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break the message names that view. For example,
    // if txtContent and txtTitle are found but txtViewAllProduct is not, the message names
    // txtViewAllProduct.
    int id;
    missingId: {
      id = R.id.txtContent;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtViewAllProduct;
      MaterialTextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // The underline is required but discarded after the check; removing it from the layout makes
      // bind throw even though nothing here uses it.
      id = R.id.vwUnderline;
      View vwUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vwUnderline == null) {
        break missingId;
      }

      // The three text views must be passed in constructor order, since all share a type; the cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new SectionHeaderBinding((ConstraintLayout) rootView, contentText, titleText,
          viewAllText);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
