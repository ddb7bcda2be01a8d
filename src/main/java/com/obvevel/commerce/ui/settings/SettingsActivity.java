/*
 * Hosts the settings screens and picks which navigation graph to show from the GOTO intent extra:
 * inventory, invoice or GST preferences. Invoice is used when the extra is missing or empty. The
 * launch intent's extras become the chosen graph's arguments. onCreate gives settingsNavigator the
 * activity's SvBaseViewModel as its loader. Back presses get special handling on the GST scanning
 * and verification destinations.
 */
package com.obvevel.commerce.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.databinding.ProductListingBinding;
import com.obvevel.commerce.base.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsActivity extends HiltSettingsActivityBase {
    /**
     * Set in onCreate; onStart reads it, so it relies on onCreate having run first.
     */
    public ProductListingBinding binding;
    @NotNull
    public String gotoTarget = "GOTO_INVOICE_PREF";
    @NotNull
    public final String logTag;
    public SettingsViewModel settingsNavigator;

    @Override
    public final void onBackPressed() {
        NavController controller = Navigation.findNavController(this, R.id.navHostFragment);
        NavDestination destination = controller.getCurrentDestination();
        // A null current destination gives a null id, which falls through to the default back
        // handling.
        Integer id = destination != null ? Integer.valueOf(destination.getId()) : null;
        // From the scanning step, back resets to the GST preference graph with the launch extras
        // instead of popping, which restarts that graph at its start destination.
        if (id != null && id.intValue() == R.id.gstScanningFragment) {
            Intent intent = getIntent();
            controller.setGraph(R.navigation.nav_graph_gst_pref_settings, intent != null ? intent.getExtras() : null);
        } else if (id == null || id.intValue() != R.id.gstVerificationFragment) {
            super.onBackPressed();
        } else {
            // On the verification step, back closes the whole activity.
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        Bundle noExtras = null;
        super.onCreate(bundle);
        setSvChildContentView((binding = ProductListingBinding.inflate(getLayoutInflater())).rootLayout);
        SettingsViewModel settingsViewModel = this.settingsNavigator;
        if (settingsViewModel == null) {
            settingsViewModel = null;
        }
        SvBaseViewModel svBaseViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(SvBaseViewModel.class);
        if (svBaseViewModel == null) {
            svBaseViewModel = null;
        }
        // settingsNavigator must already be set when onCreate runs, or this assignment throws.
        settingsViewModel.loader = svBaseViewModel;
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("GOTO");
            // A missing or empty GOTO extra falls back to the invoice graph, e.g. GOTO="" gives
            // GOTO_INVOICE_PREF.
            if (stringExtra == null || (!Boolean.valueOf(stringExtra.length() > 0).booleanValue())) {
                stringExtra = null;
            }
            this.gotoTarget = stringExtra == null ? "GOTO_INVOICE_PREF" : stringExtra;
        }
        setActionBarVisible(false);
        NavController navController = Navigation.findNavController(this, R.id.navHostFragment);
        String str = this.gotoTarget;
        // Matches on hashCode and then equals; any unlisted value such as GOTO_FOO returns without
        // setting a graph.
        switch (str.hashCode()) {
            case -1656802910:
                if (str.equals("GOTO_INVENTORY_PREF")) {
                    Intent launchIntent = getIntent();
                    navController.setGraph(R.navigation.nav_graph_iventory_pref_settings, launchIntent != null ? launchIntent.getExtras() : noExtras);
                    return;
                }
                return;
            case 15101297:
                if (str.equals("GOTO_INVOICE_PREF")) {
                    Intent launchIntent = getIntent();
                    navController.setGraph(R.navigation.nav_graph_invoice_settings, launchIntent != null ? launchIntent.getExtras() : noExtras);
                    return;
                }
                return;
            case 1410508406:
                if (str.equals("GOTO_GST_PREF")) {
                    Intent launchIntent = getIntent();
                    navController.setGraph(R.navigation.nav_graph_gst_pref_settings, launchIntent != null ? launchIntent.getExtras() : noExtras);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ProductListingBinding productListingBinding = this.binding;
        if (productListingBinding == null) {
            productListingBinding = null;
        }
        // Runs on every start, not only the first.
        productListingBinding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        // Fixed to "SettingsActivity" in the constructor.
        return this.logTag;
    }

    public SettingsActivity() {
        super();
        this.logTag = "SettingsActivity";
    }
}
