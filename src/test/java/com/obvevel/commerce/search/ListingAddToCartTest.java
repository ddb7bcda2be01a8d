package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.view.SolvProductCardGridView;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A listing card's Add to cart checks that the seller delivers to the buyer's pincode, then adds the
 * quantity picked in the variant sheet to the buyer's cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the listing's cards bind
public class ListingAddToCartTest {

    @Test
    public void cardsAddToCartPutsThePickedVariantInTheCart() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000482");
        Pref.setSessionPin("560001");
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        Screen.waitUntil(() -> Search.find(activity.getWindow().getDecorView(), "Denim Jeans") != null);

        View card = Search.find(activity.getWindow().getDecorView(), "Denim Jeans");
        while (!(card instanceof SolvProductCardGridView)) {
            card = (View) card.getParent();
        }
        card.findViewById(Search.id(activity, "btnAddToCart")).performClick();
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).getView().findViewById(Search.id(activity, "btnAdd")) != null);
        assertTrue(Search.called(server, "GET", "pauth/delivery/api/v1/scm-logistics/pdp-serviceability"));
        View sheet = sheet(activity).getView();
        sheet.findViewById(Search.id(activity, "btnAdd")).performClick();
        View submit = sheet.findViewById(Search.id(activity, "btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        submit.performClick();

        Screen.waitUntil(() -> myCart(server).toString().contains("\"variantId\":\"p-jeans-v1\""));
    }

    private static Fragment sheet(NewProductListingActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectVariantBottomSheet) {
                return f;
            }
        }
        return null;
    }

    /** The signed-in buyer's own cart on the server. */
    static JsonObject myCart(StubServer server) {
        for (String refresh : server.section("sessions").keySet()) {
            JsonObject session = server.section("sessions").getAsJsonObject(refresh);
            if (Pref.getAccessToken().equals(session.get("accessToken").getAsString())) {
                return CartRoutes.buyer(server, session.get("userId").getAsString());
            }
        }
        return new JsonObject();
    }
}
