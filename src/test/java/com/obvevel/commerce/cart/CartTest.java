package com.obvevel.commerce.cart;

import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.view.QuantitySelectViewForCart;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The multi-seller cart: what a buyer put in the cart from a product page shows grouped by seller,
 * with its products; a seller below its minimum order can't be checked out until its lines reach it.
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
        // One variant at its minimum of 10 pieces.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("10 pcs, 1 variant"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSellerBelowItsMinimumOrderWaitsForMore() throws Exception {
        // HomeCraft Traders takes orders from 2500; the kettle's minimum is 2 at 999.
        CartActivity activity = PlaceOrderTest.shopWithCart("+919800000001", "p-kettle");
        RecyclerView list = activity.findViewById(activity.getResources()
                .getIdentifier("itemList", "id", "com.obvevel.commerce"));
        String below = "Add ₹502 more to order from HomeCraft Traders (minimum order ₹2500)";
        waitUntil(() -> texts(list).contains(below));
        CheckBox seller = Screen.view(activity, "sellerCheckBox");
        assertFalse(seller.isEnabled() || seller.isChecked());

        // A third kettle (2997) reaches the minimum: the seller can be chosen for checkout.
        QuantitySelectViewForCart quantity = find(list, QuantitySelectViewForCart.class);
        ViewGroup row = (ViewGroup) quantity.quantityEditText.getParent();
        Screen.tap(row.getChildAt(row.indexOfChild(quantity.quantityEditText) + 1));
        waitUntil(() -> !texts(list).contains(below) && seller.isEnabled());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The buyer's own checkout on the server. */
    static JsonObject checkout(StubServer server, String mobile) {
        return CartRoutes.buyer(server, mobile).getAsJsonObject("checkout");
    }
}
