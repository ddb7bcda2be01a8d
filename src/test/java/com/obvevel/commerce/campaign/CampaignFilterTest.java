package com.obvevel.commerce.campaign;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.AdvancedFilterBottomSheetDialogFragment;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption;
import com.obvevel.commerce.ui.campaign.seller.model.OptionFilterType;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** A campaign's products filtered by status in the advanced filter sheet: only the out-of-stock one stays. */
@RunWith(RobolectricTestRunner.class)
public class CampaignFilterTest {

    @Test
    public void inactiveStatusKeepsTheOutOfStockProduct() throws Exception {
        StubServer server = Backend.server();
        Seller.signIn(server);
        send(server, "PUT", "campaign/add-remove-products",
                "{\"campaignId\":\"cmp-newyear\",\"optInVariantIds\":[\"var-cola-500\"],\"optOutVariantIds\":[]}");
        SellerCampaignActivity activity = CampaignProductsTest.openJoined(server, "Joined_Expired_Campaigns", "cmp-newyear");
        RecyclerView products = Screen.view(activity, "campaignProductList");
        Screen.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        Screen.view(activity, "txtAdvancedFilter").performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, AdvancedFilterBottomSheetDialogFragment.class) != null);
        AdvancedFilterBottomSheetDialogFragment sheet = Seller.fragment(activity, AdvancedFilterBottomSheetDialogFragment.class);
        // The status page's "INACTIVE" row is ticked, then the sheet is applied.
        for (AdvancedFilterType type : sheet.getViewModel().selectedFilters) {
            if (type.optionFilterType == OptionFilterType.STATUS) {
                for (FilterOption option : type.statues) {
                    option.isSelected = "INACTIVE".equals(option.title);
                }
            }
        }
        sheet.requireView().findViewById(R.id.btApplyFilter).performClick();
        Screen.waitUntil(() -> products.getAdapter().getItemCount() == 1);
    }

    private static JsonObject send(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "pauth/campaign-aggregator/api/v1/" + path))
                .header("Authorization", "Bearer " + Pref.getAccessToken()).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }
}
