package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The listing's delivery pin opens the Change address sheet, which lists the buyer's verified
 * addresses; picking one delivers the listing there, and the default address stays the one stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the listing binds
public class ListingAddressTest {

    @Test
    public void changeAddressListsTheBuyersAddresses() throws Exception {
        Screen.loggedIn("+919800000009");
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        TextView pin = Screen.view(activity, "pinCodeText");
        Screen.waitUntil(() -> pin.getText().toString().endsWith("560003"));

        Screen.tap(pin);
        Screen.waitUntil(() -> Screen.find(activity, "recyclerViewAddresses") != null
                && Screen.<RecyclerView>find(activity, "recyclerViewAddresses").getChildCount() == 2);
        Screen.tap(Search.find(Screen.find(activity, "recyclerViewAddresses"), "Godown - 000000"));
        Screen.waitUntil(() -> pin.getText().toString().endsWith("000000"));
        // Opened again, the sheet's addresses leave the default address's pin stored, not the one picked.
        Screen.tap(pin);
        View progress = ShadowDialog.getLatestDialog().findViewById(R.id.progressAddressAdd);
        Screen.waitUntil(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals("560003", Pref.getPincode());
    }
}
