/*
 * Binds a layout with a ConstraintLayout root, a MaterialTextView and two AppCompatImageViews.
 * bind finds txtLabel, imgTopArrow and imgBelowArrow in that order, stops at the first one absent
 * and throws with its resource name. When all three exist, it casts the root and hands everything
 * to the constructor, which only stores them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SeeMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtLabel;

  @NonNull
  public final AppCompatImageView imgTopArrow;

  @NonNull
  public final AppCompatImageView imgBelowArrow;

  public SeeMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtLabel, @NonNull AppCompatImageView imgTopArrow,
      @NonNull AppCompatImageView imgBelowArrow) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.imgTopArrow = imgTopArrow;
    this.imgBelowArrow = imgBelowArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so after a break it names exactly the view that
      // was not found.
      id = R.id.txtLabel;
      MaterialTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.imgTopArrow;
      AppCompatImageView imgTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTopArrow == null) {
        break missingId;
      }

      id = R.id.imgBelowArrow;
      AppCompatImageView imgBelowArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBelowArrow == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups, so a missing child is reported before a
      // wrong root class.
      return new SeeMoreLayoutBinding((ConstraintLayout) rootView, txtLabel, imgTopArrow,
          imgBelowArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
