package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** From a seller's store opened to add products to an open purchase order, the chosen variants join it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @Test
    public void chosenVariantsJoinThePurchaseOrder() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000082");
        String poId = Screen.call(server, "POST", "pauth/po-service/api/v1/purchase",
                "{\"buyerId\":\"org-buyer-82\",\"sellerId\":\"org-1091\",\"type\":\"PURCHASE\"}").get("id").getAsString();

        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "ADD_PRODUCT",
                poId, poId, 0, false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        // What the variant sheet hands back for the product picked in the store.
        activity.setSelectedProductId("p-tshirt");
        ArrayList<SelectedVariants> chosen = new ArrayList<>();
        chosen.add(new SelectedVariants(10, "p-tshirt-v1"));
        SmeProfileActivity.addVariantsToOrder(activity, chosen);

        String put = "pauth/po-service/api/v1/purchase/" + poId + "/addBulkLineItems/p-tshirt";
        Screen.waitUntil(() -> Search.called(server, "PUT", put));
        assertTrue(Search.called(server, "PUT", put));
    }
}
