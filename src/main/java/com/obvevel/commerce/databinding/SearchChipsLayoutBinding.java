/*
 * Turns search_chips_layout into a binding whose only field is its ConstraintLayout root. The two
 * shorter inflate overloads forward to the three-argument one with attachToParent false. That
 * overload inflates, optionally adds the root to the parent and hands it to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.R;

public final class SearchChipsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchChipsLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SearchChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_chips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChipsLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so bind cannot report a missing id. It fails only if the root is
    // not a ConstraintLayout.
    return new SearchChipsLayoutBinding((ConstraintLayout) rootView);
  }
}
