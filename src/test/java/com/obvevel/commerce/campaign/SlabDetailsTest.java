package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A live scheme's details offer opting out; once out, the consent reads declined and the offer goes. */
@RunWith(RobolectricTestRunner.class)
public class SlabDetailsTest {

    @Test
    public void optOutOfALiveScheme() throws Exception {
        Seller.signIn(Backend.server());
        SellerSlabBasedActivity activity = Robolectric.buildActivity(SellerSlabBasedActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("customerId", "org-1091");
        args.putString("schemeId", "sch-102");
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_sellerSlabDiscountFragment_to_SellerSlabDetailsFragment, args);
        Screen.waitUntil(() -> "MONSOON".equals(Seller.text(activity, "txtCode")));
        assertEquals("LIVE", Seller.text(activity, "txtStatus"));
        View optOut = Screen.view(activity, "btnOptOut");
        assertEquals(View.VISIBLE, optOut.getVisibility());

        optOut.performClick();
        Screen.waitUntil(() -> "DECLINED".equals(Seller.text(activity, "txtConsent")));
        assertEquals(View.GONE, optOut.getVisibility());
    }
}
