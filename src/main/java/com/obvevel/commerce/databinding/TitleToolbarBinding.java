/*
 * Wraps a view tree whose root is a MaterialToolbar, not a ConstraintLayout. bind checks
 * backButton, titleText and searchIcon in that order and throws for the first absent one. It then
 * casts the root to MaterialToolbar and stores everything through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Holds the views of title_toolbar: a back button, a title and a search icon.
 */
public final class TitleToolbarBinding implements ViewBinding {
  /**
   * The root field is named rootLayout here rather than rootView; getRoot returns it typed as
   * View.
   */
  @NonNull
  public final MaterialToolbar rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView searchIcon;

  public TitleToolbarBinding(@NonNull MaterialToolbar rootLayout,
      @NonNull AppCompatImageView backButton, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView searchIcon) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      // Cast to MaterialToolbar after all three children were found, so a root of any other type
      // fails here with ClassCastException.
      return new TitleToolbarBinding((MaterialToolbar) rootView, backButton, titleText, searchIcon);
    }
    // For example, with backButton and titleText present but searchIcon absent, the message ends
    // in :id/searchIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
