/*
 * Screen that hosts the seller slab discount navigation graph. Injection through the Hilt base
 * class must run before onCreate reads the view model. onCreate then builds the view binding,
 * which onStart and onDestroy rely on.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CommissionRateBinding;
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerSlabBasedActivity extends HiltSellerSlabActivity {
    @Nullable
    public CommissionRateBinding binding;
    public SellerSlabViewModel viewModel;
    @NotNull
    public String activityName = SellerSlabBasedActivity.class.getName();

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CommissionRateBinding inflate = CommissionRateBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setSvChildContentView(this.binding.rootView);
        SellerSlabViewModel sellerSlabViewModel = this.viewModel;
        // The view model must have been injected by now
        Objects.requireNonNull(sellerSlabViewModel);
        // The built-in bar is hidden, yet up and home display are still enabled on the support
        // action bar whenever one exists.
        setActionBarVisible(false);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        NavController findNavController = Navigation.findNavController(this, R.id.navCommissionHostFragment);
        Intent intent = getIntent();
        // The activity's intent extras become the graph's start arguments; with no intent the
        // graph starts with null arguments.
        findNavController.setGraph(R.navigation.nav_graph_seller_slab, intent != null ? intent.getExtras() : null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the inflated views once the activity is destroyed.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Relies on the binding set in onCreate, which runs before onStart.
        this.binding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.activityName;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed so it behaves like the back button.
        onBackPressed();
        return false;
    }
}
