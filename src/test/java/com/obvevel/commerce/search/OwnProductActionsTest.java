/*
 * Seller-side tests of the product page. fromList drives the seller's catalog landing: it opens a
 * card's list, searches the product name and taps the variant's row, returning the page that this
 * starts. One test publishes a product awaiting approval from the page's floating menu, then reads
 * the product's state from the stub server's catalog and checks that duplicate SKUs were
 * validated. The other opens the variant editor for result and runs it as its own activity. It
 * then hands the editor's result back to the page with receiveResult and waits for the new price.
 * catalogProduct reads the server state while holding its lock.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A seller's actions on its own product's page, opened from its catalog's lists. */
@RunWith(RobolectricTestRunner.class)
public class OwnProductActionsTest {

    /** A product awaiting approval (the seeded Ceramic Mug) is published from the page its Pending approval card opens. */
    @Test
    public void sellerPublishesItsProduct() throws Exception {
        StubServer server = Screen.loggedIn(Search.SELLER);
        // The card id and the full variant text are the inputs fromList uses to find the row.
        ProductDetailActivity activity = fromList("approvalPendingView", "Ceramic Mug - Black 300ml");
        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Ceramic Mug".contentEquals(name.getText()));

        // Only the product's own seller gets the edit and publish actions.
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getRoot().getVisibility());
        // The menu's icon is tapped before its publish action, so the action is reached through
        // the expanded menu.
        Screen.tap(activity.binding.fabMenu.fabIcon);
        Screen.tap(activity.binding.fabMenu.publishAction);
        // The page finishing marks the publish as done, so the server state read next already
        // holds the change.
        Screen.waitUntil(activity::isFinishing);
        assertEquals("PUBLISHED", catalogProduct(server, "p-ceramic-mug").get("state").getAsString());
        assertTrue(Search.called(server, "POST", "pauth/product-catalog/api/v3/products/validateDuplicateSkuIds"));
    }

    /** A published product is edited from the page; back on the page, the new price shows. */
    @Test
    public void editFromThePageReloadsTheProduct() throws Exception {
        Screen.loggedIn(Search.SELLER);
        ProductDetailActivity activity = fromList("publishedLayout", "Cotton Kurti - Green S");
        TextView price = Screen.view(activity, "textPrice");
        Screen.waitUntil(() -> price.getText().toString().contains("449.00"));

        Screen.tap(activity.binding.fabMenu.fabIcon);
        Screen.tap(activity.binding.fabMenu.primaryAction);
        // The captured intent is kept because receiveResult needs that same request intent to
        // match the pending request.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CatalogEditVariantActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p-cotton-kurti", edit.getStringExtra("KEY_PRODUCT_ID"));

        // In the editor the seller gives the first variant a new price, submits it and closes.
        CatalogEditVariantActivity editor = Robolectric.buildActivity(CatalogEditVariantActivity.class, edit).setup().get();
        RecyclerView rows = Screen.view(editor, "editVariantList");
        Screen.waitUntil(() -> rows.getChildCount() > 0);
        // Only the first row's selling price changes, from the 449.00 shown on the page to 399.
        Screen.type(rows.getChildAt(0).findViewById(R.id.sellingPriceEdit), "399");
        Screen.tap(Screen.view(editor, "saveChanges"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first dialog's negative button leads on to a second dialog that holds confirmButton.
        Screen.tap(confirm.findViewById(R.id.btnNegative));
        // Requiring a different latest dialog keeps the wait from matching the first dialog again.
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        Screen.waitUntil(editor::isFinishing);

        ShadowActivity closed = shadowOf(editor);
        // The editor's result code and intent are passed back as if the system had returned them
        // to the page.
        shadowOf(activity).receiveResult(edit, closed.getResultCode(), closed.getResultIntent());
        Screen.waitUntil(() -> price.getText().toString().contains("399.00"));
    }

    /** My catalog (the drawer's), the list behind the landing's card, its search for the product, and the page that the variant's card opens. */
    private static ProductDetailActivity fromList(String card, String variant) throws Exception {
        CatalogLandingActivity catalog = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        // The card must be shown, not just present, before it can take the tap.
        Screen.waitUntil(() -> Screen.view(catalog, card) != null && Screen.view(catalog, card).isShown());
        Screen.tap(Screen.view(catalog, card));
        Screen.waitUntil(() -> Screen.view(catalog, "publishedList") != null);
        EditText search = Screen.view(catalog, "editTextSearch");
        // Only the text before " - " is searched. For example, "Ceramic Mug - Black 300ml" becomes
        // "Ceramic Mug". A variant without " - " makes indexOf return -1, and substring then
        // throws.
        Screen.type(search, variant.substring(0, variant.indexOf(" - ")));
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = catalog.getWindow().getDecorView();
        // getGlobalVisibleRect is true only when part of the row is on screen, which the tap
        // needs.
        Screen.waitUntil(() -> Seller.text(root, variant) != null && Seller.text(root, variant).getGlobalVisibleRect(new Rect()));
        Screen.tap(Seller.text(root, variant));
        return Seller.next(catalog, ProductDetailActivity.class);
    }

    private static JsonObject catalogProduct(StubServer server, String id) {
        // The lock keeps the read from interleaving with other code that locks the same state
        // object.
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                    return p.getAsJsonObject();
                }
            }
        }
        // A product id missing from the catalog fails the test here.
        throw new AssertionError("no product " + id);
    }
}
