/*
 * Holds typed references to a LinearLayout root and six children: an image view, a ChipGroup, a
 * text input and three text views. Each reference is fixed in a final field by the constructor, so
 * a binding points at the same views for its whole lifetime.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ChipFilterFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView hintText;

  public ChipFilterFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ChipGroup chipGroup, @NonNull TextInputEditText searchInput,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.chipGroup = chipGroup;
    this.searchInput = searchInput;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
