package com.obvevel.commerce.cart;

import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The multi-seller cart: what a buyer put in the cart from a product page shows grouped by seller,
 * with its products.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartListsTheSellersItems() throws Exception {
        CartActivity activity = PlaceOrderTest.shopWithCart();
        RecyclerView list = activity.findViewById(activity.getResources()
                .getIdentifier("itemList", "id", "com.obvevel.commerce"));
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && texts(list).contains("Weave Garments"));

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Cotton T-Shirt"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The buyer's own checkout on the server. */
    static JsonObject checkout(StubServer server, String mobile) {
        return CartRoutes.buyer(server, mobile).getAsJsonObject("checkout");
    }
}
