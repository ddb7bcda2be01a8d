/*
 * Binds a ConstraintLayout toolbar header so that its title text, deliveryLayout, arrow button,
 * pinCodeText and MaterialToolbar can be reached as fields. bind looks up six children in a fixed
 * order, and the first missing one ends the lookup with a NullPointerException naming its
 * resource. A successful bind passes the root itself twice, as rootView and as pinCodeLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DeliveryToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final AppCompatImageButton imgArrow;

  @NonNull
  public final MaterialTextView pinCodeText;

  /**
   * When bind builds this binding, this field is the root ConstraintLayout rather than a child;
   * the constructor accepts any layout and does not check that.
   */
  @NonNull
  public final ConstraintLayout pinCodeLayout;

  /**
   * bind fills this from the child whose ID is toolbarCategoryAction, not from an ID that matches
   * the field name.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public DeliveryToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionbarTitle, @NonNull ConstraintLayout deliveryLayout,
      @NonNull AppCompatImageButton imgArrow, @NonNull MaterialTextView pinCodeText,
      @NonNull ConstraintLayout pinCodeLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.deliveryLayout = deliveryLayout;
    this.imgArrow = imgArrow;
    this.pinCodeText = pinCodeText;
    this.pinCodeLayout = pinCodeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageButton imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // mapIcon must exist for bind to succeed, although the binding exposes no field for it.
      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.pinCodeText;
      MaterialTextView pinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeText == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout pinCodeLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarCategoryAction;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: with all six children present, the same root object is passed as both the first
      // and the sixth argument.
      return new DeliveryToolbarBinding((ConstraintLayout) rootView, actionbarTitle, deliveryLayout,
          imgArrow, pinCodeText, pinCodeLayout, toolbar);
    }
    // Reached only through a break; id still holds the ID of the first child not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
