/*
 * Binds a ConstraintLayout info block with four MaterialTextView children. bind checks a Guideline
 * and the four text views in order, throws on the first missing one, and then stores the root and
 * the four text views. The root is kept in a field named root, not rootView, and getRoot returns
 * that field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as MaterialTextView, as are the other three fields.
   */
  @NonNull
  public final MaterialTextView infoImage;

  @NonNull
  public final MaterialTextView textDescription;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView textTitleHint;

  public ProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView infoImage, @NonNull MaterialTextView textDescription,
      @NonNull MaterialTextView textTitle, @NonNull MaterialTextView textTitleHint) {
    this.root = rootView;
    this.infoImage = infoImage;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textTitleHint = textTitleHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns root, the ConstraintLayout from the first constructor argument.
    return root;
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Guideline is checked before anything else, and bind fails without it even though no
      // field keeps it.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.infoImage;
      MaterialTextView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.textDescription;
      MaterialTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleHint;
      MaterialTextView textTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHint == null) {
        break missingId;
      }

      // The constructor's parameter order matches the lookup order: infoImage, textDescription,
      // textTitle, textTitleHint.
      return new ProductInfoBinding((ConstraintLayout) rootView, infoImage, textDescription,
          textTitle, textTitleHint);
    }
    // id still names the first missing view, for example R.id.guideLine when only the guideline is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
