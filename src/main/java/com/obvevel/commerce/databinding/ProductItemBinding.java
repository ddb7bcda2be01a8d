/*
 * Binds an inflated ConstraintLayout item by looking up six child ids in order inside a labeled
 * block, returning a binding only when all are present. The first null result breaks out with id
 * still naming that view, which is then reported in a NullPointerException. The barrier is checked
 * first but not kept, so if it is absent the bind fails before any kept view is searched.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView prodImg;

  @NonNull
  public final RecyclerView prodListsView;

  @NonNull
  public final MaterialTextView prodNameTxt;

  @NonNull
  public final MaterialTextView textBrandName;

  @NonNull
  public final MaterialTextView textSetName;

  /**
   * Parameters arrive by position; prodNameTxt, textBrandName and textSetName share a type, so
   * swapping them compiles but shows text in the wrong view.
   */
  public ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView prodImg, @NonNull RecyclerView prodListsView,
      @NonNull MaterialTextView prodNameTxt, @NonNull MaterialTextView textBrandName,
      @NonNull MaterialTextView textSetName) {
    this.rootView = rootView;
    this.prodImg = prodImg;
    this.prodListsView = prodListsView;
    this.prodNameTxt = prodNameTxt;
    this.textBrandName = textBrandName;
    this.textSetName = textSetName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Required by the layout but not exposed as a field.
      id = R.id.barrierItem;
      // A view with this id that is not a Barrier fails with ClassCastException at this assignment
      // instead of taking the missing-view path.
      Barrier barrierItem = ViewBindings.findChildViewById(rootView, id);
      if (barrierItem == null) {
        break missingId;
      }

      id = R.id.prodImg;
      AppCompatImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      id = R.id.prodListsView;
      RecyclerView prodListsView = ViewBindings.findChildViewById(rootView, id);
      if (prodListsView == null) {
        break missingId;
      }

      id = R.id.prodNameTxt;
      MaterialTextView prodNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (prodNameTxt == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      MaterialTextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ProductItemBinding((ConstraintLayout) rootView, prodImg,
          prodListsView, prodNameTxt, textBrandName, textSetName);
    }
    // For example, if prodImg and textSetName are both absent, prodImg is searched first, so id is
    // R.id.prodImg and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
