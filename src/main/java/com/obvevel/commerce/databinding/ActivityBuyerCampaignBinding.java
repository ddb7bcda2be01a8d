/*
 * Inflates the buyer campaign layout and binds its one nested toolbar under a ConstraintLayout
 * root. bind first finds the toolbar's view by id, then hands that view to
 * ToolbarBuyerCampaignBinding.bind. A missing toolbar is therefore reported here by its id, while
 * what the toolbar itself must contain is left to the nested bind.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityBuyerCampaignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBuyerCampaignBinding toolbarBuyerCampaign;

  public ActivityBuyerCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBuyerCampaignBinding toolbarBuyerCampaign) {
    this.rootView = rootView;
    this.toolbarBuyerCampaign = toolbarBuyerCampaign;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_buyer_campaign, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarBuyerCampaign;
      // The lookup is typed as a plain View because it only feeds the nested bind, which decides
      // what the toolbar needs.
      View toolbarBuyerCampaignView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyerCampaignView == null) {
        break missingId;
      }
      ToolbarBuyerCampaignBinding toolbarBuyerCampaign = ToolbarBuyerCampaignBinding.bind(toolbarBuyerCampaignView);

      return new ActivityBuyerCampaignBinding((ConstraintLayout) rootView, toolbarBuyerCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
