/*
 * Observer for WidgetLevelAllProductListActivity that handles two streams, chosen by kind. Kind 0
 * clears the activity's pendingResult and hands a non-null Resource to a
 * WidgetLevelAllProductListActivity$j handler bound to the activity. Any other kind reads a
 * pincode ApiResponse and, on success with data, updates the activity's location from the city and
 * pincode and stores the city in Pref.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.address.PincodeInfo;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.model.Resource;

public final class PincodeObserver implements Observer {
   public final int kind;
   public final WidgetLevelAllProductListActivity activity;

   public PincodeObserver(WidgetLevelAllProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            Resource resource = (Resource)value;
            // Cleared before the null check, so pendingResult is reset even when the value is
            // null.
            this.activity.pendingResult = null;
            if (resource != null) {
               resource.handle(new WidgetLevelAllProductListActivity$j(this.activity));
            }
            break;
         }
         default: {
            ApiResponse response = (ApiResponse)value;
            WidgetLevelAllProductListActivity.Companion companion = WidgetLevelAllProductListActivity.Companion;
            // response must be non-null; a failure, or a success without data, leaves both the
            // shown location and the stored city unchanged.
            if (response.isSuccess() && response.getData() != null) {
               this.activity.updateLocation(((PincodeInfo)response.getData()).getCity(),
                       String.valueOf(((PincodeInfo)response.getData()).getPincode()));
               Pref.INSTANCE.setCity(((PincodeInfo)response.getData()).getCity());
            }
         }
      }

   }
}
