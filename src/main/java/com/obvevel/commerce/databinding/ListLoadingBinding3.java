package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a list, a progressBar, a contentGroup and an emptyState binding; getRoot returns
 * root.
 */
public final class ListLoadingBinding3 implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   /**
    * contentGroup is a ConstraintLayout Group; its visibility applies to all views it references.
    */
   @NonNull
   public final Group contentGroup;

   /**
    * emptyState is a SearchBarBinding2 object, not a view.
    */
   @NonNull
   public final SearchBarBinding2 emptyState;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerView;

   public ListLoadingBinding3(
      @NonNull final ConstraintLayout root,
      @NonNull final Group contentGroup,
      @NonNull final SearchBarBinding2 emptyState,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerView
   ) {
      this.root = root;
      this.contentGroup = contentGroup;
      this.emptyState = emptyState;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
