/*
 * Robolectric tests open the dashboard's navigation drawer after logging in as a buyer or as the
 * seller, and tap its items. They check the intent each tap records, the e-invoice preference the
 * stub server stores and the access token cleared by signing out. openDrawer and onScreen bring an
 * item into view: openDrawer opens the drawer through Screen and then calls onScreen, which draws
 * frames and scrolls until the item is visible. tapItem adds the tap on top. sheet finds the
 * e-invoice fragment among the activity's fragments, so tests can wait for it to appear or go
 * away.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonElement;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.fragment.EInvoiceDetailsFragment;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's drawer: the owner's e-invoice preference, the term-loans web journey, the
 * screens its items open, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void ownerSetsTheEInvoicePreference() throws Exception {
        // The seller's number is used because the owner-only item sits in the seller section;
        // Backend.server gives the stub server whose saved sections the test reads.
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        StubServer server = Backend.server();
        // The drawer's seller section holds the owner's items.
        openDrawer(activity, "sellerSectionHeader");
        // Tapping the seller header unfolds its items, so the owner item is scrolled onto the
        // screen only after this tap.
        Screen.tap(Screen.view(activity, "sellerSectionHeader"));
        onScreen(activity, "ownerOnlyMenu");
        Screen.tap(Screen.view(activity, "ownerOnlyMenu"));
        // The sheet is a fragment whose view is null until created, so both the fragment and its
        // view are polled.
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        ViewGroup form = (ViewGroup) sheet(activity).getView();
        // With no preference yet, the sheet says what the switch does.
        Screen.waitUntil(() -> Screen.texts(form).contains("Turn this on to generate e-invoices for your orders"));
        // The form's children are reached by position: child 1 is the switch, cast as such at the
        // end of the test, and child 2 is tapped after it to send the choice.
        Screen.tap(form.getChildAt(1));
        Screen.tap(form.getChildAt(2));
        // The wait reads the stub's dashboard section until the eInvoice entry under org-1091
        // holds isOptedForEInvoice true; a missing entry keeps it waiting instead of failing.
        Screen.waitUntil(() -> {
            JsonElement saved = server.section("dashboard").getAsJsonObject("eInvoice").get("org-1091");
            return saved != null && saved.getAsJsonObject().get("isOptedForEInvoice").getAsBoolean();
        });
        // The sheet has to leave the fragment manager after saving before the drawer is opened
        // again.
        Screen.waitUntil(() -> sheet(activity) == null);
        // Opened again, the sheet stays, showing the saved preference's status.
        openDrawer(activity, "sellerSectionHeader");
        Screen.tap(Screen.view(activity, "sellerSectionHeader"));
        onScreen(activity, "ownerOnlyMenu");
        Screen.tap(Screen.view(activity, "ownerOnlyMenu"));
        // On the second opening the saved preference shows the verifying status instead of the
        // hint, and the switch must still be checked.
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && Screen.texts(sheet(activity).getView()).contains("We are verifying your e-invoice details"));
        assertTrue(((SwitchMaterial) ((ViewGroup) sheet(activity).getView()).getChildAt(1)).isChecked());
        assertTrue(sheet(activity).isAdded());
    }

    /** Opens the drawer with its button, as a finger does, unless it is open, until the item is on the screen. */
    static void openDrawer(DashboardActivity activity, String item) throws Exception {
        Screen.openDrawer(activity);
        // A long drawer can leave the item below the fold, so onScreen scrolls it into view after
        // opening.
        onScreen(activity, item);
    }

    /** Opens the drawer unless it is open, swipes to the item and taps it. */
    static void tapItem(DashboardActivity activity, String item) throws Exception {
        openDrawer(activity, item);
        Screen.tap(Screen.view(activity, item));
    }

    /** Draws frames, as the phone does, and swipes the drawer until the item is on the screen. */
    static void onScreen(DashboardActivity activity, String item) throws Exception {
        // A 1x1 bitmap is enough: drawing into it runs the views' draw pass, and the pixels are
        // never read.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Screen.waitUntil(() -> {
            activity.getWindow().getDecorView().draw(frame);
            View view = Screen.view(activity, item);
            // Asking for the item's whole rectangle with immediate set makes scrolling parents
            // move it into view on every poll.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            // A width above zero shows the item has been laid out; getGlobalVisibleRect returning
            // true shows some of it is visible in the window.
            return view.getWidth() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect());
        });
    }

    @Test
    public void termLoansOpenTheSignedInWebJourney() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();

        tapItem(activity, "termLoansMenu");
        // The started intent is only recorded, not launched, so the test checks its target and
        // extra directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecureWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BILL", next.getStringExtra("WEB_JOURNEY"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        // Each pair holds a drawer item's view name and the simple class name its tap must start;
        // both terms of use and about us expect TermsActivity.
        String[][] items = {{"profileMenu", "ProfileReviewActivity"}, {"ordersMenu", "OrdersActivity"},
                {"catalogMenu", "CatalogLandingActivity"},
                {"returnPolicyMenu", "ReturnPolicyActivity"}, {"termsOfUseMenu", "TermsActivity"},
                {"faqMenu", "FaqActivity"}, {"aboutUsMenu", "TermsActivity"},
                {"sellerCampaignMenu", "SellerCampaignActivity"}, {"settlementMenu", "SellerSettlementActivity"}};
        for (String[] item : items) {
            // Clearing before each tap makes getNextStartedActivity return this item's intent and
            // not one left over from an earlier item.
            shadowOf(activity).clearNextStartedActivities();
            // Items whose parent is the seller section's container are folded under its header, so
            // the header is tapped first to show them.
            if (Screen.view(activity, item[0]).getParent() == Screen.view(activity, "sellerSectionItems")) {
                // The seller's items unfold under the seller section's header.
                tapItem(activity, "sellerSectionHeader");
            }
            tapItem(activity, item[0]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Matching the end with a leading dot accepts the simple name in any package but
            // rejects a longer name, so XTermsActivity would not pass for TermsActivity.
            assertTrue(item[0] + " opened " + next, next != null && next.getComponent().getClassName().endsWith("." + item[1]));
        }
    }

    @Test
    public void aBuyerFindsBecomeASellerInTheOpenDrawer() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        tapItem(activity, "sellerOnboardingMenu");
        assertEquals(SellerOnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Purchase orders opens the orders screen on its purchases page, which lists the buyer's orders. */
    @Test
    public void purchaseOrdersListTheBuyersOrders() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        tapItem(activity, "purchaseOrdersMenu");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        // The orders screen is built from the recorded intent so that its purchases page can be
        // checked for rows.
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        Screen.waitUntil(() -> {
            RecyclerView list = Screen.view(orders, "orderList");
            // At least one adapter item from the stub's seeded orders is required.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    /**
     * Gives back the first EInvoiceDetailsFragment still in the fragment manager, or null once the
     * sheet is gone.
     */
    static EInvoiceDetailsFragment sheet(DashboardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EInvoiceDetailsFragment) {
                return (EInvoiceDetailsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToOnboarding() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();

        tapItem(activity, "signOutMenu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation's positive button is resolved by name in the app package and tapped as
        // the user confirms.
        Screen.tap(dialog.findViewById(activity.getResources().getIdentifier("btnPositive", "id", "com.obvevel.commerce")));

        // The checks wait for the dashboard to be finishing so that sign-out has completed first.
        Screen.waitUntil(activity::isFinishing);
        // Pref's access token must read as cleared, and the onboarding screen must be the next one
        // started.
        assertEquals("", Pref.getAccessToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOutAtTheDrawersFootAsksAndSignsOut() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();

        tapItem(activity, "tvLogout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.tap(dialog.findViewById(activity.getResources().getIdentifier("btnPositive", "id", "com.obvevel.commerce")));

        // The footer's log out is checked only for the cleared session, not for the screen it
        // starts next.
        Screen.waitUntil(activity::isFinishing);
        assertEquals("", Pref.getAccessToken());
    }
}
