/*
 * Hosts the seller settlements navigation graph inside the content area of the base activity,
 * passing the launching intent's extras as the graph's start arguments. Injection is triggered by
 * the base class's context listener during super.onCreate. After that, requireNonNull makes
 * onCreate throw if viewModel is still null. The view binding lives from onCreate to onDestroy,
 * and onStart uses it to set up the nudge view.
 */
package com.obvevel.commerce.ui.sellerSettlements;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CommissionRateBinding;
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerSettlementActivity extends SellerSettlementBaseActivity {
    public SellerSlabViewModel viewModel;
    @Nullable
    public CommissionRateBinding binding;

    /**
     * The fully qualified class name, reported as the analytics screen name.
     */
    @NotNull
    public String screenName = SellerSettlementActivity.class.getName();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommissionRateBinding.inflate(getLayoutInflater());
        // The nav host lookup below searches this activity's views, so the binding root must be
        // attached first.
        setSvChildContentView(binding.getRoot());

        Objects.requireNonNull(viewModel);

        setActionBarVisible(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        NavController navHost = Navigation.findNavController(this, R.id.navCommissionHostFragment);
        // With no intent, the start destination gets null arguments.
        navHost.setGraph(R.navigation.nav_graph_seller_settlements, getIntent() != null ? getIntent().getExtras() : null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the binding; it is non-null only between onCreate and onDestroy.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This depends on binding still being set, which holds while the activity is between
        // onCreate and onDestroy.
        binding.nudgeView.initialiseNudgeView(this);
    }

    @NotNull
    @Override
    public final String getAnalyticsScreenName() {
        return screenName;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is treated as a back press, so callbacks registered with the dispatcher see it first.
        // Returning false reports that navigation was not handled here.
        getOnBackPressedDispatcher().onBackPressed();
        return false;
    }
}
