/*
 * Binds the fragment_faq_home layout, a ConstraintLayout root over a swipe-to-refresh container,
 * an empty-results text, a chip group, a toolbar, a list, and an included footer wrapped as a
 * ContactOptionsBinding. inflate builds the tree, attaches it only when asked, and passes it to
 * bind. bind resolves the six children in declaration order and stops at the first missing one,
 * throwing an exception with that view's resource name. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentFaqHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView tvNoResults;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * incFooter holds a nested ContactOptionsBinding built from the included footer view, so the
   * footer's own views are reached through it and not through this class.
   */
  @NonNull
  public final ContactOptionsBinding incFooter;

  @NonNull
  public final MaterialToolbar toolbarFaq;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFaqHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView tvNoResults,
      @NonNull ChipGroup chipGroup, @NonNull ContactOptionsBinding incFooter,
      @NonNull MaterialToolbar toolbarFaq, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvNoResults = tvNoResults;
    this.chipGroup = chipGroup;
    this.incFooter = incFooter;
    this.toolbarFaq = toolbarFaq;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent only supplies layout params for the root
    // here.
    View root = inflater.inflate(R.layout.fragment_faq_home, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqHomeBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id just looked up, and the message below uses it to name
    // the missing view. Example: if chipGroup is absent, refreshLayout and tvNoResults were
    // already found and the message names chipGroup.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      MaterialTextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.incFooter;
      View incFooterView = ViewBindings.findChildViewById(rootView, id);
      if (incFooterView == null) {
        break missingId;
      }
      // The footer binding is created only after its view is confirmed present, so a missing
      // footer is reported by this class's own message.
      ContactOptionsBinding incFooter = ContactOptionsBinding.bind(incFooterView);

      id = R.id.toolbarFaq;
      MaterialToolbar toolbarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFaq == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here and not the missing-view error.
      return new FragmentFaqHomeBinding((ConstraintLayout) rootView, refreshLayout, tvNoResults,
          chipGroup, incFooter, toolbarFaq, recyclerView);
    }
    // Reached only through a break, never when all six views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
