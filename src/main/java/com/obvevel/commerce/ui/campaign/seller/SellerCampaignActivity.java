/*
 * Hosts the seller campaign navigation graph inside the base activity's content area, with the
 * action bar shown and its up arrow enabled. onCreate installs the inflated layout through
 * setSvChildContentView before it looks up navCommissionHostFragment, then sets the graph with the
 * launching intent's extras as start arguments. onStart initialises the nudge view from the same
 * binding.
 */
package com.obvevel.commerce.ui.campaign.seller;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CommissionRateBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerCampaignActivity extends SellerCampaignBaseActivity {

    /**
     * Assigned in onCreate and read in onStart, which runs after it.
     */
    public CommissionRateBinding binding4;

    @NotNull
    public String activityName = SellerCampaignActivity.class.getName();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding4 = CommissionRateBinding.inflate(getLayoutInflater());
        setSvChildContentView(binding4.rootView);
        setActionBarVisible(true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(true);
        }

        NavController host = Navigation.findNavController(this, R.id.navCommissionHostFragment);
        Intent intent = getIntent();
        host.setGraph(R.navigation.nav_graph_seller_campaign, intent != null ? intent.getExtras() : null);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding4.nudgeView.initialiseNudgeView(this);
    }


    @Override@NotNull
    public String getAnalyticsScreenName() {
        return activityName;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up presses go through onBackPressed, so they take the same path as the system back
        // button.
        onBackPressed();
        return false;
    }
}
