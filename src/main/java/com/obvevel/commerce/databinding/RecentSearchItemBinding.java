/*
 * Binds one recent-search row on a ConstraintLayout root. bind looks up five children by id in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names its
 * resource. Only the clear button and the two text views are kept in the binding. The clock icon
 * and the Space are looked up so that their absence makes bind fail.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class RecentSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final MaterialTextView recentSearchText;

  @NonNull
  public final MaterialTextView searchCategoryText;

  public RecentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton clearButton, @NonNull MaterialTextView recentSearchText,
      @NonNull MaterialTextView searchCategoryText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.recentSearchText = recentSearchText;
    this.searchCategoryText = searchCategoryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it names the view that failed.
    // With clockIcon present but imgClear absent, the message names imgClear.
    int id;
    missingId: {
      id = R.id.clockIcon;
      AppCompatImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space must exist even though the binding stores nothing from it; a layout without it
      // makes bind throw.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textRecentSearch;
      MaterialTextView recentSearchText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchText == null) {
        break missingId;
      }

      id = R.id.textSearchCategory;
      MaterialTextView searchCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup passes, so a missing child is
      // reported before a wrong root type would be.
      return new RecentSearchItemBinding((ConstraintLayout) rootView, clearButton, recentSearchText,
          searchCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
