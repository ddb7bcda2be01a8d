/*
 * Holds typed references to a ConstraintLayout root and four child views: a ShapeableImageView, an
 * image view and two text views. getRoot hands the root back as a View. No lookup happens here.
 * Instances come only from the constructor, which stores each argument without checking it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class AvatarCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView detailText;

  public AvatarCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView detailText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
