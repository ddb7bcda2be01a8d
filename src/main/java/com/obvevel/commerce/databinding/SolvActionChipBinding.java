/*
 * Wraps a Chip inflated from a layout; the Chip is the binding's only view and its root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.R;

import java.util.Objects;

public final class SolvActionChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public SolvActionChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvActionChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the chip gets no layout parameters from a container. The cast below
    // fails if the layout's root is not a Chip.
    View root = inflater.inflate(R.layout.layout_solv_action_chip_view, null, false);
    Objects.requireNonNull(root, "rootView");
    return new SolvActionChipBinding((Chip) root);
  }
}
