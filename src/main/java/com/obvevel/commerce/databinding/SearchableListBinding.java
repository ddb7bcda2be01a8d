/*
 * Gives a searchable list screen typed access to its autocomplete input, results list and three
 * text views under a ConstraintLayout root. There is no bind or inflate method, so the caller
 * supplies every view to the constructor, and getRoot exposes the root layout for attaching or
 * setting as content.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public final class SearchableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView searchInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView tertiaryText;

  /**
   * Keeps the references exactly as passed; nothing checks that they belong to the same layout.
   */
  public SearchableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView searchInput, @NonNull RecyclerView resultsList,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText,
      @NonNull MaterialTextView tertiaryText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
