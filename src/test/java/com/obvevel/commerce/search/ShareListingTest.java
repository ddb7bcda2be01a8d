/*
 * Each test ticks one product on a listing and taps Share, then waits for two things: a share in
 * the stub server's state created by org-1001 with exactly one product, and a fragment tagged
 * CustomAppChooserBottomSheet. The first test opens a category listing through its CATEGORY_ID
 * extra. The second opens the listing with no extras, types a query and sends the box's action
 * key. In the first the toolbar button is shareBtn, in the second it is share.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ticking a product on a category or search listing and sharing makes a share link for it and opens the app chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShareListingTest {

    @Test
    public void sharingTickedProductsMakesALink() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductListingActivity.class);
        intent.putExtra("CATEGORY_ID", "c-apparel");
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        Screen.tap(Screen.view(activity, "shareBtn"));
        // selectCheckBox may not exist until share mode is on, so it is checked for null before
        // isShown.
        Screen.waitUntil(() -> Screen.view(activity, "selectCheckBox") != null && Screen.view(activity, "selectCheckBox").isShown());
        // Only the first check box found is ticked, which the helper's one-product count depends
        // on.
        Screen.tap(Screen.view(activity, "selectCheckBox"));
        Screen.tap(Screen.view(activity, "btnShare"));

        // The test polls the server's stored shares, not its call log, so it checks what was
        // saved.
        Screen.waitUntil(() -> shared(server, "org-1001"));
        Screen.waitUntil(() -> Search.fragment(activity, "CustomAppChooserBottomSheet") != null);
        assertNotNull(Search.fragment(activity, "CustomAppChooserBottomSheet"));
    }

    /** A search's listing: the toolbar's share ticks products and its Share button shares them. */
    @Test
    public void sharingTickedProductsOfASearchListingMakesALink() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(activity, "autoCompleteTextView") != null);
        EditText input = Screen.view(activity, "autoCompleteTextView");
        Screen.type(input, "shirt");
        // The keyboard's action key.
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        Screen.tap(Screen.view(activity, "share"));
        Screen.waitUntil(() -> Screen.view(activity, "selectCheckBox").isShown());
        Screen.tap(Screen.view(activity, "selectCheckBox"));
        Screen.waitUntil(() -> Screen.view(activity, "btnShare").isShown());
        // The text is read from the string resource, so the check holds in whatever language it is
        // in, and shows compares it letter case aside.
        assertTrue(Search.shows(activity, activity.getString(R.string.one_select_products)));
        Screen.tap(Screen.view(activity, "btnShare"));

        Screen.waitUntil(() -> shared(server, "org-1001"));
        Screen.waitUntil(() -> Search.fragment(activity, "CustomAppChooserBottomSheet") != null);
    }

    /**
     * Holds the monitor of server.state while walking the shares, so a writer that locks the same
     * object cannot change them mid-loop. A share by org-1001 holding two products does not count.
     */
    private static boolean shared(StubServer server, String orgId) {
        synchronized (server.state) {
            JsonObject shares = server.state.getAsJsonObject("search").getAsJsonObject("shares");
            for (String id : shares.keySet()) {
                JsonObject share = shares.getAsJsonObject(id);
                if (orgId.equals(share.get("createdBy").getAsString()) && share.getAsJsonArray("shareProducts").size() == 1) {
                    return true;
                }
            }
            return false;
        }
    }
}
