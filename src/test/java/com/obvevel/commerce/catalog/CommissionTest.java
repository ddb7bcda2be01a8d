package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.catalog.SolvCommissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate card: the commission screen opens on "my rate card", and the products card lists the
 * seller's published products with their category's rate.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Test
    public void productsRateCardListsPublishedProducts() throws Exception {
        Seller.login();
        SolvCommissionActivity activity = Robolectric.buildActivity(SolvCommissionActivity.class).setup().get();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(activity,
                com.obvevel.commerce.R.id.navCommissionHostFragment);
        assertEquals(com.obvevel.commerce.R.id.myRateCardFragment, nav.getCurrentDestination().getId());

        nav.navigate(com.obvevel.commerce.R.id.action_myRateCardFragment_to_productsRateCardFragment);
        Seller.waitUntil(() -> Seller.view(activity, "rvProductsList") != null
                && ((RecyclerView) Seller.view(activity, "rvProductsList")).getAdapter() != null
                && ((RecyclerView) Seller.view(activity, "rvProductsList")).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aNewSellerAcceptsTheCategoryRates() throws Exception {
        Seller.signIn(Seller.login(), "+919800000041");
        SolvCommissionActivity activity = Robolectric.buildActivity(SolvCommissionActivity.class).setup().get();
        Seller.view(activity, "categoryRateCardView").performClick();
        // Not yet accepted: the acceptance section shows once the rates are in.
        Seller.waitUntil(() -> Seller.view(activity, "categoryList") != null
                && ((RecyclerView) Seller.view(activity, "categoryList")).getAdapter().getItemCount() == 1
                && Seller.view(activity, "sellerAcceptLayout").getVisibility() == View.VISIBLE);

        Seller.view(activity, "agree").performClick();
        Seller.waitUntil(() -> Seller.view(activity, "sellerAcceptLayout").getVisibility() == View.GONE);
    }
}
