/*
 * Groups a ConstraintLayout root, a bottom navigation bar, a ConstraintLayout Group and a nested
 * ActionRowBinding for one screen. The constructor only stores them, and getRoot hands back the
 * root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final BottomNavigationView bottomNavigation;

   @NonNull
   public final Group contentGroup;

   /**
    * footer holds a nested binding rather than a view, so its widgets are reached through that
    * object's own fields and not through View methods here.
    */
   @NonNull
   public final ActionRowBinding footer;

   public BottomNavBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final BottomNavigationView bottomNavigation,
      @NonNull final Group contentGroup,
      @NonNull final ActionRowBinding footer
   ) {
      this.root = root;
      this.bottomNavigation = bottomNavigation;
      this.contentGroup = contentGroup;
      this.footer = footer;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
