/*
 * Observer for WidgetLevelAllProductListActivity whose kind picks a handler. Kind 0 passes the
 * Resource to a WidgetLevelAllProductListActivity$i handler bound to the activity. Any other kind
 * first turns off the activity's loading state, then passes the Resource to a
 * WidgetLevelAllProductListActivity$h handler. Both branches need a non-null value.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class WidgetLevelObserverB implements Observer {
   public final int kind;
   public final WidgetLevelAllProductListActivity activity;

   public WidgetLevelObserverB(WidgetLevelAllProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            Resource resource = (Resource)value;
            WidgetLevelAllProductListActivity.Companion companion = WidgetLevelAllProductListActivity.Companion;
            resource.handle(new WidgetLevelAllProductListActivity$i(this.activity));
            break;
         }
         default: {
            Resource resource = (Resource)value;
            WidgetLevelAllProductListActivity.Companion companion = WidgetLevelAllProductListActivity.Companion;
            // Loading is turned off before the handler runs, so it ends whatever state the
            // resource holds.
            this.activity.setLoading(false);
            resource.handle(new WidgetLevelAllProductListActivity$h(this.activity));
         }
      }

   }
}
