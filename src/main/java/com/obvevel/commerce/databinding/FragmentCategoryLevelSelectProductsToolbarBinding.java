/*
 * Binds the toolbar that FragmentCategoryLevelBinding.bind finds under selectProductsToolbar: bind
 * looks up three views inside the given root and stores them with the root cast to
 * ConstraintLayout. There is no inflate, so the root comes from a caller that already has the
 * view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCategoryLevelSelectProductsToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtSelectedCount;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialToolbar toolbarSelectProducts;

  public FragmentCategoryLevelSelectProductsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtSelectedCount, @NonNull AppCompatImageView imgClose,
      @NonNull MaterialToolbar toolbarSelectProducts) {
    this.rootView = rootView;
    this.txtSelectedCount = txtSelectedCount;
    this.imgClose = imgClose;
    this.toolbarSelectProducts = toolbarSelectProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run txtSelectedCount, imgClose, toolbarSelectProducts; only the first missing one is
   * reported, so a layout lacking both imgClose and toolbarSelectProducts names imgClose.
   */
  @NonNull
  public static FragmentCategoryLevelSelectProductsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtSelectedCount;
      MaterialTextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCount == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.toolbarSelectProducts;
      MaterialToolbar toolbarSelectProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectProducts == null) {
        break missingId;
      }

      // The root cast needs the included layout's top view to be a ConstraintLayout.
      return new FragmentCategoryLevelSelectProductsToolbarBinding((ConstraintLayout) rootView,
          txtSelectedCount, imgClose, toolbarSelectProducts);
    }
    // id still holds the ID of the lookup that failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
