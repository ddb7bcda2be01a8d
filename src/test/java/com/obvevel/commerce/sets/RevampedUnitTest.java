/*
 * Opens the revamped unit form in edit mode for one seeded product, with drafts allowed. It
 * presses Back, taps the dialog's save-to-draft button, and waits for two things: the server's
 * catalog marking that product DRAFT, and the success text appearing. open returns only once the
 * product's details are loaded and the view model allows a draft, so the back press meets a form
 * that can be drafted.
 */
package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The revamped unit form on one of the seller's products: leaving it offers to save a draft, and
 * the draft reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RevampedUnitTest {
    /**
     * Must match the id of a product in the stub server's catalog. Otherwise state returns an
     * empty string and the wait for DRAFT never holds.
     */
    private static final String ID = "p-linen-shirt";

    private static AddProductActivityRevamped open() throws Exception {
        Intent edit = new Intent(ApplicationProvider.getApplicationContext(), AddProductActivityRevamped.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_EDIT_PRODUCT")
                .putExtra("PRODUCT_ID", ID)
                .putExtra("ALLOW_DRAFT", true);
        AddProductActivityRevamped activity = Robolectric.buildActivity(AddProductActivityRevamped.class, edit).setup().get();
        waitUntil(() -> activity.viewModel.productDetailData != null && activity.viewModel.canSaveAsDraft());
        return activity;
    }

    /**
     * Scans the catalog array on each call, so every poll sees the server's current state. It
     * returns an empty string when no product has this id, which compares unequal to DRAFT.
     */
    private static String state(JsonArray products) {
        for (JsonElement p : products) {
            if (ID.equals(p.getAsJsonObject().get("id").getAsString())) {
                return p.getAsJsonObject().get("state").getAsString();
            }
        }
        return "";
    }

    @Test
    public void leavingAnEditedUnitSavesADraft() throws Exception {
        StubServer server = Seller.login();
        // The array is taken once, before the form opens, and state reads it again on every poll.
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        AddProductActivityRevamped activity = open();
        activity.onBackPressed();
        waitUntil(() -> !SetsTest.inDialog(activity.getString(R.string.save_to_draft)).isEmpty());
        // performClick runs the button's listener directly, without the scrolling that tap does in
        // other tests.
        SetsTest.inDialog(activity.getString(R.string.save_to_draft)).get(0).performClick();
        waitUntil(() -> "DRAFT".equals(state(products)));
        waitUntil(() -> !SetsTest.inDialog(activity.getString(R.string.draft_success)).isEmpty());
    }
}
