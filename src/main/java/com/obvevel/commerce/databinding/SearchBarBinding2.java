package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding whose root is the AppBarLayout itself. The search input and clear icon must come from
 * that same tree, because the constructor checks nothing.
 */
public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  public SearchBarBinding2(@NonNull AppBarLayout rootView,
      @NonNull AppCompatAutoCompleteTextView searchInput, @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
