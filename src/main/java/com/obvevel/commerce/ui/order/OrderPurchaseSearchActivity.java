/*
 * Hosts the purchase-order search flow. onCreate inflates activity_order_purchase_search and
 * requires its navHostFragment view. It installs the root with the action bar hidden and sets
 * nav_graph_order_purchase_search on the host's NavController, passing the intent extras as start
 * arguments.
 */
package com.obvevel.commerce.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderPurchaseSearchActivity extends OrderPurchaseSearchBaseActivity {
    @NotNull
    public final String pageName = "OrderPurchaseSearchActivity";

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.pageName;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View activityOrderPurchaseSearch = this.getLayoutInflater().inflate(R.layout.activity_order_purchase_search, null, false);

        // The lookup result is discarded; it only proves that the container exists before the root
        // is installed.
        if (((FragmentContainerView)ViewBindings.findChildViewById(activityOrderPurchaseSearch, R.id.navHostFragment)) == null) {
            String resourceName = activityOrderPurchaseSearch.getResources().getResourceName(R.id.navHostFragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout root to be a ConstraintLayout.
        this.setSvChildContentView((ConstraintLayout) activityOrderPurchaseSearch);

        this.setActionBarVisible(false);
        // The fragment found under navHostFragment must be a NavHostFragment; otherwise the cast
        // throws, and a null result throws before getNavController.
        NavController navController = ((NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();

        if (navController != null) {
                Intent intent = this.getIntent();
                // Missing intent extras become a null argument bundle rather than an error.
                navController.setGraph(R.navigation.nav_graph_order_purchase_search, intent != null ? intent.getExtras() : null);
        }

    }
}
