/*
 * Drives the seller's campaign screen under Robolectric. It logs in, opens the drawer's seller
 * section, starts the campaign activity from the captured intent, opens Monsoon Mela, and applies
 * the INACTIVE status in the advanced filter sheet, expecting the product list to go from two rows
 * to one. The private shown helper finds a shown view by exact text or content description with a
 * depth-first walk of the view tree. count reads the product list's size, and its result is what
 * every waitUntil in this test polls on.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.AdvancedFilterBottomSheetDialogFragment;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A campaign's products filtered by status in the advanced filter sheet: of Monsoon Mela's juice and
 * out-of-stock cola, the inactive status keeps the cola.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignFilterTest {

    @Test
    public void inactiveStatusKeepsTheOutOfStockProduct() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000091").get();
        // The drawer's seller section opens the seller's campaigns; frames are drawn as on a
        // phone, so the drawer slides open.
        Screen.tap(shown(dashboard.getWindow().getDecorView(), "Navigation drawer open"));
        // A 1x1 bitmap is enough: each poll only needs the draw pass to run, and the pixels are
        // never read.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        View section = Screen.view(dashboard, "sellerSectionHeader");
        Screen.waitUntil(() -> {
            dashboard.getWindow().getDecorView().draw(frame);
            return section.isShown();
        });
        Screen.tap(section);
        View campaigns = Screen.view(dashboard, "sellerCampaignMenu");
        // getGlobalVisibleRect is true only once some part of the entry lies inside the window,
        // which isShown alone does not guarantee, so the tap comes after the drawer has slid far
        // enough.
        Screen.waitUntil(() -> campaigns.isShown() && campaigns.getGlobalVisibleRect(new Rect()));
        // Clearing earlier starts lets the next getNextStartedActivity return the intent this tap
        // starts.
        shadowOf(dashboard).clearNextStartedActivities();
        Screen.tap(campaigns);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SellerCampaignActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started intents without running them, so the seller screen is built
        // and set up from the captured intent.
        SellerCampaignActivity activity = Robolectric.buildActivity(SellerCampaignActivity.class, next).setup().get();

        // My campaigns: Monsoon Mela holds the juice and the cola.
        View root = activity.getWindow().getDecorView();
        Screen.waitUntil(() -> shown(root, "Monsoon Mela") != null);
        Screen.tap(shown(root, "Monsoon Mela"));
        Screen.waitUntil(() -> count(activity) == 2);

        Screen.tap(Screen.view(activity, "txtAdvancedFilter"));
        Screen.waitUntil(() -> Seller.fragment(activity, AdvancedFilterBottomSheetDialogFragment.class) != null);
        View sheet = Seller.fragment(activity, AdvancedFilterBottomSheetDialogFragment.class).requireDialog()
                .getWindow().getDecorView();
        Screen.tap(shown(sheet, "Status"));
        Screen.waitUntil(() -> shown(sheet, "INACTIVE") != null);
        Screen.tap(shown(sheet, "INACTIVE"));
        Screen.tap(sheet.findViewById(com.obvevel.commerce.R.id.btApplyFilter));
        Screen.waitUntil(() -> count(activity) == 1);
        assertEquals("Cola", ((TextView) Screen.view(activity, "textProductName")).getText().toString());
    }

    /**
     * -1 stands for a list or adapter that isn't there yet, and it never equals the 2 or 1 being
     * waited for; returning 0 there would look like an empty list.
     */
    private static int count(SellerCampaignActivity activity) {
        RecyclerView products = Screen.view(activity, "campaignProductList");
        return products == null || products.getAdapter() == null ? -1 : products.getAdapter().getItemCount();
    }

    /** The shown view with that text or description. */
    private static View shown(View view, String text) {
        // String.valueOf turns a null description into the text "null". contentEquals compares the
        // TextView's CharSequence character by character, so styled text still matches plain text.
        if (view.isShown() && (text.contentEquals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so leaf views skip the loop. The search
        // is depth first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
