/*
 * Holds typed references to the views of the checkout layout so callers avoid repeated id lookups.
 * inflate builds the view tree from R.layout.checkout and hands it to bind. bind finds each
 * required view by id and throws with the name of the first id it cannot find; otherwise it passes
 * every view to the constructor. The toolbar and empty-state sections come back as nested binding
 * objects rather than raw views, and getRoot exposes the top ConstraintLayout that holds them all.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Not a view: the nested binding that ActionBarBinding4.bind returns for the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ActionBarBinding4 toolbarBinding;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * contentLayout and bottomLayout are ConstraintLayouts separate from the root. getRoot always
   * returns rootLayout, never either of these.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built directly in bind from the R.id.emptyState layout and the R.id.actionButton found inside
   * it, not through a static bind call.
   */
  @NonNull
  public final ActionButtonBinding emptyStateBinding;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so toggle it rather than hiding those views one by one.
   */
  @NonNull
  public final Group sectionGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView footerText;

  public CheckoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarBinding4 toolbarBinding, @NonNull MaterialButton submitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ActionButtonBinding emptyStateBinding,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group sectionGroup,
      @NonNull RecyclerView itemList, @NonNull CoordinatorLayout snackBarLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView amountText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView footerText) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.emptyStateBinding = emptyStateBinding;
    this.bottomLayout = bottomLayout;
    this.sectionGroup = sectionGroup;
    this.itemList = itemList;
    this.snackBarLayout = snackBarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when attachToParent is true. Either way the same tree goes through bind, so a
   * layout that lacks any required id throws here as well.
   */
  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if R.id.submitButton is absent, the block exits with id equal to R.id.submitButton
    // and the message names that resource.
    int id;
    // Lookups run in the order written and the first null ends the block, so ids after the failing
    // one are never checked.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.actionButton;
      // Searched under emptyState, not rootView, so the button must sit inside that sub-layout.
      MaterialButton actionButton = ViewBindings.findChildViewById(emptyState, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.sectionGroup;
      Group sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.snackBarLayout;
      CoordinatorLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.amountText;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new CheckoutBinding((ConstraintLayout) rootView, ActionBarBinding4.bind(toolbar),
          submitButton, contentLayout, new ActionButtonBinding(emptyState, actionButton),
          bottomLayout, sectionGroup, itemList, snackBarLayout, titleText, subtitleText,
          amountText, statusText, footerText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
