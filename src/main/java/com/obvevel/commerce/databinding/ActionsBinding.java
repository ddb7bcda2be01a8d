/*
 * Binds an action bar whose ConstraintLayout root holds fourteen views: title texts, back and
 * arrow images, a bill total and an action button. bind looks up each view below the root in a
 * fixed order and builds the binding only when all fourteen are found. The first absent id stops
 * the search and is reported by its resource name in a NullPointerException. getRoot returns the
 * same ConstraintLayout that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Action bar include shared by several screens; each screen reads a different subset of these views.
 */
public final class ActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView billTotal;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialTextView title;

  public ActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionbarTitle, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView toolbarBack, @NonNull MaterialTextView toolbarTitle,
      @NonNull AppCompatImageView backButton, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView billTotal, @NonNull AppCompatImageView btnBack,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView backArrow, @NonNull MaterialTextView tvTitle,
      @NonNull AppCompatImageView backIcon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.imgArrow = imgArrow;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.backButton = backButton;
    this.titleView = titleView;
    this.billTotal = billTotal;
    this.btnBack = btnBack;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.backArrow = backArrow;
    this.tvTitle = tvTitle;
    this.backIcon = backIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block, and only a run that finds every view reaches
    // the return inside it. For example, if toolbarBack is absent, id is R.id.toolbarBack when the
    // break happens. The code after the block then names that id, and the later views are never
    // searched.
    missingId: {
      id = R.id.actionbarTitle;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // that null is what each check below tests.
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.billTotal;
      MaterialTextView billTotal = ViewBindings.findChildViewById(rootView, id);
      if (billTotal == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.backIcon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException even when every id is found.
      return new ActionsBinding((ConstraintLayout) rootView, actionbarTitle, imgArrow, toolbarBack,
          toolbarTitle, backButton, titleView, billTotal, btnBack, actionButton, titleText,
          backArrow, tvTitle, backIcon, title);
    }
    // getResourceName turns the failed id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
