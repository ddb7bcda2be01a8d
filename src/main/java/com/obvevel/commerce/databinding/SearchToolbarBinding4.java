package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a search toolbar under a CoordinatorLayout root. There is only a constructor, so callers
 * find and pass all six children. Nothing links searchInput to inputLayout, or the buttons to
 * toolbar.
 */
public final class SearchToolbarBinding4 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order matches field order. Adjacent arguments differ in type, so swapping a
   * neighbouring pair fails to compile.
   */
  public SearchToolbarBinding4(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText searchInput, @NonNull MaterialTextView titleText,
      @NonNull TextInputLayout inputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
