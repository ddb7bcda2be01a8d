/*
 * Binds an included ConstraintLayout that holds a close image and a RecyclerView. bind() receives
 * the included view, finds both children by id, and throws a NullPointerException naming the first
 * one missing. It is called from FragmentApprovalPendingPruductListBinding.bind, so such a failure
 * passes up through that call.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class FragmentApprovalPendingPruductListSavedListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView keywordsGridView;

  public FragmentApprovalPendingPruductListSavedListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView keywordsGridView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.keywordsGridView = keywordsGridView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalPendingPruductListSavedListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is imgClose, then keywordsGridView; if both are absent, only imgClose is named.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.keywordsGridView;
      RecyclerView keywordsGridView = ViewBindings.findChildViewById(rootView, id);
      if (keywordsGridView == null) {
        break missingId;
      }

      // Casts the included view itself to ConstraintLayout, so the included layout's root must be
      // one; otherwise a ClassCastException is thrown.
      return new FragmentApprovalPendingPruductListSavedListLayoutBinding((ConstraintLayout) rootView,
          imgClose, keywordsGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
