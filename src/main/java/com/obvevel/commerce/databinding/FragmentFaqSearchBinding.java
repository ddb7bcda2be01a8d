/*
 * Holds the views of a search screen: a toolbar, a title text, a SearchView, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root. The constructor only assigns the six
 * references. No lookup or null check happens here, so the @NonNull annotations are a contract for
 * whoever calls it rather than something enforced at runtime.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFaqSearchBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

   /**
    * searchView is the AppCompat SearchView, not the platform android.widget.SearchView, so code
    * that handles it must use the androidx type and its listener interfaces.
    */
   @NonNull
   public final SearchView searchView;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final MaterialTextView titleText;

   public FragmentFaqSearchBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout swipeRefresh,
      @NonNull final SearchView searchView,
      @NonNull final MaterialToolbar toolbar,
      @NonNull final MaterialTextView titleText
   ) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.searchView = searchView;
      this.toolbar = toolbar;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
