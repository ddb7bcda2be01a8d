/*
 * Stores references to the views of a detail card: a root layout with header and body sections, a
 * primary MaterialButton, a secondary AppCompatButton, an image view, a title, three numbered
 * labels and a footer text. The class does no inflation or lookup of its own, and callers
 * construct it with views they already hold. Every field is final, so the set of views is fixed
 * for the life of the instance.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Parameter order matches field order. labelOne, labelTwo and labelThree share a type, so
   * swapping them compiles without complaint.
   */
  public DetailCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton secondaryButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton primaryButton, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView footerText) {
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
