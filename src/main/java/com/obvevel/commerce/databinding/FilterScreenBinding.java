/*
 * Holds the views of a ConstraintLayout screen that has a dropdown inside a TextInputLayout, a
 * list under a SwipeRefreshLayout and a progress bar. Two included sections are kept as their own
 * binding objects rather than as views. The constructor is the only way to fill the fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialAutoCompleteTextView filterDropdown;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Stored as a binding object instead of a View, so its child views are reached through that
   * object's own fields.
   */
  @NonNull
  public final SavedListLayoutBinding emptyState;

  /**
   * Same pattern as emptyState, with a ResultBarBinding.
   */
  @NonNull
  public final ResultBarBinding loadingState;

  /**
   * SwipeRefreshLayout shows its own spinner while refreshing, separate from progressBar, so the
   * two indicators are controlled independently.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Arguments are stored unchanged in the fields of the same name; emptyState and loadingState
   * must already be bound before this call, since only their binding objects are passed.
   */
  public FilterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull MaterialAutoCompleteTextView filterDropdown,
      @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerList,
      @NonNull SavedListLayoutBinding emptyState,
      @NonNull ResultBarBinding loadingState,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.filterDropdown = filterDropdown;
    this.imageView = imageView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerList = recyclerList;
    this.emptyState = emptyState;
    this.loadingState = loadingState;
    this.refreshLayout = refreshLayout;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
