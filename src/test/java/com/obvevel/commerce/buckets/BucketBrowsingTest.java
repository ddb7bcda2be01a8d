/*
 * Robolectric tests that open the seller's order buckets from the dashboard and check sorting and
 * filtering a bucket, the RTO tab, and the just-in-time ship tab with its pickups, including after
 * the screen is rotated and after going back. Each test polls with waitUntil until the fragment,
 * view or list it needs is present, then asserts on it. The static helpers at the end walk the
 * fragment tree. bucket finds a loaded CommonBucketFragment by its bucket name, and ids reads the
 * order ids its adapter holds. find and shown search depth-first through child fragment managers,
 * and offScreen counts resumed fragments whose views are not attached. The intra-city tests set
 * the INTRA_CITY_SELLER preference before opening the buckets.
 */
package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.buckets.SellerBucketsTest.salesTab;
import static com.obvevel.commerce.buckets.SellerOrderActionsTest.child;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.FilterBottomSheet;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderFilterFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupOrderedDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SortingBottomSheet;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ToShipJITBucketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Browsing the buckets from the bucket tabs: a bucket sorted and filtered through its sheets, an intra-city pickup. */
@RunWith(RobolectricTestRunner.class)
public class BucketBrowsingTest {

    @Test
    public void sortingByOrderValuePutsTheLargestOrderFirst() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        // bucket returns null until the fragment has a view, so the lambda checks that first; it
        // then waits until ORD1019 has loaded, so the order checks below see a full list.
        waitUntil(() -> bucket(activity, "READY_TO_PICK") != null && ids(bucket(activity, "READY_TO_PICK")).contains("ORD1019"));
        CommonBucketFragment toPick = bucket(activity, "READY_TO_PICK");
        // By order date, oldest first, the newest order (ORD1019, the largest) is not first.
        assertNotEquals("ORD1019", ids(toPick).get(0));
        Screen.tap(toPick.requireView().findViewById(R.id.sortingView));
        // The sorting sheet is a child fragment of the bucket. Its view is awaited as well,
        // because requireView throws until the view exists.
        waitUntil(() -> child(toPick, SortingBottomSheet.class) != null && child(toPick, SortingBottomSheet.class).getView() != null);
        SortingBottomSheet sheet = child(toPick, SortingBottomSheet.class);
        RecyclerView options = sheet.requireView().findViewById(R.id.rcvSortingList);
        // Position 6 is checked by the title assertion below, so if the list of options changes
        // the test fails there instead of sorting by another field.
        int byValue = 6;
        // RecyclerView only binds holders near the visible range, and
        // findViewHolderForAdapterPosition returns null for unbound positions, hence the scroll
        // and the wait.
        options.scrollToPosition(byValue);
        waitUntil(() -> options.findViewHolderForAdapterPosition(byValue) != null);
        TextView title = options.findViewHolderForAdapterPosition(byValue).itemView.findViewById(R.id.txtTitle);
        assertEquals("Order Value", title.getText().toString());
        // One tap picks it, high to low.
        Screen.tap(title);
        Screen.tap(sheet.requireView().findViewById(R.id.btnApply));
        // The list is checked for being non-empty before get(0), so a reload that briefly empties
        // the adapter does not throw while polling.
        waitUntil(() -> !ids(toPick).isEmpty() && "ORD1019".equals(ids(toPick).get(0)));
        // After applying, the sort label shows the chosen option's title in place of its previous
        // text.
        assertEquals("Order Value", ((TextView) toPick.requireView().findViewById(R.id.sortingView)).getText().toString());
    }

    @Test
    public void filteringByOrderValueKeepsTheOrdersInTheRange() throws Exception {
        // The Sales page keeps the seller config (its bucket filters) before it opens the buckets.
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        waitUntil(() -> bucket(activity, "READY_TO_PICK") != null && ids(bucket(activity, "READY_TO_PICK")).contains("ORD1019"));
        CommonBucketFragment toPick = bucket(activity, "READY_TO_PICK");
        TextView filter = toPick.requireView().findViewById(R.id.filtersView);
        Screen.tap(filter);
        // Two section rows mean the form has bound; the order value section used below is the row
        // at index 1.
        waitUntil(() -> filterForm(toPick) != null && ((RecyclerView) filterForm(toPick).findViewById(R.id.rvFilter)).getChildCount() == 2);
        View form = filterForm(toPick);
        RecyclerView sections = form.findViewById(R.id.rvFilter);
        // The order value section opens to its range; a minimum above the maximum is refused.
        Screen.tap(sections.getChildAt(1));
        Screen.type(sections.getChildAt(1).findViewById(R.id.layoutValueRange).findViewById(R.id.etStartValue), "5000");
        Screen.type(sections.getChildAt(1).findViewById(R.id.layoutValueRange).findViewById(R.id.etEndValue), "100");
        Screen.tap(form.findViewById(R.id.btnApply));
        // The error is looked for among all texts inside the section list, wherever the row shows
        // it.
        waitUntil(() -> texts(sections).contains(activity.getString(R.string.error_invalid_min_value)));
        // The refused range leaves the list unfiltered, so more than one order remains.
        assertTrue(ids(toPick).size() > 1);
        // Only the end value is retyped and the start stays 5000, so the range becomes 5000 to
        // 10000, and ORD1019 is the one order expected to fall within it.
        Screen.type(sections.getChildAt(1).findViewById(R.id.layoutValueRange).findViewById(R.id.etEndValue), "10000");
        Screen.tap(form.findViewById(R.id.btnApply));
        waitUntil(() -> ids(toPick).equals(Collections.singletonList("ORD1019")));
        // The filter label counts the active filters, here the one value range.
        assertEquals("Filter (1)", filter.getText().toString());
    }

    @Test
    public void theRtoTabListsTheOrderReturnedToOrigin() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("rtoView");
        // The RTO tab is the bucket named REJECTED_BY_BUYER, and it must hold exactly ORD1011.
        waitUntil(() -> bucket(activity, "REJECTED_BY_BUYER") != null
                && ids(bucket(activity, "REJECTED_BY_BUYER")).equals(Collections.singletonList("ORD1011")));
        // Track trip is for an intra-city order ready to ship only.
        waitUntil(() -> texts(bucket(activity, "REJECTED_BY_BUYER").requireView()).contains("#ORD1011"));
        // The whole window is searched because the RTO title sits on the tab bar, not inside the
        // bucket fragment.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("RTO"));
        assertFalse(texts(bucket(activity, "REJECTED_BY_BUYER").requireView()).contains("Track trip"));
        // Nor a button that nothing sets or listens on.
        assertFalse(texts(bucket(activity, "REJECTED_BY_BUYER").requireView()).contains("Action"));
    }

    /** The sections page of the bucket's filter sheet, once it shows. */
    static View filterForm(CommonBucketFragment bucket) {
        // Each step yields null if the sheet, its nav host or the host's primary page is not there
        // yet, so waitUntil keeps polling instead of throwing.
        FilterBottomSheet sheet = child(bucket, FilterBottomSheet.class);
        NavHostFragment host = sheet == null ? null : (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.navHostFragment);
        Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A different page in the nav host, or none, also gives null; only the sections page
        // counts as the form.
        return page instanceof OrderFilterFragment ? page.getView() : null;
    }

    @Test
    public void aJustInTimePickupOpensWithItsOrders() throws Exception {
        // Logs in with the seller that SellerBucketsTest uses and takes the dashboard to open the
        // Sales tab from.
        DashboardActivity dashboard = Screen.logIn(SellerBucketsTest.SELLER).get();
        // Whether a seller ships within its city is read (Pref.isIntraCitySeller) but stored by no
        // call of the app: it stands as such a seller's app would hold it.
        Pref.putBoolean("INTRA_CITY_SELLER", true);
        // Intra-city sellers ship from the second tab, whose second page lists the pickups.
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket(salesTab(dashboard), "shipCountView");
        // find returns the first fragment of the type that has a view, even one the pager keeps
        // off the screen.
        waitUntil(() -> find(activity, ToShipJITBucketFragment.class) != null);
        ViewPager2 pages = find(activity, ToShipJITBucketFragment.class).requireView().findViewById(R.id.toShipTabPager);
        // The pager must report two pages before the second tab is tapped.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        Screen.tap(((TabLayout) find(activity, ToShipJITBucketFragment.class).requireView().findViewById(R.id.toShipTabs)).getTabAt(1).view);
        waitUntil(() -> find(activity, PickupCommonFragment.class) != null
                && texts(find(activity, PickupCommonFragment.class).requireView()).toString().contains("PK501"));
        RecyclerView pickups = find(activity, PickupCommonFragment.class).requireView().findViewById(R.id.rvPickupList);
        // Taps the first row of the pickup list; the detail that opens is expected to show PK501.
        Screen.tap(pickups.getChildAt(0));
        // The detail opens in the activity's own nav host, not inside the tab fragment, so its
        // primary page is read from there.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PickupOrderedDetailFragment);
        PickupOrderedDetailFragment detail = (PickupOrderedDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil(() -> texts(detail.requireView()).toString().contains("PK501"));
        TabLayout tabs = detail.requireView().findViewById(R.id.groupDetailComponentTabContainer);
        // The detail's second tab lists the pickup's orders.
        Screen.tap(tabs.getTabAt(1).view);
        waitUntil(() -> texts(detail.requireView()).contains("ORD1004"));
    }

    @Test
    public void aJustInTimeBucketTurnedWithThePhoneShowsItsPagesAgain() throws Exception {
        DashboardActivity dashboard = Screen.logIn(SellerBucketsTest.SELLER).get();
        // The seller ships within its city, as in the pickup above.
        Pref.putBoolean("INTRA_CITY_SELLER", true);
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket(salesTab(dashboard), "shipCountView");
        // shown is used, not find, so only a fragment whose view is on the screen counts.
        waitUntil(() -> shown(activity, ToShipJITBucketFragment.class) != null);

        // The phone is turned: the screen is made again, its ship page with it.
        SellerOrderBucketsActivity turned = Screen.turn(activity);
        waitUntil(() -> shown(turned, ToShipJITBucketFragment.class) != null);
        ViewPager2 pages = shown(turned, ToShipJITBucketFragment.class).requireView().findViewById(R.id.toShipTabPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        // The recreated screen must stay open rather than close while rebuilding its pages.
        assertFalse(turned.isFinishing());
    }

    @Test
    public void theShipPagesLeftForAPickupGoWithTheirTab() throws Exception {
        DashboardActivity dashboard = Screen.logIn(SellerBucketsTest.SELLER).get();
        // The seller ships within its city, as in the pickup above.
        Pref.putBoolean("INTRA_CITY_SELLER", true);
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket(salesTab(dashboard), "shipCountView");
        waitUntil(() -> shown(activity, ToShipJITBucketFragment.class) != null);
        ViewPager2 pages = shown(activity, ToShipJITBucketFragment.class).requireView().findViewById(R.id.toShipTabPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        Screen.tap(((TabLayout) shown(activity, ToShipJITBucketFragment.class).requireView().findViewById(R.id.toShipTabs)).getTabAt(1).view);
        waitUntil(() -> shown(activity, PickupCommonFragment.class) != null
                && texts(shown(activity, PickupCommonFragment.class).requireView()).toString().contains("PK501"));
        Screen.tap(((RecyclerView) shown(activity, PickupCommonFragment.class).requireView().findViewById(R.id.rvPickupList)).getChildAt(0));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PickupOrderedDetailFragment);

        // Back on the tabs, which are made again: the pickups show once more, and the pages the
        // ship tab had before are gone with it, none left running off the screen.
        activity.onBackPressed();
        waitUntil(() -> shown(activity, PickupCommonFragment.class) != null
                && texts(shown(activity, PickupCommonFragment.class).requireView()).toString().contains("PK501"));
        // Any resumed pickup fragment with no attached view would be a page left over from before
        // the detail opened.
        assertEquals(0, offScreen(activity.getSupportFragmentManager(), PickupCommonFragment.class));
    }

    /** The fragments of that type, here or below, running (resumed) with no page on the screen. */
    static int offScreen(FragmentManager manager, Class<? extends Fragment> type) {
        int count = 0;
        // Every fragment is checked and its child manager is searched too, so matches nested under
        // a matching fragment also count.
        for (Fragment f : manager.getFragments()) {
            // A null view counts as off the screen, as does a view that exists but is detached
            // from the window.
            if (type.isInstance(f) && f.isResumed() && (f.getView() == null || !f.getView().isAttachedToWindow())) {
                count++;
            }
            count += offScreen(f.getChildFragmentManager(), type);
        }
        return count;
    }

    /** The fragment of that type whose page shows on the screen (a tab's pages are its children). */
    static <T extends Fragment> T shown(SellerOrderBucketsActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first in getFragments order: a fragment is tested before its children, and the first
     * match wins.
     */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // isShown also requires every ancestor view to be visible, so a hidden tab's page does
            // not match.
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return type.cast(f);
            }
            T child = shown(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static <T extends Fragment> T find(SellerOrderBucketsActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Same walk as shown, without the visibility test; a view is still required, so fragments not
     * yet created are skipped.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only the activity's top-level fragments are searched, not their children.
     */
    static CommonBucketFragment bucket(SellerOrderBucketsActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Also requires a view, so the result is never a bucket still being created.
            if (f instanceof CommonBucketFragment && name.equals(((CommonBucketFragment) f).getBucketName()) && f.getView() != null) {
                return (CommonBucketFragment) f;
            }
        }
        return null;
    }

    /**
     * The ids come back in the order of the adapter's current snapshot; before anything loads, the
     * list is empty.
     */
    static List<String> ids(CommonBucketFragment bucket) {
        List<String> out = new ArrayList<>();
        for (BucketOrderListData o : bucket.adapter.snapshot().getItems()) {
            out.add(o.getOrderId());
        }
        return out;
    }
}
