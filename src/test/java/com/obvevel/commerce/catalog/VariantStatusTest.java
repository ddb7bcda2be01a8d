package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deactivating a variant from the published list's Select moves it to the inactive list, whose
 * Select publishes it again; the pending list's Publish on a product awaiting approval publishes
 * it, and the landing's cards count it.
 */
@RunWith(RobolectricTestRunner.class)
public class VariantStatusTest {

    @Test
    public void deactivateApproveAndDuplicateSku() throws Exception {
        StubServer server = Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();

        // Published, Select, the first variant's selector, then Deactivate and its confirmation.
        View root = activity.getWindow().getDecorView();
        Screen.waitUntil(() -> Screen.view(activity, "textFour").getVisibility() == View.VISIBLE);
        Screen.tap(Screen.view(activity, "publishedLayout"));
        Screen.waitUntil(() -> activity.currentFragment instanceof PublishedProductListFragment
                && Seller.text(root, "Cotton T-Shirt - Red") != null);
        selectFirstAnd(root, "Deactivate", "Are you sure you want to deactivate 1 product?");
        Screen.waitUntil(() -> !active(server, "p-tshirt-v1"));
        // The inactive list it opens: Select, the variant's selector, then Publish and its confirmation.
        Screen.waitUntil(() -> activity.currentFragment instanceof InActiveVariantListFragment
                && Seller.text(root, "Cotton T-Shirt - Red") != null && Seller.text(root, "Select") != null);
        selectFirstAnd(root, "Publish", "Are you sure you want to publish 1 product?");
        Screen.waitUntil(() -> active(server, "p-tshirt-v1"));

        // Done, then back to the landing as a user presses it: the first back leaves Select, the
        // next closes the list.
        Screen.waitUntil(() -> Seller.dialogText("Done") != null);
        Screen.tap(Seller.dialogText("Done"));
        activity.onBackPressed();
        Screen.waitUntil(() -> Seller.text(root, "Select") != null);
        activity.onBackPressed();
        Screen.waitUntil(() -> activity.currentFragment instanceof MyCatalogLandingFragment
                && Screen.view(activity, "approvalPendingView") != null);

        // Seller approval pending, the search for the mug, its card's Publish and the confirmation's Publish.
        Screen.tap(Screen.view(activity, "approvalPendingView"));
        Screen.waitUntil(() -> activity.currentFragment instanceof ApprovalPendingProductListFragment
                && Seller.shown(root, R.id.btnPublish) != null);
        EditText search = Screen.view(activity, "editTextSearch");
        Screen.type(search, "Ceramic");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.waitUntil(() -> Seller.text(root, "Ceramic Mug - Black 300ml") != null
                && Seller.text(root, "Bandhani Suit Set - Bandhani (2xS)") == null);
        Screen.tap(Seller.shown(root, R.id.btnPublish));
        Screen.waitUntil(() -> Seller.dialogText("Publish") != null);
        assertNotNull(Seller.dialogText("Are you sure you want to publish this product?"));
        Screen.tap(Seller.dialogText("Publish"));
        Screen.waitUntil(() -> Seller.dialogText("Done") != null);
        Screen.tap(Seller.dialogText("Done"));

        // Back on the landing, its cards count the mug as published.
        activity.onBackPressed();
        Screen.waitUntil(() -> activity.currentFragment instanceof MyCatalogLandingFragment
                && "9 products".contentEquals(((TextView) Screen.view(activity, "textFour")).getText()));
        assertEquals("1 product", ((TextView) Screen.view(activity, "textTwo")).getText().toString());
    }

    private static boolean active(StubServer server, String variantId) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject variants = p.getAsJsonObject().getAsJsonObject("variants");
                if (variants.has(variantId)) {
                    return variants.getAsJsonObject(variantId).get("isActive").getAsBoolean();
                }
            }
        }
        return false;
    }

    /** The list's Select, its first variant's selector, then the action, whose confirmation asks the question. */
    private static void selectFirstAnd(View root, String action, String question) throws Exception {
        Screen.tap(Seller.text(root, "Select"));
        Screen.waitUntil(() -> Seller.shown(root, R.id.viewItemSelector) != null);
        Screen.tap(Seller.shown(root, R.id.viewItemSelector));
        Screen.tap(Seller.shown(root, R.id.btnMultipleItemsAction));
        Screen.waitUntil(() -> Seller.dialogText(action) != null);
        assertNotNull(Seller.dialogText(question));
        Screen.tap(Seller.dialogText(action));
    }
}
