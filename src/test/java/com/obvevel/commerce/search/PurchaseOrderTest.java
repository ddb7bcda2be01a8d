package com.obvevel.commerce.search;

import static com.obvevel.commerce.order.OrdersTest.started;
import static com.obvevel.commerce.testing.Screen.tap;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From a seller's store opened from a product page, what the buyer adds joins its open purchase
 * order with that seller (Asha Traders' PO-0951 with Weave Garments) and the order opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @Test
    public void whatIsAddedFromTheStoreJoinsTheOpenPurchaseOrder() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        PurchaseOrderActivity order = addFromStore("Potato Chips");
        waitUntil(() -> Search.shows(order, "Denim Jeans"));
        waitUntil(() -> Search.showsScrolling(order, "Potato Chips"));
        synchronized (server.state) {
            JsonObject po = server.section("search").getAsJsonObject("purchaseOrders").getAsJsonObject("PO-0951");
            assertTrue(po.toString(), po.getAsJsonObject("products").has("prd-chips"));
            // No other purchase order was made.
            assertEquals(3, server.section("search").getAsJsonObject("purchaseOrders").size());
        }
    }

    /**
     * The buyer, signed in, opens the Cotton T-Shirt's page from its shared link, visits the
     * seller's store, adds the product's first variant there and confirms; returns the purchase
     * order screen that opens.
     */
    public static PurchaseOrderActivity addFromStore(String product) throws Exception {
        ProductDetailActivity page = Search.open("shopapp://product?productId=p-tshirt", ProductDetailActivity.class);
        // The page names its seller once the product has loaded; Visit store shows before that.
        waitUntil(() -> Search.shows(page, "Cotton T-Shirt") && view(page, "btnSellerStore").isShown());
        tap(view(page, "btnSellerStore"));
        SmeProfileActivity store = Robolectric.buildActivity(SmeProfileActivity.class, started(page, SmeProfileActivity.class)).setup().get();
        View[] row = {null};
        waitUntil(() -> (row[0] = row(store, product)) != null);
        tap(row[0].findViewById(R.id.btnAddToCart));
        waitUntil(() -> variants(store) != null && variants(store).getView() != null
                && variants(store).requireView().findViewById(R.id.btnAdd) != null);
        View sheet = variants(store).requireView();
        tap(sheet.findViewById(R.id.btnAdd));
        waitUntil(() -> sheet.findViewById(R.id.btnSubmit).isEnabled());
        tap(sheet.findViewById(R.id.btnSubmit));
        Intent next = started(store, PurchaseOrderActivity.class);
        return Robolectric.buildActivity(PurchaseOrderActivity.class, next).setup().get();
    }

    /** The store's row of the product, scrolled onto the screen. */
    static View row(SmeProfileActivity store, String product) {
        RecyclerView list = view(store, "recyclerViewSmeProducts");
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(product)) {
                View add = holder.itemView.findViewById(R.id.btnAddToCart);
                add.requestRectangleOnScreen(new android.graphics.Rect(0, 0, add.getWidth(), add.getHeight()), true);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return holder.itemView;
            }
        }
        return null;
    }

    static SelectVariantBottomSheet variants(SmeProfileActivity store) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectVariantBottomSheet) {
                return (SelectVariantBottomSheet) f;
            }
        }
        return null;
    }
}
