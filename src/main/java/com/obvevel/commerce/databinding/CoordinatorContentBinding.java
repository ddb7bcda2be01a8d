/*
 * Holds direct references to the views of a coordinator-based screen so callers can reach them
 * without repeated lookups. The class does no view lookup of its own. Whatever code constructs it
 * must already have found every view, including the buttons, search field, progress bar, list and
 * title. getRoot then returns the CoordinatorLayout that contains them all.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once in the constructor, so a binding never switches to other
 * views; a rebuilt view tree needs a new instance.
 */
public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters are assigned by position, and primaryButton and secondaryButton share the
   * MaterialButton type, so swapping those two arguments still compiles but wires the wrong
   * buttons.
   */
  public CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageButton backButton,
      @NonNull MaterialButton secondaryButton, @NonNull TextInputEditText searchInput,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.secondaryButton = secondaryButton;
    this.searchInput = searchInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Returns exactly the CoordinatorLayout passed to the constructor, the top of the bound
   * hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
