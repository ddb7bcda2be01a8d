/*
 * Holds typed references to the views of a header bar under a LinearLayout root: two text views,
 * two image views, a horizontal progress bar, an inner LinearLayout and two nested bindings. bind
 * looks each child up by id in field order. Once all are found, it passes them to the constructor.
 * The first id with no view stops the lookups with a NullPointerException naming that id, and
 * getRoot returns the root for display.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class HeaderBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final MaterialTextView tvSolv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final LinearLayout llLeftLayout;

  @NonNull
  public final ContainerBinding2 headerActionLayout;

  @NonNull
  public final DashboardCartBinding cartLayout;

  public HeaderBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvCategory, @NonNull MaterialTextView tvSolv, @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressHorizontal, @NonNull AppCompatImageView ivNotification, @NonNull LinearLayout llLeftLayout, @NonNull ContainerBinding2 headerActionLayout, @NonNull DashboardCartBinding cartLayout) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvSolv = tvSolv;
    this.ivBack = ivBack;
    this.progressHorizontal = progressHorizontal;
    this.ivNotification = ivNotification;
    this.llLeftLayout = llLeftLayout;
    this.headerActionLayout = headerActionLayout;
    this.cartLayout = cartLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    // Holds the id being searched, and after a break it still names the view that was missing. For
    // example, if tvCategory and tvSolv exist but ivBack does not, id is R.id.ivBack when the
    // block exits and the message names ivBack.
    int id;
    missingId: {
      id = R.id.tvCategory;
      MaterialTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvSolv;
      MaterialTextView tvSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvSolv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressHorizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.llLeftLayout;
      LinearLayout llLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLeftLayout == null) {
        break missingId;
      }

      id = R.id.headerActionLayout;
      // Looked up as a plain View because it is not stored itself and only feeds
      // ContainerBinding2.bind. The null check runs first, so a missing include is reported under
      // its own id.
      View headerActionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerActionLayoutView == null) {
        break missingId;
      }
      ContainerBinding2 headerActionLayout = ContainerBinding2.bind(headerActionLayoutView);

      id = R.id.cartLayout;
      View cartLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cartLayoutView == null) {
        break missingId;
      }
      DashboardCartBinding cartLayout = DashboardCartBinding.bind(cartLayoutView);

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new HeaderBarBinding((LinearLayout) rootView, tvCategory, tvSolv, ivBack, progressHorizontal, ivNotification, llLeftLayout, headerActionLayout, cartLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
