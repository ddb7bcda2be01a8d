/*
 * Holds typed references to the views of the fragment_business_category layout: a ConstraintLayout
 * root with a RecyclerView, a ProgressBar and three included layouts, each wrapped in its own
 * binding object. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order, binds the included layouts, and either builds the
 * instance or throws, naming the first id it could not find. Once built, every field is final and
 * getRoot returns the same root view that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class FragmentBusinessCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchBusinessList;

  /**
   * Binding for an included layout. bind finds its root by R.id.filterLayout and passes it to
   * FilterLayoutBinding.bind, so the views inside are reached through that object's fields.
   */
  @NonNull
  public final FilterLayoutBinding filterLayout;

  @NonNull
  public final ToolbarBusinessBinding toolbarBusiness;

  /**
   * ContainerBinding2 is bound here to the include with id noResultLayout;
   * FragmentCartCheckoutBinding binds the same class to a different include.
   */
  @NonNull
  public final ContainerBinding2 noResultLayout;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentBusinessCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchBusinessList, @NonNull FilterLayoutBinding filterLayout,
      @NonNull ToolbarBusinessBinding toolbarBusiness, @NonNull ContainerBinding2 noResultLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.searchBusinessList = searchBusinessList;
    this.filterLayout = filterLayout;
    this.toolbarBusiness = toolbarBusiness;
    this.noResultLayout = noResultLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. Parent is still passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.fragment_business_category, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it holds the id of
    // the first view that was missing.
    int id;
    missingId: {
      id = R.id.searchBusinessList;
      RecyclerView searchBusinessList = ViewBindings.findChildViewById(rootView, id);
      if (searchBusinessList == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      // The included root is bound at once, before toolbarBusiness and the later ids are looked
      // up.
      FilterLayoutBinding filterLayout = FilterLayoutBinding.bind(filterLayoutView);

      id = R.id.toolbarBusiness;
      View toolbarBusinessView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBusinessView == null) {
        break missingId;
      }
      ToolbarBusinessBinding toolbarBusiness = ToolbarBusinessBinding.bind(toolbarBusinessView);

      id = R.id.noResultLayout;
      View noResultLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayoutView == null) {
        break missingId;
      }
      ContainerBinding2 noResultLayout = ContainerBinding2.bind(noResultLayoutView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBusinessCategoryBinding((ConstraintLayout) rootView, searchBusinessList,
          filterLayout, toolbarBusiness, noResultLayout, progressBar);
    }
    // For example, if the filterLayout lookup fails, id still equals R.id.filterLayout, and the
    // message ends with that id's full resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
