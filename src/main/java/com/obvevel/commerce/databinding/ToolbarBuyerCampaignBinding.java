/*
 * Holds typed references to a buyer campaign toolbar: a secondary MaterialToolbar, a title and
 * subtitle, an arrow icon and a clickable area under a ConstraintLayout root. bind() resolves the
 * five children by ID in a fixed order and passes them to the constructor only if every lookup
 * succeeds. A failed lookup ends in a NullPointerException carrying that view's resource name.
 * getRoot() returns the root unchanged.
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

public final class ToolbarBuyerCampaignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarSecondary;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final MaterialTextView actionbarSubTitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ConstraintLayout clickableArea;

  public ToolbarBuyerCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbarSecondary, @NonNull MaterialTextView actionbarTitle,
      @NonNull MaterialTextView actionbarSubTitle,
      @NonNull AppCompatImageView imgArrow, @NonNull ConstraintLayout clickableArea) {
    this.rootView = rootView;
    this.toolbarSecondary = toolbarSecondary;
    this.actionbarTitle = actionbarTitle;
    this.actionbarSubTitle = actionbarSubTitle;
    this.imgArrow = imgArrow;
    this.clickableArea = clickableArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBuyerCampaignBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, the exception can name the exact view that
    // was absent.
    int id;
    // Every null result breaks out of this block; falling through to its end is impossible because
    // the block ends in a return.
    missingId: {
      id = R.id.toolbarSecondary;
      MaterialToolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first, the toolbar,
      // is reported.
      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.actionbarSubTitle;
      MaterialTextView actionbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSubTitle == null) {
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

      // Casting the root assumes the bound layout's top element is a ConstraintLayout; any other
      // type throws ClassCastException here.
      return new ToolbarBuyerCampaignBinding((ConstraintLayout) rootView, toolbarSecondary,
          actionbarTitle, actionbarSubTitle, imgArrow, clickableArea);
    }
    // Reached only from a break. For example, if the subtitle is missing, id still equals
    // R.id.actionbarSubTitle and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
