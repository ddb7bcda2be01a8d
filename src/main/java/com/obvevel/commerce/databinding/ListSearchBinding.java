/*
 * Holds references for a search list layout under a ConstraintLayout root: three image views, a
 * button, title and hint texts, a RecyclerView and a dropdown. Construction is by argument only,
 * and the references stay fixed afterwards, so pointing at different views means building a new
 * binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ListSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * icon, image and closeIcon share one type, as do title and hint, so the order of these
   * arguments is the only thing that keeps each view in its named field.
   */
  public ListSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton button, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView closeIcon,
      @NonNull RecyclerView list, @NonNull MaterialAutoCompleteTextView dropdown,
      @NonNull AppCompatTextView hint) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
    this.image = image;
    this.title = title;
    this.closeIcon = closeIcon;
    this.list = list;
    this.dropdown = dropdown;
    this.hint = hint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
