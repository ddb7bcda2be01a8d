package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class HomeSectionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeSectionLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates home_section_layout into parent and binds the views that were added to it.
   */
  @NonNull
  public static HomeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.home_section_layout, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static HomeSectionLayoutBinding bind(@NonNull View rootView) {
    return new HomeSectionLayoutBinding((ConstraintLayout) rootView);
  }
}
