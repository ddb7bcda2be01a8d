package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seeded seller logs in: the user details make it a seller of its own org, so the drawer's
 * seller section opens on its items, and the inventory item opens the seller's own warehouse.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerSectionTest {

    @Test
    public void theSellerOpensItsSellerSection() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        assertEquals("org-1091", Pref.getOrgId());
        assertEquals("SELLER", Pref.getOnboardingStatus());

        View items = Screen.view(activity, "sellerSectionItems");
        assertEquals(View.GONE, items.getVisibility());
        DrawerTest.tapItem(activity, "sellerSectionHeader");
        assertEquals(View.VISIBLE, items.getVisibility());

        DrawerTest.tapItem(activity, "inventoryDashboardMenu");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InventoryDashboardActivity.class.getName(), next.getComponent().getClassName());
        InventoryDashboardActivity inventory = Robolectric.buildActivity(InventoryDashboardActivity.class, next).setup().get();
        TextView store = Screen.view(inventory, "txtStoreName");
        Screen.waitUntil(() -> "Jaipur stock point".equals(store.getText().toString()));
    }
}
