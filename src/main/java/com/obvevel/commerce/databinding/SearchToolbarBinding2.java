/*
 * Holds a search toolbar's views under an app bar layout root: an auto-complete search input, a
 * text input layout, a title and a back button. All of them come through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SearchToolbarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final MaterialTextView title;

  /**
   * The arguments run searchInput, title, backButton, searchLayout. This differs from the field
   * declaration order, so callers must follow the parameters.
   */
  public SearchToolbarBinding2(@NonNull AppBarLayout rootView,
      @NonNull AppCompatAutoCompleteTextView searchInput,
      @NonNull MaterialTextView title, @NonNull AppCompatImageButton backButton,
      @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
