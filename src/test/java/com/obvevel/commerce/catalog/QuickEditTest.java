/*
 * Opens the first published row's quick edit from the landing screen, submits a SKU that another
 * product already uses and waits for the refusing toast. It then submits a corrected SKU with
 * price 279 and checks both values in the stub server's state. save answers the confirmation,
 * while attr and variant read a variant's fields from that state under its lock.
 */
package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick edit of a variant, from the published list's Quick edit: a SKU that another of the
 * seller's products uses is refused by the server's check; corrected, the SKU is saved with a new
 * price.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickEditTest {

    @Test
    public void duplicateSkuIsRefusedAndPriceIsSaved() throws Exception {
        StubServer server = Seller.login();
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(landing, "publishedLayout") != null);
        Screen.tap(Screen.view(landing, "publishedLayout"));
        Screen.waitUntil(() -> Screen.view(landing, "publishedList") != null
                && ((RecyclerView) Screen.view(landing, "publishedList")).getChildCount() > 0);
        Screen.tap(((RecyclerView) Screen.view(landing, "publishedList")).getChildAt(0).findViewById(R.id.btnQuickEdit));
        CatalogEditVariantActivity activity = Seller.next(landing, CatalogEditVariantActivity.class);
        // Each variant's title: its name, then its unit.
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Red PCS"));
        RecyclerView rows = Screen.view(activity, "editVariantList");

        // The first row is edited in both rounds, and its SKU field is typed over, so the second
        // round replaces the refused value.
        Screen.type(rows.getChildAt(0).findViewById(R.id.skuIdEdit), "SKU-KUR-G-S");
        save(activity);
        Screen.waitUntil(() -> "SKU ID already in use: SKU-KUR-G-S".equals(ShadowToast.getTextOfLatestToast()));

        // Corrected, the SKU is taken with the new price.
        Screen.type(rows.getChildAt(0).findViewById(R.id.skuIdEdit), "SKU-TSHIRT-RED");
        Screen.type(rows.getChildAt(0).findViewById(R.id.sellingPriceEdit), "279");
        save(activity);
        // The dialog with confirmButton appearing after the second save is taken as the save being
        // done before the server state is read.
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
        // The price is kept as a sellingPrice entry in the variant's attributes list, while the
        // SKU is a plain skuId field on the variant.
        assertEquals("279", attr(server, "p-tshirt-v1", "sellingPrice"));
        assertEquals("SKU-TSHIRT-RED", variant(server, "p-tshirt-v1").get("skuId").getAsString());
    }

    /** Save, then the confirmation's "Yes, submit". */
    private static void save(CatalogEditVariantActivity activity) throws Exception {
        Screen.tap(Screen.view(activity, "saveChanges"));
        // This tap must follow the save tap: getLatestDialog returns the confirmation only once
        // save has opened it.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
    }

    static String attr(StubServer server, String variantId, String key) {
        // Holds the server state's lock while scanning. variant takes the same lock again, which
        // Java's reentrant monitors allow.
        synchronized (server.state) {
            for (JsonElement a : variant(server, variantId).getAsJsonArray("attributes")) {
                if (key.equals(a.getAsJsonObject().get("key").getAsString())) {
                    return a.getAsJsonObject().get("value").getAsString();
                }
            }
        }
        // Returns null when the variant has no attribute with that key; if keys repeat, the first
        // match wins.
        return null;
    }

    static JsonObject variant(StubServer server, String variantId) {
        synchronized (server.state) {
            // Variants sit under each product's variants object, keyed by variant id, so the
            // lookup is one has check per product.
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject variants = p.getAsJsonObject().getAsJsonObject("variants");
                if (variants.has(variantId)) {
                    return variants.getAsJsonObject(variantId);
                }
            }
        }
        // Failing with the id makes a wrong variant id show in the test result itself.
        throw new AssertionError("no variant " + variantId);
    }
}
