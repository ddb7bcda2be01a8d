/*
 * Robolectric tests of a signed-in buyer's dashboard. Most log in through Screen.logIn and then
 * poll with Screen.waitUntil until the dashboard's views or the StubServer's recorded state reach
 * the expected values, since the feed, the category sheet and the check-in bar all fill in
 * asynchronously. Two tests skip the activity and parse JSON with Gson straight into model
 * classes. The shared helpers work in a fixed order: pickCategory opens the category sheet and
 * taps one of its rows, and lay forces a layout so that RecyclerView view holders exist before a
 * test looks them up by position.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.api.model.qrcode.QrCodeData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.socheckin.BarCodeSoCheckInFragment;
import com.obvevel.commerce.ui.survey.SurveyActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard of a signed-in buyer: it learns the user's organisation and role from the user
 * details, then shows the home feed's widgets for the chosen business category.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void dashboardShowsTheHomeFeed() throws Exception {
        // get() takes the started DashboardActivity from the controller that logIn returns.
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        // The stub server's recorded sections and request log are what the later assertions read.
        StubServer server = Backend.server();
        // These preferences are asserted without waiting, so the user details must already be
        // stored by the time logIn returns.
        assertEquals("org-1001", Pref.getOrgId());
        assertEquals("REGISTERED", Pref.getOnboardingStatus());
        assertEquals("Owner", Pref.getString("DESIGNATION", ""));

        // The feed is polled because its view and adapter may still be null at first; six is the
        // number of widgets this test expects the feed to hold.
        Screen.waitUntil(() -> {
            RecyclerView feed = Screen.view(activity, "recyclerViewHome");
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() == 6;
        });
        // Dashboard.called matches a recorded request by its HTTP method and path.
        assertTrue(Dashboard.called(server, "GET", "pauth/cms-orchestrator/api/v1/getAppConfig"));
    }

    @Test
    public void switchingTheBusinessCategoryIsSavedToTheProfile() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();

        // Position 2 is the third of the sheet's four rows.
        Dialog sheet = pickCategory(activity, 2);

        // The preference is checked at once, while the server's copy of the profile is saved later
        // and has to be polled for below.
        assertEquals("c-footwear", Pref.getCategoryId());
        assertFalse(sheet.isShowing());
        // The check matches text in the serialized section, so buyWishList must hold only the
        // chosen category.
        Screen.waitUntil(() -> server.section("onboarding").toString().contains("\"buyWishList\":[\"c-footwear\"]"));
    }

    @Test
    public void aSalesOfficersCheckInShowsOnTheHomeAndOpensTheQr() throws Exception {
        // Frames wait for the clock, as a phone's do (see SellerOrderActionsTest), from the login on:
        // the bar's minute starts as the dashboard loads, and the home's banners drawing can't carry
        // it past between two looks.
        ShadowChoreographer.setPaused(true);
        // Logging in only after the choreographer is paused keeps frames paused from the
        // dashboard's first load onward.
        DashboardActivity activity = Screen.logIn("+919800000001").get();

        // The bar's view can be missing or hidden until the check-in data arrives, so both cases
        // keep the wait going.
        Screen.waitUntil(() -> {
            View bar = Screen.view(activity, "soCheckInBar");
            return bar != null && bar.getVisibility() == View.VISIBLE;
        });
        assertEquals("Ravi has checked in to your shop", ((TextView) Screen.view(activity, "userNameMessage")).getText().toString());

        // Tapping the bar adds a BarCodeSoCheckInFragment, which is found by scanning the fragment
        // manager's fragments.
        Screen.tap(Screen.view(activity, "soCheckInBar"));
        Screen.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BarCodeSoCheckInFragment));
    }

    @Test
    public void theCheckInBarComesBackWhenTheFeedReloads() throws Exception {
        // The choreographer is paused before login, for the same reason as in the previous test.
        ShadowChoreographer.setPaused(true);
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        Screen.waitUntil(() -> {
            View bar = Screen.view(activity, "soCheckInBar");
            return bar != null && bar.getVisibility() == View.VISIBLE;
        });

        // A new category reloads the feed: the bar goes, and the reload's QR brings it back.
        pickCategory(activity, 2);
        // This is asserted without waiting, so picking a category must hide the bar at once; the
        // wait on the next line covers the reload bringing it back.
        assertEquals(View.GONE, Screen.view(activity, "soCheckInBar").getVisibility());
        Screen.waitUntil(() -> Screen.view(activity, "soCheckInBar").getVisibility() == View.VISIBLE);
    }

    @Test
    public void aBannerOpensItsTargetThroughItsLink() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        Screen.waitUntil(() -> {
            RecyclerView feed = Screen.view(activity, "recyclerViewHome");
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() == 6;
        });
        RecyclerView feed = Screen.view(activity, "recyclerViewHome");
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the feed is forced through a 1080 by 3000 layout first.
        lay(feed);

        // The feed's first item view is itself a RecyclerView that holds the banners.
        RecyclerView banners = (RecyclerView) feed.findViewHolderForAdapterPosition(0).itemView;
        Screen.waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 4);
        // scrollToPosition only requests the scroll; the lay call after it runs the layout that
        // binds a holder for position 1.
        banners.scrollToPosition(1);
        lay(banners);
        View survey = banners.findViewHolderForAdapterPosition(1).itemView;
        // The id is looked up by its resource name in the app's package.
        Screen.tap(survey.findViewById(activity.getResources().getIdentifier("carouselLayout", "id", "com.obvevel.commerce")), "banner");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("srv-1", next.getStringExtra("survey_id"));
    }

    @Test
    public void aWidgetWithoutAMinimumShowsItsItems() {
        // A product widget as the feed sends it, with no minThumbnail: its three products show.
        String widget = "{\"id\": \"w-picks\", \"widgetType\": \"product_small\", "
                + "\"componentTypeObj\": {\"name\": \"product_small\"}, \"widgetTitle\": \"Top picks\"";
        assertTrue(new Gson().fromJson(widget + "}", HomeModel.class).isWidgetHide(3));
        // A minimum of 4 still hides three products.
        assertFalse(new Gson().fromJson(widget + ", \"minThumbnail\": \"4\"}", HomeModel.class).isWidgetHide(3));
    }

    @Test
    public void aSalesOfficerSentWithoutSomeDetailsReadsThemAsEmpty() {
        // The check-in QR as the stand-in sends it: the officer's record names no email or joining date.
        QrCodeData qr = new Gson().fromJson("{\"orgId\": \"org-1001\", \"qrString\": \"SOCHECKIN-org-1001-1\", "
                + "\"salesChampDetails\": {\"id\": \"rm-7\", \"firstName\": \"Ravi\", \"lastName\": \"Kumar\", "
                + "\"mobile\": \"9000000001\", \"profilePicId\": \"\"}}", QrCodeData.class);
        // Fields that the JSON omits are expected to come back as empty strings from the getters,
        // not null.
        assertEquals("Ravi", qr.getSalesChampDetails().getFirstName());
        assertEquals("", qr.getSalesChampDetails().getEmailId());
        assertEquals("", qr.getSalesChampDetails().getDateOfJoining());
    }

    /** Taps the category bar and the sheet's row at {@code position}; returns the sheet. */
    private static Dialog pickCategory(DashboardActivity activity, int position) throws Exception {
        // pickCategory expects the sheet to be the newest dialog after the tap, because
        // getLatestDialog returns the most recently created one.
        Screen.tap(Screen.view(activity, "tvCategory"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(activity.getResources().getIdentifier("recyclerView", "id", "com.obvevel.commerce"));
        // The sheet's list is waited on until it holds four categories, and then laid out so that
        // the row at position has a view holder to tap.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        lay(list);
        Screen.tap(list.findViewHolderForAdapterPosition(position).itemView);
        return sheet;
    }

    private static void lay(View list) {
        // EXACTLY specs fix the size at 1080 by 3000 whatever the view asks for, and layout places
        // it at the origin.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }
}
