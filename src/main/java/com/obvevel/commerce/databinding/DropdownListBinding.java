/*
 * Holds typed references to a layout that combines a button, an image, a progress bar, an
 * autocomplete field, a RecyclerView and three text views, all under a RelativeLayout that getRoot
 * returns.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public final class DropdownListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressbarLoader;

  @NonNull
  public final MaterialAutoCompleteTextView recyclerAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView subtitleTxt1;

  @NonNull
  public final MaterialTextView subtitleTxt2;

  /**
   * Copies the nine arguments into the matching fields without checks. subtitle, subtitleTxt1 and
   * subtitleTxt2 are all MaterialTextView, so swapping two of them still compiles and puts text in
   * the wrong view.
   */
  public DropdownListBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView image, @NonNull ProgressBar progressbarLoader,
      @NonNull MaterialAutoCompleteTextView recyclerAutocomplete, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView subtitleTxt1,
      @NonNull MaterialTextView subtitleTxt2) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.progressbarLoader = progressbarLoader;
    // recyclerAutocomplete is a MaterialAutoCompleteTextView, not a list; the list is
    // recyclerView.
    this.recyclerAutocomplete = recyclerAutocomplete;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.subtitleTxt1 = subtitleTxt1;
    this.subtitleTxt2 = subtitleTxt2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
