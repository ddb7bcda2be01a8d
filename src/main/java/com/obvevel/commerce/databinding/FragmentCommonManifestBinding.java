/*
 * inflate builds fragment_common_manifest and hands the root to bind, which finds five views by ID
 * in a fixed order and stores them with the root cast to ConstraintLayout. The views are two
 * RecyclerViews, rvShimmerManifestList and orderList, the Group groupNoResults, a
 * SwipeRefreshLayout and the ConstraintLayout selectManifestView. The first view not found ends
 * binding with a NullPointerException naming its ID.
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

import com.obvevel.commerce.R;

public final class FragmentCommonManifestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShimmerManifestList;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so hiding it
   * hides all of them.
   */
  @NonNull
  public final Group groupNoResults;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final ConstraintLayout selectManifestView;

  public FragmentCommonManifestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShimmerManifestList, @NonNull Group groupNoResults,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView orderList,
      @NonNull ConstraintLayout selectManifestView) {
    this.rootView = rootView;
    this.rvShimmerManifestList = rvShimmerManifestList;
    this.groupNoResults = groupNoResults;
    this.swipeLayout = swipeLayout;
    this.orderList = orderList;
    this.selectManifestView = selectManifestView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for its layout params without attaching, then attaches only when
   * asked; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentCommonManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_manifest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonManifestBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which ID is reported when several are missing: rvShimmerManifestList is
    // checked first, selectManifestView last.
    missingId: {
      id = R.id.rvShimmerManifestList;
      RecyclerView rvShimmerManifestList = ViewBindings.findChildViewById(rootView, id);
      if (rvShimmerManifestList == null) {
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

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.selectManifestView;
      ConstraintLayout selectManifestView = ViewBindings.findChildViewById(rootView, id);
      if (selectManifestView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; otherwise ClassCastException
      // follows after all five lookups succeeded.
      return new FragmentCommonManifestBinding((ConstraintLayout) rootView, rvShimmerManifestList,
          groupNoResults, swipeLayout, orderList, selectManifestView);
    }
    // id holds the failing lookup's ID, for example R.id.swipeLayout when the first two views
    // exist but the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
