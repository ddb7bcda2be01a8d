/*
 * Binds a toolbar layout. bind requires a title text, a close button and a toolbar under the root,
 * then builds the object with the root passed for two parameters. Callers reach the title and
 * close button through fields and the whole layout through getRoot or container.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * View binding for the select-product toolbar layout.
 */
public final class SelectProductActionBarBinding implements ViewBinding {
  /**
   * Same object as container, because bind passes the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageButton imgClose;

  /**
   * Holds the cast root, so changes to its padding, background or constraints through this field
   * also show through rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  public SelectProductActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionbarTitle, @NonNull AppCompatImageButton imgClose,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.imgClose = imgClose;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The order of the steps sets which failure appears first. A missing actionbarTitle or imgClose
   * throws the NullPointerException before the cast. A root that is not a ConstraintLayout throws
   * ClassCastException at the cast, before toolbarSelectProduct is searched.
   */
  @NonNull
  public static SelectProductActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // A layout without toolbarSelectProduct fails bind, even though no field keeps the toolbar.
      id = R.id.toolbarSelectProduct;
      MaterialToolbar toolbarSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectProduct == null) {
        break missingId;
      }

      return new SelectProductActionBarBinding(container, actionbarTitle,
          imgClose, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
