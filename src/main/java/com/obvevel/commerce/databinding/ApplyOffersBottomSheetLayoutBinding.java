/*
 * Holds final references to a CoordinatorLayout root and twelve views inside it, so code can reach
 * each view as a typed field. The constructor fills every field from its arguments and getRoot
 * returns the root for ViewBinding callers. No lookup happens here, so whoever calls the
 * constructor must already have found each view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class ApplyOffersBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final SvButton button;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments run in a different order from the fields: button, backButton and actionButton come
   * third to fifth, and searchInput comes before the two groups. groupOne and groupTwo share the
   * Group type, so passing them swapped still compiles and each field would then point at the
   * other group.
   */
  public ApplyOffersBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SvButton button, @NonNull AppCompatImageButton backButton,
      @NonNull MaterialButton actionButton, @NonNull TextInputEditText searchInput,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView messageText,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar) {
    // Assignments only copy references. The @NonNull marks are not checked at runtime, so a null
    // argument would be stored as is.
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.searchInput = searchInput;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
