/*
 * LiveData Observer that forwards each value to one of three static CategoryLevelFragment
 * handlers, chosen by the kind fixed at construction, together with the fragment. Kind 0 expects
 * an ApiResponse, kind 1 a Resource, and any other kind a Resource. A value of another type makes
 * the cast throw ClassCastException.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class CategoryLevelObserverD implements Observer {
   public final int kind;
   public final CategoryLevelFragment fragment;

   public CategoryLevelObserverD(CategoryLevelFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0:
            CategoryLevelFragment.initObservers$lambda$29$lambda$18(this.fragment, (ApiResponse)value);
            break;
         case 1:
            CategoryLevelFragment.initObservers$lambda$29$lambda$22(this.fragment, (Resource)value);
            break;
         default:
            CategoryLevelFragment.initObserver$lambda$3(this.fragment, (Resource)value);
      }

   }
}
