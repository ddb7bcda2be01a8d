/*
 * Opens the Kitchen category's sellers list and waits for HomeCraft Traders. It then checks that
 * Weave Garments is not shown and that the seller-store endpoint for c-kitchen was requested.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.ui.search.SellerStoreActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sellers of a category: only the stores that sell in it are listed. */
@RunWith(RobolectricTestRunner.class)
public class SellersByCategoryTest {

    @Test
    public void categoryListsItsSellers() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerStoreActivity.class);
        intent.putExtra("CATEGORY_ID", "c-kitchen");
        intent.putExtra("CATEGORY_NAME", "Kitchen");
        SellerStoreActivity activity = Robolectric.buildActivity(SellerStoreActivity.class, intent).setup().get();

        Screen.waitUntil(() -> Search.shows(activity, "HomeCraft Traders"));
        // The list of every shown text is the failure message, so a failed run prints what the
        // screen held.
        assertFalse(Search.shown(activity).toString(), Search.shows(activity, "Weave Garments"));
        // The category id is part of the path, so this also proves the right category was asked
        // for.
        assertTrue(Search.called(server, "GET", "pauth/seller-store/api/v1/seller/c-kitchen"));
    }
}
