/*
 * Holds a RelativeLayout root with a MaterialButton, an AppCompatImageView and four nested
 * bindings. The constructor stores all of them without checks, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class OrderItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final AppCompatImageView ivTickSuccess;

  /**
   * llQuantityLayout is an EvidenceBinding, a nested binding rather than a layout view, despite
   * its prefix.
   */
  @NonNull
  public final EvidenceBinding llQuantityLayout;

  /**
   * order1d1, order1d2 and order1d3 are all PhotoUploadBinding and adjacent in the constructor, so
   * their order there must match the field names.
   */
  @NonNull
  public final PhotoUploadBinding order1d1;

  @NonNull
  public final PhotoUploadBinding order1d2;

  @NonNull
  public final PhotoUploadBinding order1d3;

  public OrderItemBinding2(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnScan,
      @NonNull AppCompatImageView ivTickSuccess, @NonNull EvidenceBinding llQuantityLayout,
      @NonNull PhotoUploadBinding order1d1, @NonNull PhotoUploadBinding order1d2,
      @NonNull PhotoUploadBinding order1d3) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivTickSuccess = ivTickSuccess;
    this.llQuantityLayout = llQuantityLayout;
    this.order1d1 = order1d1;
    this.order1d2 = order1d2;
    this.order1d3 = order1d3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
