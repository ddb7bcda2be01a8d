/*
 * Binds a ConstraintLayout root holding an arrow image and two text views. bind checks arrow,
 * title and subTitle in that order and throws for the first absent one. It then casts the root and
 * passes all four views to the constructor, which only stores them.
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

public final class SummaryActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subTitle;

  /**
   * title and subTitle share a type, so keep their order; a swap compiles and exchanges the texts.
   */
  public SummaryActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; a root of another type fails this cast with
      // ClassCastException.
      return new SummaryActionsBinding((ConstraintLayout) rootView, arrow, title, subTitle);
    }
    // With arrow present and title absent, the message names title and subTitle is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
