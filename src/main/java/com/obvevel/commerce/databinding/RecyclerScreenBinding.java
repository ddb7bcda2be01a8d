/*
 * Holds the views of a layout rooted in a CoordinatorLayout: cancel and confirm buttons, close and
 * icon images, a RecyclerView, heading and detail texts, and two divider views. It offers no
 * inflate or bind, so instances come only from its constructor, which stores its ten arguments as
 * given; getRoot returns the CoordinatorLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * Both dividers are typed as plain View, so any view class in the layout fits these fields, but
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public RecyclerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView iconImage,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView headingText,
      @NonNull MaterialTextView detailText, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.headingText = headingText;
    this.detailText = detailText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
