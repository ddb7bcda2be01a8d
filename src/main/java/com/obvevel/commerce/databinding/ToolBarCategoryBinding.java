/*
 * Binds a ConstraintLayout root that contains a MaterialToolbar as a child, plus a back image, a
 * title text, a delivery-address layout and a delivery-address text. bind checks the five ids in
 * field order and throws for the first absent one. The root itself is cast to ConstraintLayout,
 * whereas TitleToolbarBinding has the toolbar as its root.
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

public final class ToolBarCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutDeliveryAddress;

  /**
   * Found as a child of rootView, so getRoot returns the surrounding ConstraintLayout and not this
   * toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtDeliveryAddress;

  /**
   * txtTitle and txtDeliveryAddress share a type, so swapping them compiles and exchanges the
   * title and the address on screen.
   */
  public ToolBarCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull ConstraintLayout layoutDeliveryAddress,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtDeliveryAddress) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.txtDeliveryAddress = txtDeliveryAddress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryAddress;
      ConstraintLayout layoutDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAddress;
      MaterialTextView txtDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddress == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new ToolBarCategoryBinding((ConstraintLayout) rootView, imgBack,
          layoutDeliveryAddress, toolbar, txtTitle, txtDeliveryAddress);
    }
    // For example, with only toolbar absent, imgBack and layoutDeliveryAddress have already been
    // found and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
