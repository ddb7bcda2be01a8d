package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.SellerProductsBottomSheetFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** A joined campaign lists its products; an eligible one is added from the sheet and a joined one removed. */
@RunWith(RobolectricTestRunner.class)
public class CampaignProductsTest {

    @Test
    public void addAnEligibleProductThenRemoveAJoinedOne() throws Exception {
        StubServer server = Backend.server();
        Seller.signIn(server);
        SellerCampaignActivity activity = openJoined(server, "Joined_Published_Campaigns", "cmp-diwali");
        RecyclerView joined = Screen.view(activity, "campaignProductList");
        Screen.waitUntil(() -> joined.getAdapter() != null && joined.getAdapter().getItemCount() == 1);

        // The sheet lists the seller's products the campaign doesn't hold yet; the first is picked.
        Screen.view(activity, "buttonAdd").performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, SellerProductsBottomSheetFragment.class) != null);
        View sheet = Seller.fragment(activity, SellerProductsBottomSheetFragment.class).requireView();
        RecyclerView eligible = sheet.findViewById(R.id.sellerVariantsList);
        Screen.waitUntil(() -> eligible.getAdapter() != null && eligible.getAdapter().getItemCount() == 3);
        layout(eligible);
        eligible.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.btnSubmit).performClick();
        Screen.waitUntil(() -> joined.getAdapter().getItemCount() == 2);
        assertEquals(2, products(server).size());

        // Removing one asks first, then the campaign drops it.
        layout(joined);
        joined.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonRemovProduct).performClick();
        Screen.waitUntil(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals(1, products(server).size());
    }

    private static JsonArray products(StubServer server) throws Exception {
        return get(server, "getAssociatedProducts?campaignId=cmp-diwali").getAsJsonArray("result");
    }

    private static com.google.gson.JsonObject get(StubServer server, String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "pauth/campaign-aggregator/api/v1/" + path))
                .header("Authorization", "Bearer " + Pref.getAccessToken()).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static void layout(RecyclerView list) {
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
    }

    /** Opens a joined campaign's details as a push for it does, and waits for its product list. */
    static SellerCampaignActivity openJoined(StubServer server, String listType, String campaignId) throws Exception {
        MyCampaignsDetail campaign = null;
        for (JsonElement e : get(server, "getAllCampaignBySeller?campaignType=" + listType).getAsJsonArray("list")) {
            if (campaignId.equals(e.getAsJsonObject().get("id").getAsString())) {
                campaign = new Gson().fromJson(e, MyCampaignsDetail.class);
            }
        }
        SellerCampaignActivity activity = Robolectric.buildActivity(SellerCampaignActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putParcelable("FROM_PUSH", campaign);
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_myCampaignsFragment_to_campaignDetailsFragment, args);
        Screen.waitUntil(() -> Screen.view(activity, "campaignProductList") != null);
        return activity;
    }
}
