/*
 * Exercises a joined campaign as a seller. It opens cmp-diwali through the drawer and the tabs,
 * adds the first eligible product from the products sheet, and then removes a joined product
 * through its confirmation dialog. After each step it checks both the on-screen list and what
 * StubServer itself returns. get calls the server directly over HTTP with the app's stored access
 * token, so the server-side counts do not depend on the adapter. campaign and openJoined are
 * package-visible; CampaignTermsTest uses them to look up a campaign and open its details.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.SellerProductsBottomSheetFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignDetailsFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;

/** A joined campaign lists its products; an eligible one is added from the sheet and a joined one removed. */
@RunWith(RobolectricTestRunner.class)
public class CampaignProductsTest {

    @Test
    public void addAnEligibleProductThenRemoveAJoinedOne() throws Exception {
        StubServer server = Backend.server();
        // cmp-diwali is listed under the Joined tab and holds one product, which the next wait
        // checks.
        SellerCampaignActivity activity = openJoined(server, "Joined_Published_Campaigns", "cmp-diwali");
        RecyclerView joined = Screen.view(activity, "campaignProductList");
        Screen.waitUntil(() -> joined.getAdapter() != null && joined.getAdapter().getItemCount() == 1);

        // The sheet lists the seller's products the campaign doesn't hold yet; the first is picked.
        Screen.tap(Screen.scrollTo(Screen.view(activity, "buttonAdd")));
        Screen.waitUntil(() -> Seller.fragment(activity, SellerProductsBottomSheetFragment.class) != null);
        View sheet = Seller.fragment(activity, SellerProductsBottomSheetFragment.class).requireView();
        RecyclerView eligible = sheet.findViewById(R.id.sellerVariantsList);
        // The sheet lists three eligible variants. Picking row 0 and submitting should take the
        // joined list from 1 to 2, and the server's list for the campaign to 2 as well.
        Screen.waitUntil(() -> eligible.getAdapter() != null && eligible.getAdapter().getItemCount() == 3);
        Screen.tap(Seller.row(eligible, 0));
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.btnSubmit)));
        Screen.waitUntil(() -> joined.getAdapter().getItemCount() == 2);
        assertEquals(2, products(server).size());

        // Removing one asks first, then the campaign drops it.
        Screen.tap(Screen.scrollTo(Seller.row(joined, 0).findViewById(R.id.menu)));
        // The menu tap shows the confirmation as the latest dialog. Its button label is asserted
        // before tapping, so the test presses the remove confirmation and not some other dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove product", ((TextView) confirm.findViewById(R.id.buttonRemovProduct)).getText().toString());
        Screen.tap(confirm.findViewById(R.id.buttonRemovProduct));
        Screen.waitUntil(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals(1, products(server).size());
    }

    /**
     * Reads the server's current product list for cmp-diwali from the result array of the data
     * object.
     */
    private static JsonArray products(StubServer server) throws Exception {
        return get(server, "getAssociatedProducts?campaignId=cmp-diwali").getAsJsonArray("result");
    }

    private static JsonObject get(StubServer server, String path) throws Exception {
        // The URL is built by plain concatenation, so it relies on server.url() ending in a slash.
        // The bearer token comes from Pref, the same token the logged-in app uses.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "pauth/campaign-aggregator/api/v1/" + path))
                .header("Authorization", "Bearer " + Pref.getAccessToken()).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Every response is unwrapped to its data object. A body that is not a JSON object throws
        // here and fails the test.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /** The campaign of that list, as the server lists it to the seller. */
    static JsonObject campaign(StubServer server, String listType, String campaignId) throws Exception {
        // A linear scan of the seller's listing for that type; the first entry whose id matches is
        // returned.
        for (JsonElement e : get(server, "getAllCampaignBySeller?campaignType=" + listType).getAsJsonArray("list")) {
            if (campaignId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An id missing from the listing fails the test with both the id and the list type in the
        // message.
        throw new AssertionError("no campaign " + campaignId + " in " + listType);
    }

    /**
     * Opens a campaign's details as the seller does: the drawer's campaigns, the tab that lists it
     * (mine, upcoming, expired), its row; waits for its product list.
     */
    static SellerCampaignActivity openJoined(StubServer server, String listType, String campaignId) throws Exception {
        SellerCampaignActivity activity = Seller.open("sellerCampaignMenu", SellerCampaignActivity.class);
        String name = campaign(server, listType, campaignId).get("name").getAsString();
        // The tab index follows this list's order; for example, Live_Upcoming_Campaigns gives 1.
        // An unknown type gives -1, for which getTabAt returns null, so the tap below throws.
        int tab = Arrays.asList("Joined_Published_Campaigns", "Live_Upcoming_Campaigns", "Joined_Expired_Campaigns").indexOf(listType);
        // Waiting for all three tabs ensures getTabAt(tab) exists before it is tapped.
        Screen.waitUntil(() -> ((TabLayout) Screen.view(activity, "tabLayout")).getTabCount() == 3);
        Screen.tap(((TabLayout) Screen.view(activity, "tabLayout")).getTabAt(tab).view);
        // Rows are found by the campaign's server-side name, which is why it is fetched first.
        // Seller.shown waits for the row to be shown and scrolls it on screen.
        Screen.tap(Seller.shown(activity.getWindow().getDecorView(), name));
        // Both conditions are needed: the details fragment can be present before its product list
        // view exists.
        Screen.waitUntil(() -> Seller.fragment(activity, CampaignDetailsFragment.class) != null
                && Screen.view(activity, "campaignProductList") != null);
        return activity;
    }
}
