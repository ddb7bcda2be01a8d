/*
 * Two checks of the profile preview. Reached through the drawer, it shows the saved company name
 * as its header. Built directly for a seller with no company or logo, it still opens and shows the
 * SOLV id in its footer. Each test waits for non-empty text because the text is filled after the
 * screen starts.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile preview shows the company the user saved, and opens for a new user with no company or logo yet. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReviewTest {

    @Test
    public void previewShowsTheSavedCompany() throws Exception {
        ProfileReviewActivity activity = Home.drawer("+919800000001", "profileMenu", ProfileReviewActivity.class);
        TextView header = activity.findViewById(R.id.headerText);
        Screen.waitUntil(() -> header.getText().length() > 0);

        assertEquals("Asha Traders", header.getText().toString());
    }

    @Test
    public void previewOpensForASellerWithNoCompanyOrLogo() throws Exception {
        // Only signs in; the preview is then built directly, not reached through the drawer.
        Screen.loggedIn("+919800000131");
        ProfileReviewActivity activity = Robolectric.buildActivity(ProfileReviewActivity.class).setup().get();
        TextView footer = activity.findViewById(R.id.footerText);
        Screen.waitUntil(() -> footer.getText().length() > 0);

        // The SOLV id is SOLV followed by the number without its plus sign: +919800000131 gives
        // SOLV919800000131, formatted by the solv_id_formatted string.
        assertEquals(activity.getString(R.string.solv_id_formatted, "SOLV919800000131"), footer.getText().toString());
    }
}
