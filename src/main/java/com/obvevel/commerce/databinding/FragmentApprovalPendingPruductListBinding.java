/*
 * Binds a ConstraintLayout screen root. It holds a search field inside a TextInputLayout, a list,
 * empty-state views, a progress bar, a SwipeRefreshLayout, a button and two nested layout
 * bindings. bind() checks ten ids in a fixed order. For each of the two included layouts, it first
 * finds the child view and then calls that layout's own bind() on it, so this binding holds other
 * bindings. When an id is not found here, the method throws a NullPointerException that names it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentApprovalPendingPruductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a View: its children are reached through its own fields, and its root
   * through getRoot().
   */
  @NonNull
  public final FragmentApprovalPendingPruductListSavedListLayoutBinding savedListLayout;

  @NonNull
  public final MaterialAutoCompleteTextView editTextSearch;

  @NonNull
  public final View noItems;

  @NonNull
  public final RecyclerView publishedList;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final MaterialTextView emptyTextView;

  /**
   * Also a nested binding, built by SearchResultLayoutBinding.bind from the view with id
   * searchResultLayout.
   */
  @NonNull
  public final SearchResultLayoutBinding searchResultLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final MaterialButton btnPublishAll;

  public FragmentApprovalPendingPruductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentApprovalPendingPruductListSavedListLayoutBinding savedListLayout,
      @NonNull MaterialAutoCompleteTextView editTextSearch, @NonNull View noItems,
      @NonNull RecyclerView publishedList, @NonNull AppCompatImageView emptyImageView,
      @NonNull MaterialTextView emptyTextView,
      @NonNull SearchResultLayoutBinding searchResultLayout, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextInputLayout txtInputLayout,
      @NonNull MaterialButton btnPublishAll) {
    this.rootView = rootView;
    this.savedListLayout = savedListLayout;
    this.editTextSearch = editTextSearch;
    this.noItems = noItems;
    this.publishedList = publishedList;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
    this.searchResultLayout = searchResultLayout;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.txtInputLayout = txtInputLayout;
    this.btnPublishAll = btnPublishAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalPendingPruductListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at a break it names the view that was missing.
    missingId: {
      id = R.id.savedListLayout;
      // Kept as a plain View only long enough to pass to the nested bind below.
      View savedListLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (savedListLayoutView == null) {
        break missingId;
      }
      // Runs only after savedListLayoutView is found. If that view lacks imgClose or
      // keywordsGridView, the nested bind throws with the nested id, and the lookups below never
      // run.
      FragmentApprovalPendingPruductListSavedListLayoutBinding savedListLayout = FragmentApprovalPendingPruductListSavedListLayoutBinding.bind(savedListLayoutView);

      id = R.id.editTextSearch;
      MaterialAutoCompleteTextView editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.noItems;
      View noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.publishedList;
      RecyclerView publishedList = ViewBindings.findChildViewById(rootView, id);
      if (publishedList == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      MaterialTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      View searchResultLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayoutView == null) {
        break missingId;
      }
      // The included view is bound by SearchResultLayoutBinding.bind, and whatever that call
      // throws passes straight out of this method.
      SearchResultLayoutBinding searchResultLayout = SearchResultLayoutBinding.bind(searchResultLayoutView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtInputLayout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.btnPublishAll;
      MaterialButton btnPublishAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishAll == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups above, which is also the constructor's
      // parameter order. The cast needs rootView to be a ConstraintLayout.
      return new FragmentApprovalPendingPruductListBinding((ConstraintLayout) rootView,
          savedListLayout, editTextSearch, noItems, publishedList, emptyImageView, emptyTextView,
          searchResultLayout, progressBar, swipeRefresh, txtInputLayout, btnPublishAll);
    }
    // For example, with every view present except swipeRefresh, id is R.id.swipeRefresh here, and
    // txtInputLayout and btnPublishAll were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
