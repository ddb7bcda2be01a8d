/*
 * Holds six views, among them a MyButton and a RecyclerView, plus their ConstraintLayout root; it
 * is built only through the public constructor, since the class has no inflate or bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.MyButton;

public final class ImagePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyButton addButton;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Stores each argument in the field of the same name without checks. The four AppCompatImageView
   * parameters share a type, so their order must match the intended icons.
   */
  public ImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull MyButton addButton,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
