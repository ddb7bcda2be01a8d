/*
 * Pairs a RecyclerView and a title text view with their ConstraintLayout root. The constructor
 * only stores the three references, with no lookup or null check, and getRoot returns root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListWithTitleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * recyclerView and titleText have different types, so the compiler rejects a call that passes
    * them in swapped positions.
    */
   public ListWithTitleBinding(
      @NonNull final ConstraintLayout root, @NonNull final RecyclerView recyclerView, @NonNull final MaterialTextView titleText
   ) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
