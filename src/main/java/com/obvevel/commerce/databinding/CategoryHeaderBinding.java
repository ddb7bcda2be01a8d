/*
 * Binds a view tree the caller has already inflated, whose root must be a ConstraintLayout, to
 * typed fields for a header row. bind checks nine child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only six of those children are kept as
 * fields. advText, catHead and imageCategory must exist for bind to succeed but are dropped
 * afterwards, so code that needs them must look them up again. getRoot returns the same root view
 * that was passed to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView advalue;

  @NonNull
  public final ConstraintLayout categoryHeader;

  @NonNull
  public final AppCompatImageView categoryProceed;

  @NonNull
  public final MaterialTextView categoryTitle;

  @NonNull
  public final MaterialTextView commissionText;

  @NonNull
  public final MaterialTextView commissionValue;

  public CategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView advalue, @NonNull ConstraintLayout categoryHeader,
      @NonNull AppCompatImageView categoryProceed, @NonNull MaterialTextView categoryTitle,
      @NonNull MaterialTextView commissionText, @NonNull MaterialTextView commissionValue) {
    this.rootView = rootView;
    this.advalue = advalue;
    this.categoryHeader = categoryHeader;
    this.categoryProceed = categoryProceed;
    this.categoryTitle = categoryTitle;
    this.commissionText = commissionText;
    this.commissionValue = commissionValue;
  }

  /**
   * Inflates nothing and attaches nothing; the view passed in becomes rootView unchanged and is
   * what getRoot later returns.
   */
  @NonNull
  public static CategoryHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // advText is checked only for presence: if it is absent, the error names advText even though
      // the binding never exposes that view.
      id = R.id.advText;
      MaterialTextView advText = ViewBindings.findChildViewById(rootView, id);
      if (advText == null) {
        break missingId;
      }

      id = R.id.advalue;
      MaterialTextView advalue = ViewBindings.findChildViewById(rootView, id);
      if (advalue == null) {
        break missingId;
      }

      id = R.id.catHead;
      CardView catHead = ViewBindings.findChildViewById(rootView, id);
      if (catHead == null) {
        break missingId;
      }

      id = R.id.categoryHeader;
      ConstraintLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.categoryProceed;
      AppCompatImageView categoryProceed = ViewBindings.findChildViewById(rootView, id);
      if (categoryProceed == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      MaterialTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The resource IDs are spelled commisionText and commisionValue while the fields use
      // commissionText and commissionValue, so search the layout by the ID spelling when editing
      // it.
      id = R.id.commisionText;
      MaterialTextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.commisionValue;
      MaterialTextView commissionValue = ViewBindings.findChildViewById(rootView, id);
      if (commissionValue == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      // categoryHeader was found among rootView's children by its own ID and is a separate field
      // from rootView, which must itself be a ConstraintLayout for this cast to pass.
      return new CategoryHeaderBinding((ConstraintLayout) rootView, advalue, categoryHeader,
          categoryProceed, categoryTitle, commissionText, commissionValue);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; the
    // id variable still holds the ID of the lookup that failed, because each break leaves the
    // block right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
