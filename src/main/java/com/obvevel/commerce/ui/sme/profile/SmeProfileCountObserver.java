/*
 * Acts as a LiveData observer for SmeProfileActivity whose type picks the work. Type 0 receives a
 * Resource from the profile load: it clears the view model's loading flag, hides the progress bar
 * and passes the resource to ProfileResponseHandler. Any other type receives an ApiResponse
 * holding a count and updates the cart icon badge with it, passing the activity's pendingRefresh
 * flag and then clearing it.
 */
package com.obvevel.commerce.ui.sme.profile;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding;
import com.obvevel.commerce.utils.BadgeUtils;
import com.obvevel.commerce.utils.ViewUtils2;

public final class SmeProfileCountObserver implements Observer {

    public final SmeProfileActivity target;

    public final int type;

    @Override
    public final void onChanged(Object obj) {
        ActivitySmeProfileBinding binding = null;
        switch (this.type) {
            case 0: {
                SmeProfileActivity activity = this.target;
                Resource resource = (Resource)obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                // Loading is cleared and the progress bar hidden whatever the resource holds,
                // before the handler runs.
                activity.getSmeProfileViewModel().getLoadingHandler().setLoading(false);
                binding = activity.binding;
                ViewUtils2.hide(binding.progressBar);
                resource.handle(new ProfileResponseHandler(activity));
                break;
            }
            default: {
                SmeProfileActivity activity = this.target;
                ApiResponse apiResponse = (ApiResponse)obj;
                ActivitySmeProfileBinding targetBinding = target.binding;
                // A null count in the response shows as 0 on the badge.
                int count = 0;
                if (targetBinding != null) {
                    binding = targetBinding;
                }
                MaterialTextView countText = binding.cartIcon.badge;
                Integer countObj = (Integer)apiResponse.getData();
                if (countObj != null) {
                    count = countObj.intValue();
                }
                // pendingRefresh is passed for this update only; clearing it afterwards means
                // later updates get false until it is set again.
                BadgeUtils.updateBadge(activity, countText, count, activity.pendingRefresh);
                activity.pendingRefresh = false;
                break;
            }
        }
        return;
    }

    public SmeProfileCountObserver(SmeProfileActivity smeProfileActivity, int i) {
        this.type = i;
        this.target = smeProfileActivity;
    }
}
