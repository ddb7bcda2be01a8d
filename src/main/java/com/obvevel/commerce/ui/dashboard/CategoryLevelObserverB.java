/*
 * LiveData Observer that forwards each value to one of three static CategoryLevelFragment
 * handlers, chosen by the kind fixed at construction, together with the fragment. Kind 0 expects a
 * Resource, kind 1 an ApiResponse, and any other kind an ApiResponse. A value of another type
 * makes the cast throw ClassCastException.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class CategoryLevelObserverB implements Observer {
   public final int kind;
   public final CategoryLevelFragment fragment;

   public CategoryLevelObserverB(CategoryLevelFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0:
            CategoryLevelFragment.initLivObservers$lambda$7(this.fragment, (Resource)value);
            break;
         case 1:
            CategoryLevelFragment.initObservers$lambda$29$lambda$26(this.fragment, (ApiResponse)value);
            break;
         default:
            CategoryLevelFragment.initObservers$lambda$29$lambda$27(this.fragment, (ApiResponse)value);
      }

   }
}
