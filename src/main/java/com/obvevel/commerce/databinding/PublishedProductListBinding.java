/*
 * Inflates and binds a published product list screen in one static step. The screen has a search
 * input in a TextInputLayout, a swipe-to-refresh list with a progress bar, an empty-state group, a
 * button, and three included layouts exposed as nested bindings. inflate looks up twelve children
 * in a fixed order, binds each included layout as soon as it is found, and throws naming the first
 * view that is missing. getRoot returns the ConstraintLayout it constructed with.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;

public final class PublishedProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialAutoCompleteTextView searchInput;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout noItems;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SavedListLayoutBinding savedList;

  @NonNull
  public final ResultBarBinding searchResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout searchLayout;

  public PublishedProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull MaterialButton button,
      @NonNull MaterialAutoCompleteTextView searchInput, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull LinearLayout noItems, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView list, @NonNull SavedListLayoutBinding savedList,
      @NonNull ResultBarBinding searchResult, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.searchInput = searchInput;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.noItems = noItems;
    this.progressBar = progressBar;
    this.list = list;
    this.savedList = savedList;
    this.searchResult = searchResult;
    this.swipeRefresh = swipeRefresh;
    this.searchLayout = searchLayout;
  }

  /**
   * Unlike a separate inflate and bind, lookup happens inline. The inflated tree is never attached
   * to parent here, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static PublishedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is passed only for layout parameters. With false, LayoutInflater returns the inflated
    // layout's own root, which is the view searched and later cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_published_pruduct_list, parent, false);
    int id;
    missingId: {
      id = R.id.actionBar;
      // Found as a plain View because it is the root of an included layout, and checked for null
      // before being bound.
      View actionBar = ViewBindings.findChildViewById(root, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs immediately after its own lookup, before the later IDs are checked. A missing
      // btnMultipleItemsAction is therefore discovered only after this nested bind has run.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.btnMultipleItemsAction;
      MaterialButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      MaterialAutoCompleteTextView searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      ImageView emptyImage = ViewBindings.findChildViewById(root, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyText = ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.noItems;
      LinearLayout noItems = ViewBindings.findChildViewById(root, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publishedList;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.savedListLayout;
      View savedList = ViewBindings.findChildViewById(root, id);
      if (savedList == null) {
        break missingId;
      }
      // Same pattern as actionBar: the included root is bound right after its null check, ahead of
      // searchResultLayout and the remaining lookups.
      SavedListLayoutBinding binding_savedList = SavedListLayoutBinding.bind(savedList);

      id = R.id.searchResultLayout;
      View searchResult = ViewBindings.findChildViewById(root, id);
      if (searchResult == null) {
        break missingId;
      }
      ResultBarBinding binding_searchResult = ResultBarBinding.bind(searchResult);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtInputLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(root, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new PublishedProductListBinding((ConstraintLayout) root, binding_actionBar, button,
          searchInput, emptyImage, emptyText, noItems, progressBar, list, binding_savedList,
          binding_searchResult, swipeRefresh, searchLayout);
    }
    // id still holds the ID of the failed lookup, so for example a layout without swipeRefresh
    // reports that name here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
