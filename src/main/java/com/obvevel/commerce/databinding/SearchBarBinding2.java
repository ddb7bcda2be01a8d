/*
 * Keeps an AppBarLayout root together with an autocomplete text field and an image view named
 * searchCloseIcon, so the search input and close icon are reachable without lookups; getRoot
 * returns the AppBarLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * An AppCompatAutoCompleteTextView shows suggestions only after an adapter is set on it.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final AppCompatImageView searchCloseIcon;

  public SearchBarBinding2(@NonNull AppBarLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView, @NonNull AppCompatImageView searchCloseIcon) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.searchCloseIcon = searchCloseIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
