package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.FulfilmentTest.field;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.order.OrdersTest.signedIn;
import static com.obvevel.commerce.order.OrdersTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seller fulfilment (issue 10) documents: a month's service invoice, and taking an order off its manifest. */
@RunWith(RobolectricTestRunner.class)
public class SellerDocumentsTest {

    @Test
    public void aChosenMonthsServiceInvoiceIsDownloaded() throws Exception {
        StubServer server = signedIn("+919800001021");
        ServiceInvoiceActivity activity = Robolectric.buildActivity(ServiceInvoiceActivity.class).setup().get();
        AdapterView<?> years = activity.serviceBinding.header.secondSpinner;
        waitUntil(() -> years.getAdapter() != null && years.getAdapter().getCount() > 1);
        activity.serviceBinding.header.secondButton.performClick();
        assertEquals(View.VISIBLE, activity.serviceBinding.header.titleText.getVisibility());
        years.getOnItemSelectedListener().onItemSelected(years, null, 1, 1);
        AdapterView<?> months = activity.serviceBinding.header.firstSpinner;
        months.getOnItemSelectedListener().onItemSelected(months, null, 1, 1);
        activity.serviceBinding.header.secondButton.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(1, server.calls().stream().filter(c -> c.contains("download-data")).count());
    }

    @Test
    public void deManifestingTakesTheChosenOrderOffTheManifest() throws Exception {
        signedIn("+919800001022");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
        Bundle args = new Bundle();
        args.putString("MANIFEST_ID", "MAN1002");
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_sellerBucketTabsFragment_to_manifestOrderDetailFragment, args);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ManifestOrderDetailFragment);
        Fragment detail = host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil(() -> server().calls().toString().contains("oms/manifest/MAN1002"));
        waitUntil(() -> { detail.requireView().findViewById(R.id.buttonEditManifest).performClick(); return sheet(detail) != null; });
        waitUntil(() -> sheet(detail).getView() != null);
        View sheetView = sheet(detail).requireView();
        RecyclerView list = sheetView.findViewById(R.id.rvShipments);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sheetView.findViewById(R.id.btnDeManifest).performClick();
        waitUntil(() -> "READY_TO_SHIP".equals(field("ORD1014", "bucketName")));
    }

    static EditManifestBottomSheetFragment sheet(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof EditManifestBottomSheetFragment) {
                return (EditManifestBottomSheetFragment) f;
            }
        }
        return null;
    }

    static StubServer server() {
        try {
            return com.obvevel.commerce.testing.Backend.server();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
