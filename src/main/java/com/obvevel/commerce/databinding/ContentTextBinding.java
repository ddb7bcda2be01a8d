/*
 * Pairs a ConstraintLayout root with one text view supplied by the caller, and returns that root
 * from getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ContentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentText;

  /**
   * Stores both references without checks; a null is kept despite the NonNull hints.
   */
  public ContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
