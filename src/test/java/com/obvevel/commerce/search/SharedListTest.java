package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A shared product list's link (pageSharedProductList?shareId=...) lists just the shared products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SharedListTest {

    @Test
    public void sharedLinkListsTheSharedProducts() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000094");
        String shareId = Screen.call(server, "POST", "pauth/commerce/api/v1/share/shareLink",
                "{\"orgId\":\"org-1091\",\"searchResultDataList\":[{\"productId\":\"p-kettle\",\"variantId\":\"p-kettle-v1\","
                        + "\"productName\":\"Steel Kettle\",\"sellingPrice\":\"999\",\"mrp\":\"999\",\"categoryId\":\"c-kitchen\"}]}")
                .getAsJsonObject("data").get("id").getAsString();
        // What DashboardActivity starts for the link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductListingActivity.class);
        intent.putExtra("KEY_SHARED_PRODUCT_SHARE_ID", shareId);
        intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class, intent).setup().get();

        Screen.waitUntil(() -> Search.shows(activity, "Steel Kettle"));
        assertFalse(Search.shows(activity, "Denim Jeans"));
        assertTrue(Search.called(server, "GET", "pauth/commerce/api/v1/share"));
    }
}
