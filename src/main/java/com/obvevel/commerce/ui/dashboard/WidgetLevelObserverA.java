/*
 * Observer for WidgetLevelAllProductListActivity whose kind picks a handler. Kind 0 passes the
 * Resource to a WidgetLevelAllProductListActivity$p handler bound to the activity, or sets the
 * product count to 0 when the value is null. Any other kind passes the Resource to a
 * WidgetLevelAllProductListActivity$m handler and needs a non-null value.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class WidgetLevelObserverA implements Observer {
   public final int kind;
   public final WidgetLevelAllProductListActivity activity;

   public WidgetLevelObserverA(WidgetLevelAllProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            Resource resource = (Resource)value;
            WidgetLevelAllProductListActivity.Companion companion = WidgetLevelAllProductListActivity.Companion;
            if (resource != null) {
               resource.handle(new WidgetLevelAllProductListActivity$p(this.activity));
            } else {
               // A null value means no result, so the count shown is reset to 0 rather than left
               // at an earlier number.
               this.activity.updateProductCount(0);
            }
            break;
         }
         default: {
            Resource resource = (Resource)value;
            WidgetLevelAllProductListActivity.Companion companion = WidgetLevelAllProductListActivity.Companion;
            resource.handle(new WidgetLevelAllProductListActivity$m(this.activity));
         }
      }

   }
}
