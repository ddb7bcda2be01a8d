package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A seller's live slab discount, which it consented to, shows on its product page for buyers. */
@RunWith(RobolectricTestRunner.class)
public class ProductSlabsTest {

    @Test
    public void productPageShowsTheSellersLiveSlab() throws Exception {
        // Weave Garments' live MONSOON scheme, which it consented to, is in the seed.
        Screen.loggedIn("+919800000001");
        ProductDetailActivity activity = PlaceOrderTest.productPage("p-tshirt");
        View slabs = activity.findViewById(activity.getResources().getIdentifier("slabLayout", "id", "com.obvevel.commerce"));
        Screen.waitUntil(() -> slabs.getVisibility() == View.VISIBLE);

        assertEquals(1, activity.slabItems.size());
        assertEquals("MONSOON", activity.slabItems.get(0).getDiscountCode());
        TextView first = activity.binding.firstSlab.getRoot().findViewById(activity.getResources()
                .getIdentifier("textTitle", "id", "com.obvevel.commerce"));
        assertEquals("Buy 500+ and get 5% off", first.getText().toString());
    }

    @Test
    public void theSlabComesOffAtCheckout() throws Exception {
        // The kurti's minimum, 6 at 449 with 5% tax (2828.70), falls in the slab: 5% of the goods, and so of their tax, comes off.
        CartActivity cart = PlaceOrderTest.shopWithCart("+919800000001", "p-cotton-kurti");
        // The cart's total, once it strikes the price before the slab, is what checkout asks.
        TextView before = (TextView) PlaceOrderTest.find(cart, "footerText");
        Screen.waitUntil(() -> before.length() > 0);
        assertEquals("₹2687.27", ((TextView) PlaceOrderTest.find(cart, "subtitleText")).getText().toString());
        PlaceOrderTest.checkout(cart);
        TextView discount = (TextView) PlaceOrderTest.find(cart, "txtSellerDiscountValue");
        Screen.waitUntil(discount::isShown);
        assertEquals("-₹134.7", discount.getText().toString());
        assertEquals("₹127.97", ((TextView) PlaceOrderTest.find(cart, "txtGstTaxes")).getText().toString());
        assertEquals("₹2687.27", ((TextView) PlaceOrderTest.find(cart, "txtTotalValue")).getText().toString());
    }
}
