/*
 * Opens the shared-list link through Search.open, which follows the launcher's hand-offs until the
 * listing screen runs. It then checks that only the shared kettle is listed and that the share
 * endpoint was read.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A shared product list's link (pageSharedProductList?shareId=...) lists just the shared products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SharedListTest {

    @Test
    public void sharedLinkListsTheSharedProducts() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        // HomeCraft Traders' shared list of its kettle, opened from its link.
        NewProductListingActivity activity = Search.open("shopapp://pageSharedProductList?shareId=shr-kettle",
                NewProductListingActivity.class);

        // The wait comes first, so the absence check that follows runs against a loaded list.
        Screen.waitUntil(() -> Search.shows(activity, "Steel Kettle"));
        assertFalse(Search.shows(activity, "Denim Jeans"));
        // The path is matched as contained text, so this also passes for longer share paths.
        assertTrue(Search.called(server, "GET", "pauth/commerce/api/v1/share"));
    }
}
