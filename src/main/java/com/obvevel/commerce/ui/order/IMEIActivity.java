/*
 * Hosts the IMEI flow for an order. The stored preferred language is applied to the base context
 * and again to the resources, then activity_imei is inflated and the shared OrderViewModel is
 * filled from intent extras. FROM_PUSH becomes viewModel.dirty, which selects the order source:
 * the SELLER_ORDER_DATA parcelable when true, otherwise a PoData under podata. The String-keyed
 * lists of an imeidata HashMap are copied into viewModel.skuGroups. onPostResume closes the screen
 * when neither source was found.
 */
package com.obvevel.commerce.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IMEIActivity extends OrderBaseActivity {
    public OrderViewModel viewModel;

    @NotNull
    public final OrderViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final void attachBaseContext(@NotNull Context context) {
        // attachBaseContext runs before onCreate, so the locale returned by p.h for the stored
        // language is in place before any resources load.
        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
        // Uses a copy of the incoming Configuration, so the original context's configuration is
        // left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_imei, null, false);
        CoordinatorLayout root = (CoordinatorLayout) view;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.navHostFragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.setContentView(root);
        Pref pref = Pref.INSTANCE;
        Locale locale = androidx.camera.camera2.internal.compat.p.h(pref.getPreferredLanguage());
        Configuration config = this.getResources().getConfiguration();
        config.setLocale(locale);
        // Also sets the locale on this activity's own Resources, beyond the context wrapped in
        // attachBaseContext.
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());

        // Stays false when the intent or its extras are missing, and getBoolean also returns false
        // when the key is absent.
        boolean fromPush = false;
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                fromPush = extras.getBoolean("FROM_PUSH");
            }
        }
        this.getViewModel().dirty = fromPush;

        Intent imeiIntent = this.getIntent();
        Serializable imeiData = imeiIntent != null ? imeiIntent.getSerializableExtra("imeidata") : null;
        // An imeidata value of any type other than HashMap is ignored entirely.
        Map imeiMap = imeiData instanceof HashMap ? (HashMap) imeiData : null;
        if (imeiMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) imeiMap.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a non-String key or a non-ArrayList value are skipped. For example,
                // SKU1 mapped to ["a", 7, "b"] stores ["a", "b"] and replaces any list already
                // under SKU1.
                if (key instanceof String && value instanceof ArrayList) {
                    HashMap skuGroups = this.getViewModel().skuGroups;
                    // keep only the String entries of the list
                    ArrayList imeiList = new ArrayList<>();
                    for (Object element : (Iterable) value) {
                        if (element instanceof String) {
                            imeiList.add(element);
                        }
                    }
                    skuGroups.put(key, imeiList);
                }
            }
        }

        if (this.getViewModel().dirty) {
            Intent orderIntent = this.getIntent();
            // On the push path only bucket is written and poData is left as it was.
            this.getViewModel().bucket = orderIntent != null
                    ? (BucketOrderListData) orderIntent.getParcelableExtra("SELLER_ORDER_DATA")
                    : null;
        } else {
            Intent orderIntent = this.getIntent();
            Serializable poData = orderIntent != null ? orderIntent.getSerializableExtra("podata") : null;
            // A podata extra of any other type leaves poData null.
            this.getViewModel().poData = poData instanceof PoData ? (PoData) poData : null;
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // When neither extra yielded data, for instance a push without SELLER_ORDER_DATA and no
        // earlier poData, the activity closes itself.
        if (this.getViewModel().poData == null && this.getViewModel().bucket == null) {
            this.finish();
        }

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Runs back handling, then still returns the superclass result.
        this.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
