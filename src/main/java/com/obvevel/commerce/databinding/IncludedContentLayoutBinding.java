/*
 * Wraps a ConstraintLayout root and the nested binding of an included layout; the caller builds
 * both and passes them to the constructor, which stores them without checks.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludedContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedContentBinding included;

  public IncludedContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedContentBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
