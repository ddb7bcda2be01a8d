/*
 * Holds a search screen's views: a ConstraintLayout root, a Group shown for no results, a nested
 * SearchBarBinding2, a ProgressBar and a RecyclerView. inflate creates the tree from
 * R.layout.fragment_order_purchase_search and optionally adds it to parent. It then builds the
 * nested search bar binding from the incSearchView subtree before passing everything to the
 * constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import com.obvevel.commerce.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a list, a progressBar, a groupNoResults and an incSearchView binding; getRoot returns
 * root.
 */
public final class FragmentOrderPurchaseSearchBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   /**
    * groupNoResults is a ConstraintLayout Group; its visibility applies to all views it references.
    */
   @NonNull
   public final Group groupNoResults;

   /**
    * incSearchView is a SearchBarBinding2 object, not a view.
    */
   @NonNull
   public final SearchBarBinding2 incSearchView;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerViewOrderPurchaseItems;

   /**
    * Stores the five references as given. It does no lookups, so what each field holds depends
    * entirely on the caller.
    */
   public FragmentOrderPurchaseSearchBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final Group groupNoResults,
      @NonNull final SearchBarBinding2 incSearchView,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerViewOrderPurchaseItems
   ) {
      this.root = root;
      this.groupNoResults = groupNoResults;
      this.incSearchView = incSearchView;
      this.progressBar = progressBar;
      this.recyclerViewOrderPurchaseItems = recyclerViewOrderPurchaseItems;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   /** Inflates fragment_order_purchase_search; every view is looked up by its id. */
   @NonNull
   public static FragmentOrderPurchaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The inflated root is cast to ConstraintLayout immediately, so a layout whose root has
      // another type fails here with a ClassCastException. false is passed so that inflate returns
      // this root rather than parent.
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_order_purchase_search, parent, false);
      // attachToParent true requires a non-null parent, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      // incSearchView is typed as AppBarLayout here. Its two children are then searched inside it
      // rather than in the whole tree, so an id that also appears elsewhere on the screen resolves
      // to the copy under the search bar.
      AppBarLayout search = root.findViewById(R.id.incSearchView);
      // Each remaining view is resolved with findViewById on root, which returns the first match
      // in the tree. The result type is inferred from the constructor parameter it fills, so a
      // view of another class under that id throws a ClassCastException.
      return new FragmentOrderPurchaseSearchBinding(root, root.findViewById(R.id.groupNoResults),
            new SearchBarBinding2(search, search.findViewById(R.id.autoCompleteTextView), search.findViewById(R.id.searchCloseIcon)),
            root.findViewById(R.id.progressBar), root.findViewById(R.id.recyclerViewOrderPurchaseItems));
   }
}
