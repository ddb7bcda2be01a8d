/*
 * Gives typed access to the views of the fragment_pick_bucket layout: an order list and a separate
 * shimmer list, count, sort and filter texts, a no-results group, a swipe-refresh container, a
 * header and an extended floating button. inflate builds the tree and passes its root to bind.
 * bind looks up the eleven child views in constructor order and throws at the first one absent, so
 * a returned binding has every field set. The constructor only stores what it is given.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentPickBucketBinding implements ViewBinding {
  /**
   * Both this and selectView are ConstraintLayouts. This one is the inflated root that getRoot
   * returns, while bind finds selectView beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RecyclerView shimmerRecyclerView;

  @NonNull
  public final MaterialTextView orderCount;

  @NonNull
  public final ConstraintLayout selectView;

  @NonNull
  public final MaterialTextView textArchiveCount;

  @NonNull
  public final MaterialTextView sortingView;

  @NonNull
  public final MaterialTextView filtersView;

  /**
   * A ConstraintLayout Group, a helper that lists other views by ID and draws nothing itself;
   * setting its visibility sets theirs.
   */
  @NonNull
  public final Group groupNoResults;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabNewManifest;

  @NonNull
  public final MaterialTextView textBucketHeader;

  /**
   * Arguments are matched by position, as in bind's call. Two RecyclerViews, two ConstraintLayouts
   * and five MaterialTextViews share types, so a swap still compiles but wires the wrong view.
   */
  public FragmentPickBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderList, @NonNull RecyclerView shimmerRecyclerView,
      @NonNull MaterialTextView orderCount, @NonNull ConstraintLayout selectView,
      @NonNull MaterialTextView textArchiveCount, @NonNull MaterialTextView sortingView,
      @NonNull MaterialTextView filtersView, @NonNull Group groupNoResults,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ExtendedFloatingActionButton fabNewManifest,
      @NonNull MaterialTextView textBucketHeader) {
    this.rootView = rootView;
    this.orderList = orderList;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.orderCount = orderCount;
    this.selectView = selectView;
    this.textArchiveCount = textArchiveCount;
    this.sortingView = sortingView;
    this.filtersView = filtersView;
    this.groupNoResults = groupNoResults;
    this.swipeLayout = swipeLayout;
    this.fabNewManifest = fabNewManifest;
    this.textBucketHeader = textBucketHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true the root is
   * added by hand, so parent must then be non-null.
   */
  @NonNull
  public static FragmentPickBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickBucketBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, which lets the shared error path after the block name the first
    // missing view.
    missingId: {
      id = R.id.orderList;
      // The lookup searches below rootView and casts on assignment, so a view of another class
      // under this ID throws ClassCastException.
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerView;
      RecyclerView shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderCount;
      MaterialTextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.selectView;
      ConstraintLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textArchiveCount;
      MaterialTextView textArchiveCount = ViewBindings.findChildViewById(rootView, id);
      if (textArchiveCount == null) {
        break missingId;
      }

      id = R.id.sortingView;
      MaterialTextView sortingView = ViewBindings.findChildViewById(rootView, id);
      if (sortingView == null) {
        break missingId;
      }

      id = R.id.filtersView;
      MaterialTextView filtersView = ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }

      id = R.id.groupNoResults;
      Group groupNoResults = ViewBindings.findChildViewById(rootView, id);
      if (groupNoResults == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.fabNewManifest;
      ExtendedFloatingActionButton fabNewManifest = ViewBindings.findChildViewById(rootView, id);
      if (fabNewManifest == null) {
        break missingId;
      }

      id = R.id.textBucketHeader;
      MaterialTextView textBucketHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBucketHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentPickBucketBinding((ConstraintLayout) rootView, orderList,
          shimmerRecyclerView, orderCount, selectView, textArchiveCount, sortingView, filtersView,
          groupNoResults, swipeLayout, fabNewManifest, textBucketHeader);
    }
    // Example: if swipeLayout is absent, the eight views already found are dropped and the message
    // names swipeLayout. fabNewManifest and textBucketHeader are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
