package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** A campaign's details show its offer, and its terms open in the secure web screen. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTermsTest {

    @Test
    public void termsOpenFromTheDetails() throws Exception {
        StubServer server = Backend.server();
        Seller.signIn(server);
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url()
                        + "pauth/campaign-aggregator/api/v1/getAllCampaignBySeller?campaignType=Live_Upcoming_Campaigns"))
                .header("Authorization", "Bearer " + Pref.getAccessToken()).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        MyCampaignsDetail campaign = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0), MyCampaignsDetail.class);

        SellerCampaignActivity activity = Robolectric.buildActivity(SellerCampaignActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putParcelable("FROM_PUSH", campaign);
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_myCampaignsFragment_to_campaignDetailsFragment, args);
        Screen.waitUntil(() -> Screen.view(activity, "textTermsHint") != null);

        Screen.view(activity, "textTermsHint").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecureWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(campaign.getTermsAndConditionUrl(), next.getStringExtra("WEB_URL"));
    }
}
