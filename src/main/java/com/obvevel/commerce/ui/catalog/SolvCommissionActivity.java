/*
 * Hosts a navigation graph for commission screens and picks which graph to load from the launching
 * intent. onCreate inflates the binding, sets it as child content and shows the action bar with an
 * up button. It then sets either the category-commission graph or the rate-commission graph,
 * passing the intent's extras as start arguments. onStart needs the binding from onCreate to start
 * the nudge view.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.databinding.CommissionRateBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvCommissionActivity extends HiltSolvCommissionActivity {

    @NotNull
    public String screenName = SolvCommissionActivity.class.getName();

    public CommissionRateBinding mBinding;

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.screenName;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommissionRateBinding binding = CommissionRateBinding.inflate(this.getLayoutInflater());
        mBinding = binding;
        this.setSvChildContentView(binding.rootView);
        setActionBarVisible(true);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        NavController navController =
                Navigation.findNavController(SolvCommissionActivity.this,
                        com.obvevel.commerce.R.id.navCommissionHostFragment);
        Intent intent = this.getIntent();
        // The KEY_GOTO_CATEGORIES_COMMISSION boolean extra chooses the graph; a missing intent or
        // a missing extra picks the rate graph. In both cases the whole extras bundle becomes the
        // graph's start arguments.
        if (intent != null &&
                intent.getBooleanExtra("KEY_GOTO_CATEGORIES_COMMISSION", false)) {
            Intent extrasIntent = this.getIntent();
            navController.setGraph(
                    com.obvevel.commerce.R.navigation.nav_graph_category_commission,
                    extrasIntent != null ? extrasIntent.getExtras() : null);
        } else {
            Intent extrasIntent = this.getIntent();
            navController.setGraph(
                    com.obvevel.commerce.R.navigation.nav_graph_rate_commission,
                    extrasIntent != null ? extrasIntent.getExtras() : null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        mBinding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Triggers back and then returns false, which reports the event as not handled.
        this.onBackPressed();
        return false;
    }
}
