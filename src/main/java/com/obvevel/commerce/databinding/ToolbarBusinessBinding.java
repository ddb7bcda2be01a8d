/*
 * Holds typed references to the views of a business toolbar layout under one ConstraintLayout
 * root. bind() looks up each required child by ID under the given root and builds the holder only
 * when all six are found; otherwise it throws, naming the first missing ID. The constructor stores
 * whatever views it is given, so a caller using it directly must supply views already found in
 * that layout. getRoot() returns the root for attaching to a parent or setting as content.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ToolbarBusinessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView totalCountSeller;

  @NonNull
  public final MaterialTextView actionbarTitle;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout, so the subtitle views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupSubtitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final MaterialToolbar toolbarSecondary;

  public ToolbarBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView totalCountSeller, @NonNull MaterialTextView actionbarTitle,
      @NonNull Group groupSubtitle, @NonNull AppCompatImageView imgArrow,
      @NonNull ConstraintLayout clickableArea, @NonNull MaterialToolbar toolbarSecondary) {
    this.rootView = rootView;
    this.totalCountSeller = totalCountSeller;
    this.actionbarTitle = actionbarTitle;
    this.groupSubtitle = groupSubtitle;
    this.imgArrow = imgArrow;
    this.clickableArea = clickableArea;
    this.toolbarSecondary = toolbarSecondary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBusinessBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just tried, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the throw below and skips the constructor, so
    // only a complete set of six views reaches the return.
    missingId: {
      id = R.id.totalCountSeller;
      MaterialTextView totalCountSeller = ViewBindings.findChildViewById(rootView, id);
      if (totalCountSeller == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.groupSubtitle;
      Group groupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitle == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      ConstraintLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      MaterialToolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind() is not a ConstraintLayout,
      // even when every child was found.
      return new ToolbarBusinessBinding((ConstraintLayout) rootView, totalCountSeller,
          actionbarTitle, groupSubtitle, imgArrow, clickableArea, toolbarSecondary);
    }
    // getResourceName turns the int ID into its readable package:type/name form, so the message
    // says which view is missing rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout and holder mismatch at bind time instead of returning null, so callers
    // never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
