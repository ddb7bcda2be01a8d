/*
 * Holds the views of a form whose root is a ScrollView: back, home and search images, a close
 * button, four texts and a nested OrderStatusSummaryBinding object. The constructor stores each
 * reference unchanged, and getRoot returns the scroll view itself rather than any inner layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollableFormBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so any content added to this root must go inside
   * that child.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * A nested binding object reached through this field. Its inner views are not exposed as fields
   * of this class.
   */
  @NonNull
  public final OrderStatusSummaryBinding bucketLayout;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialTextView headerBucketName;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final MaterialTextView textStoreAddress;

  @NonNull
  public final MaterialTextView tvChangeWarehouse;

  @NonNull
  public final MaterialTextView tvWarehouseName;

  /**
   * homeImage and imageSearch share a type, as do the three texts after them. Swapped arguments compile
   * unnoticed.
   */
  public ScrollableFormBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backImage, @NonNull OrderStatusSummaryBinding bucketLayout,
      @NonNull MaterialButton buttonClose, @NonNull MaterialTextView headerBucketName,
      @NonNull AppCompatImageView homeImage, @NonNull AppCompatImageView imageSearch,
      @NonNull MaterialTextView textStoreAddress, @NonNull MaterialTextView tvChangeWarehouse,
      @NonNull MaterialTextView tvWarehouseName) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bucketLayout = bucketLayout;
    this.buttonClose = buttonClose;
    this.headerBucketName = headerBucketName;
    this.homeImage = homeImage;
    this.imageSearch = imageSearch;
    this.textStoreAddress = textStoreAddress;
    this.tvChangeWarehouse = tvChangeWarehouse;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
