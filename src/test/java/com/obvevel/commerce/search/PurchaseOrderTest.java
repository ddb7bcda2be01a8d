package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * From a seller's store opened from a product page, the variants chosen go into a new purchase
 * order of the buyer's with that seller.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @Test
    public void chosenVariantsJoinThePurchaseOrder() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        // As the product page's seller link opens the store.
        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "ProductDetailActivity",
                "", "", 0, false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        // What the variant sheet hands back for the product picked in the store.
        activity.setSelectedProductId("p-tshirt");
        ArrayList<SelectedVariants> chosen = new ArrayList<>();
        chosen.add(new SelectedVariants(10, "p-tshirt-v1"));
        SmeProfileActivity.addVariantsToOrder(activity, chosen);

        Screen.waitUntil(() -> Search.called(server, "PUT", "/addBulkLineItems/p-tshirt"));
        assertTrue(Search.called(server, "POST", "pauth/po-service/api/v1/purchase"));
        synchronized (server.state) {
            JsonObject po = server.section("search").getAsJsonObject("purchaseOrders").entrySet().iterator().next()
                    .getValue().getAsJsonObject();
            assertEquals("org-1001", po.get("buyerId").getAsString());
            assertEquals("org-1091", po.get("sellerId").getAsString());
            assertTrue(po.toString(), po.getAsJsonObject("products").has("p-tshirt"));
        }
    }
}
