/*
 * Holds direct references to the views of one badge row so callers reach them without repeated id
 * lookups. Every field is final and is set once by the public constructor. No bind or inflate
 * method is declared, so the caller must supply views already taken from one inflated hierarchy;
 * getRoot hands back the ConstraintLayout at its top.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.SolvBadgeView;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvBadgeView badgeView1;

  @NonNull
  public final SolvBadgeView badgeView2;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Parameters follow the field order. The two SolvBadgeView, two ConstraintLayout and two
   * LinearLayout arguments share types, so swapping a pair still compiles but wires the wrong
   * views.
   */
  public BadgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvBadgeView badgeView1, @NonNull SolvBadgeView badgeView2,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.badgeView1 = badgeView1;
    this.badgeView2 = badgeView2;
    this.container1 = container1;
    this.container2 = container2;
    this.icon = icon;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
