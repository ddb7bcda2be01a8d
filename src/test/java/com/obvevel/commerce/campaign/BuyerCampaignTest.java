package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants;
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity;
import com.obvevel.commerce.ui.compaign.buyer.fragments.BuyerCampaignFragment;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A buyer opens a campaign by its link: the listing holds the campaign's joined products, and one goes to the cart. */
@RunWith(RobolectricTestRunner.class)
public class BuyerCampaignTest {

    @Test
    public void campaignLinkListsItsProductsAndAddsOneToTheCart() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        Intent intent = DeepLinkHelper.INSTANCE.resolveIntent(RuntimeEnvironment.getApplication(),
                "shopapp://campaign?sellers=cmp-diwali", null, "Festive Saver", null, null, null);
        BuyerCampaignActivity activity = Robolectric.buildActivity(BuyerCampaignActivity.class, intent).setup().get();
        RecyclerView list = Screen.view(activity, "productList");
        // Of the catalogue, only the variant a seller joined to this campaign is listed.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        BuyerCampaignFragment fragment = (BuyerCampaignFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("var-chips-50", fragment.getHomeAdapter().getItemAt(0).getSource().getSearchResultData().getVariantId());

        fragment.getViewModel().fetchProductDetails("prd-chips");
        Screen.waitUntil(() -> fragment.getProductDetailData() != null);
        ArrayList<SelectedVariants> chosen = new ArrayList<>();
        chosen.add(new SelectedVariants(3, "var-chips-50"));
        fragment.getSetVariantBottomSheetClickListener().onVariantsSelected(chosen, null);
        Screen.waitUntil(() -> server.section("cart").toString().contains("var-chips-50"));
    }
}
