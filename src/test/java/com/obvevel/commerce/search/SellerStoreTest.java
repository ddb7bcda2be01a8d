package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.api.model.newsearch.Hit;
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
import java.util.List;

/** A buyer visits a seller's store: the seller's profile and only that seller's products. */
@RunWith(RobolectricTestRunner.class)
public class SellerStoreTest {

    @Test
    public void storeShowsTheSellerAndItsProducts() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000073");
        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "", "", "", 0,
                false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();

        Screen.waitUntil(() -> Search.shows(activity, "Weave Garments") && Search.shows(activity, "Cotton T-Shirt"));
        // The list holds more than the screen shows: read its items.
        List<String> listed = new ArrayList<>();
        for (Object item : activity.getProductAdapter().snapshot()) {
            listed.add(((Hit) item).getSource().getSearchResultData().getProductName());
        }
        assertTrue(listed.toString(), listed.contains("Denim Jeans"));
        assertFalse(listed.toString(), listed.contains("Steel Kettle"));
        assertTrue(Search.called(server, "GET", "pauth/commerce/api/v1/smeprofile/org-1091"));
    }
}
