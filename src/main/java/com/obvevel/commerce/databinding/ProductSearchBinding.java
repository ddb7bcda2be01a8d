/*
 * Holds typed references for a product search screen. It covers a search input inside a
 * TextInputLayout, a swipe-to-refresh list with a progress bar, an empty-state group with image
 * and text, a button, and three included layouts exposed as their own bindings. The constructor
 * stores each reference unchanged and getRoot returns the ConstraintLayout root. The class
 * performs no lookup or validation.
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

public final class ProductSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An included layout held as its own binding. Its inner views are reached through this field,
   * not from the root.
   */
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
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noItems;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both this and searchResult are included layouts held as nested bindings, whose views are
   * reached through them.
   */
  @NonNull
  public final SavedListLayoutBinding savedList;

  @NonNull
  public final ResultBarBinding searchResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout searchLayout;

  /**
   * Stores the thirteen references exactly as passed. Instances are created only through this
   * constructor.
   */
  public ProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull MaterialButton button,
      @NonNull MaterialAutoCompleteTextView searchInput, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull RecyclerView list, @NonNull LinearLayout noItems,
      @NonNull ProgressBar progressBar, @NonNull SavedListLayoutBinding savedList,
      @NonNull ResultBarBinding searchResult, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.searchInput = searchInput;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.list = list;
    this.noItems = noItems;
    this.progressBar = progressBar;
    this.savedList = savedList;
    this.searchResult = searchResult;
    this.swipeRefresh = swipeRefresh;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
