/*
 * Holds fixed references to the views of one list screen: the root ConstraintLayout, its toolbar,
 * text views, images, progress widgets, dropdown, SwipeRefreshLayout and RecyclerView. Nothing is
 * looked up here. The constructor only stores the views it is handed, so the caller must resolve
 * each one first, and getRoot returns the stored root. Every field is final, so a binding keeps
 * the same views for its whole life.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * This is a ConstraintLayout Group, not a container, so changing its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group groupFilters;

  @NonNull
  public final AppCompatImageView imageFilter;

  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * Two separate progress widgets are kept, a plain ProgressBar and a LinearProgressIndicator, and
   * callers must show or hide each one on its own.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  /**
   * Nothing here sets a refresh listener or refreshing state; callers drive the SwipeRefreshLayout
   * themselves.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textCount;

  @NonNull
  public final MaterialTextView textTotal;

  @NonNull
  public final MaterialTextView textEmpty;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final MaterialTextView textStatus;

  @NonNull
  public final MaterialTextView textFooter;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments are assigned one to one onto fields of the same name. Seven arguments share the
   * MaterialTextView type and three share AppCompatImageView, so swapping two of them still
   * compiles but binds the wrong views.
   */
  public ProductListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull Group groupFilters,
      @NonNull AppCompatImageView imageFilter, @NonNull AppCompatImageView imageSearch,
      @NonNull ProgressBar progressBar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialAutoCompleteTextView dropdown,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView textTitle, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialTextView textCount, @NonNull MaterialTextView textTotal,
      @NonNull MaterialTextView textEmpty, @NonNull AppCompatImageView imageIcon,
      @NonNull MaterialTextView textStatus, @NonNull MaterialTextView textFooter,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.groupFilters = groupFilters;
    this.imageFilter = imageFilter;
    this.imageSearch = imageSearch;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.dropdown = dropdown;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCount = textCount;
    this.textTotal = textTotal;
    this.textEmpty = textEmpty;
    this.imageIcon = imageIcon;
    this.textStatus = textStatus;
    this.textFooter = textFooter;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
