/*
 * Hosts the order-detail navigation flow. onCreate inflates a CommissionRateBinding, shows the
 * action bar with an up arrow, and reads the Order Status extra. That status picks which
 * navigation graph navCommissionHostFragment uses, and the intent extras are passed as the graph's
 * start arguments. UploadInvoice and ReUploadInvoice share a graph, while ShipmentDetailsPending
 * and AcceptInvoice each have their own. Any other status, or a missing or empty one, falls back
 * to nav_graph_from_order_detail.
 */
package com.obvevel.commerce.ui.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CommissionRateBinding;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OlmGraphActivity extends OlmGraphBaseActivity {
    @Nullable
    public String orderStatus;
    /**
     * Holds the fully qualified class name, which getAnalyticsScreenName reports.
     */
    @NotNull
    public String pageName = OlmGraphActivity.class.getName();
    @NotNull
    public static final OlmGraphActivity.OlmGraphActivityCompanion companion = new OlmGraphActivity.OlmGraphActivityCompanion();

    public CommissionRateBinding binding;


    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.pageName;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CommissionRateBinding.inflate(this.getLayoutInflater());
        // The content view must be installed before findNavController below can locate
        // navCommissionHostFragment.
        this.setSvChildContentView(this.binding.rootView);
        this.setActionBarVisible(true);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getIntent().getStringExtra("Order Id");
        String entryPoint = this.getIntent().getStringExtra("FROM");
        if (entryPoint != null) {
            if (entryPoint.length() == 0) {
                entryPoint = null;
            }
            if (entryPoint != null) {
                ch.qos.logback.core.net.ssl.f.g(entryPoint, "SELLER");
            }
        }

        // An empty Order Status is treated like a missing one, so orderStatus stays null and the
        // default graph is chosen.
        String orderStatusId = this.getIntent().getStringExtra("Order Status");
        if (orderStatusId != null) {
            if (orderStatusId.length() == 0) {
                orderStatusId = null;
            }
            if (orderStatusId != null) {
                this.orderStatus = orderStatusId;
            }
        }
        // Resolves the controller through the activity and container ID; this throws if that view
        // is not in the installed layout.
        NavController navController = Navigation.findNavController(OlmGraphActivity.this, R.id.navCommissionHostFragment);
        String status = this.orderStatus;
        Unit result;
        if (status != null) {
            Intent intent = this.getIntent();
            // Matching is exact and case-sensitive: "AcceptInvoice" selects
            // nav_graph_from_accept_invoice, while "acceptinvoice" falls to the default graph.
            switch (status) {
                case "UploadInvoice":
                case "ReUploadInvoice":
                    navController.setGraph(R.navigation.nav_graph_from_generate_invoice, intent != null ? intent.getExtras() : null);
                    break;
                case "ShipmentDetailsPending":
                    navController.setGraph(R.navigation.nav_graph_from_shipment_details, intent != null ? intent.getExtras() : null);
                    break;
                case "AcceptInvoice":
                    navController.setGraph(R.navigation.nav_graph_from_accept_invoice, intent != null ? intent.getExtras() : null);
                    break;
                default:
                    navController.setGraph(R.navigation.nav_graph_from_order_detail, intent != null ? intent.getExtras() : null);
                    break;
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // result is null only when orderStatus was null, so exactly one setGraph call runs on
        // every path.
        if (result == null) {
            Intent intent = this.getIntent();
            navController.setGraph(R.navigation.nav_graph_from_order_detail, intent != null ? intent.getExtras() : null);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // binding is assigned in onCreate, before onStart, so nudgeView is available here.
        this.binding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        // Back handling runs and false is returned, so the support library does not treat up as
        // handled by itself.
        return false;
    }

    public static final class OlmGraphActivityCompanion {
    }
}
