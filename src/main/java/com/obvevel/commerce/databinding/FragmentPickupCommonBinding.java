/*
 * Gives typed access to the views of the fragment_pickup_common layout: a pickup list with a
 * shimmer list, a no-results group, sort and filter texts, a select container, a swipe-refresh
 * container and a header. inflate builds the tree and hands its root to bind. bind searches for
 * the eight child views in a fixed order and throws on the first one absent; otherwise it passes
 * all of them to the constructor, which only stores them.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentPickupCommonBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. selectPickupView shares its type but is a separate
   * view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPickupList;

  @NonNull
  public final RecyclerView rvShimmerPickupList;

  @NonNull
  public final Group groupNoResultsPickupView;

  @NonNull
  public final MaterialTextView sortingPickupView;

  @NonNull
  public final MaterialTextView filtersPickupView;

  @NonNull
  public final ConstraintLayout selectPickupView;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutPickupView;

  @NonNull
  public final MaterialTextView textPickupBucketHeader;

  /**
   * Arguments are matched by position. Three MaterialTextViews and two RecyclerViews share types,
   * so swapping two compiles but binds the wrong view.
   */
  public FragmentPickupCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPickupList, @NonNull RecyclerView rvShimmerPickupList,
      @NonNull Group groupNoResultsPickupView, @NonNull MaterialTextView sortingPickupView,
      @NonNull MaterialTextView filtersPickupView, @NonNull ConstraintLayout selectPickupView,
      @NonNull SwipeRefreshLayout swipeLayoutPickupView,
      @NonNull MaterialTextView textPickupBucketHeader) {
    this.rootView = rootView;
    this.rvPickupList = rvPickupList;
    this.rvShimmerPickupList = rvShimmerPickupList;
    this.groupNoResultsPickupView = groupNoResultsPickupView;
    this.sortingPickupView = sortingPickupView;
    this.filtersPickupView = filtersPickupView;
    this.selectPickupView = selectPickupView;
    this.swipeLayoutPickupView = swipeLayoutPickupView;
    this.textPickupBucketHeader = textPickupBucketHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root itself when attachToParent is true; that
   * path calls addView on parent, so parent must be non-null there.
   */
  @NonNull
  public static FragmentPickupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupCommonBinding bind(@NonNull View rootView) {
    // id records the last ID tried, so the error path after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.rvPickupList;
      // Searches below rootView and casts on assignment; a view of another class under this ID
      // throws ClassCastException rather than yielding null.
      RecyclerView rvPickupList = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupList == null) {
        break missingId;
      }

      id = R.id.rvShimmerPickupList;
      RecyclerView rvShimmerPickupList = ViewBindings.findChildViewById(rootView, id);
      if (rvShimmerPickupList == null) {
        break missingId;
      }

      id = R.id.groupNoResultsPickupView;
      Group groupNoResultsPickupView = ViewBindings.findChildViewById(rootView, id);
      if (groupNoResultsPickupView == null) {
        break missingId;
      }

      id = R.id.sortingPickupView;
      MaterialTextView sortingPickupView = ViewBindings.findChildViewById(rootView, id);
      if (sortingPickupView == null) {
        break missingId;
      }

      id = R.id.filtersPickupView;
      MaterialTextView filtersPickupView = ViewBindings.findChildViewById(rootView, id);
      if (filtersPickupView == null) {
        break missingId;
      }

      id = R.id.selectPickupView;
      ConstraintLayout selectPickupView = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupView == null) {
        break missingId;
      }

      id = R.id.swipeLayoutPickupView;
      SwipeRefreshLayout swipeLayoutPickupView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutPickupView == null) {
        break missingId;
      }

      id = R.id.textPickupBucketHeader;
      MaterialTextView textPickupBucketHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPickupBucketHeader == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentPickupCommonBinding((ConstraintLayout) rootView, rvPickupList,
          rvShimmerPickupList, groupNoResultsPickupView, sortingPickupView, filtersPickupView,
          selectPickupView, swipeLayoutPickupView, textPickupBucketHeader);
    }
    // Example: if rvShimmerPickupList and textPickupBucketHeader are both absent, the checks end
    // at the first one, giving "Missing required view with ID: <package>:id/rvShimmerPickupList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
