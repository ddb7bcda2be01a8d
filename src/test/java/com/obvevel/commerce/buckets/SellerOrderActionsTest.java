package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.testing.Screen.signIn;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.InvoiceNumberBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.SplitFTLBottomSheetFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The actions of a seller order's screen, which it offers by the order's OMS status code. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderActionsTest {

    @Test
    public void aPackedOrderIsBookedThroughTheShipmentSheet() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800001040");
        Fragment detail = open("ORD1015", "READY_TO_PACK");
        TextView book = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(() -> book.isShown() && "Book shipment".contentEquals(book.getText()));
        book.performClick();
        waitUntil(() -> sheet(detail) != null && sheet(detail).getView() != null);
        View form = sheet(detail).requireView();
        TextView parcels = form.findViewById(R.id.secondEditText);
        assertEquals("1", parcels.getText().toString());
        form.findViewById(R.id.checkBox).performClick();
        // With no parcel count the sheet asks for one and books nothing.
        parcels.setText("");
        form.findViewById(R.id.saveButton).performClick();
        assertFalse(server.calls().toString().contains("parcel-book-shipment/ORD1015"));
        parcels.setText("1");
        form.findViewById(R.id.saveButton).performClick();
        waitUntil(() -> "READY_TO_SHIP".equals(field(server, "ORD1015", "bucketName")));
        waitUntil(() -> "Your Order is Successfully Booked!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2.5", field(server, "ORD1015", "totalWeight"));
    }

    @Test
    public void aNewOrderIsInvoicedWithTheNumberTyped() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800001041");
        long asked = sellerInfoCalls(server);
        Fragment detail = open("ORD1016", "READY_TO_PICK");
        TextView invoice = detail.requireView().findViewById(R.id.secondaryButton);
        // The seller numbers invoices by hand (no automatic numbering), so the screen asks for the number.
        waitUntil(() -> invoice.isShown() && sellerInfoCalls(server) > asked);
        invoice.performClick();
        waitUntil(() -> numberSheet(detail) != null && numberSheet(detail).getView() != null);
        View form = numberSheet(detail).requireView();
        TextView number = form.findViewById(R.id.invoiceNumberTxt);
        number.setText("0A12");
        assertTrue(form.findViewById(R.id.textError).isShown());
        assertFalse(form.findViewById(R.id.saveButton).isEnabled());
        number.setText("MS26116");
        form.findViewById(R.id.saveButton).performClick();
        waitUntil(() -> "MS26116".equals(field(server, "ORD1016", "invoiceNumber")));
    }

    @Test
    public void anOpenFullTruckLoadOrderGoesOnToItsInvoice() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800001042");
        Fragment detail = open("ORD1017", "OPEN_FTL");
        TextView choose = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(choose::isShown);
        choose.performClick();
        waitUntil(() -> child(detail, SplitFTLBottomSheetFragment.class) != null && child(detail, SplitFTLBottomSheetFragment.class).getView() != null);
        View form = child(detail, SplitFTLBottomSheetFragment.class).requireView();
        form.findViewById(R.id.checkBoxTrueInfo).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> server.state.getAsJsonObject("buckets").getAsJsonArray("orders").toString().contains("\"ORD1017-"));
        // Once the split settles, the invoice sheet of the full-truck-load order opens.
        waitUntil(() -> detail.requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottomSheet)
                instanceof FTLCreateInvoiceBottomSheetFragment);
    }

    @Test
    public void cancellingOffersTheSellersReasonsAndNeedsOne() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800001043");
        Fragment detail = open("ORD1018", "READY_TO_PICK");
        TextView cancel = detail.requireView().findViewById(R.id.primaryButton);
        waitUntil(cancel::isShown);
        cancel.performClick();
        waitUntil(() -> reasons(detail) != null && reasons(detail).getView() != null);
        RecyclerView list = reasons(detail).requireView().findViewById(R.id.recyclerViewReasons);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Confirming with no reason chosen cancels nothing.
        reasons(detail).requireView().findViewById(R.id.btnDoneOrange).performClick();
        waitUntil(() -> reasons(detail) == null);
        assertEquals("READY_TO_PICK", field(server, "ORD1018", "bucketName"));
    }

    static CancelReasonsBottomSheetFragment reasons(Fragment detail) {
        for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelReasonsBottomSheetFragment && f.isAdded() && !f.isRemoving()) {
                return (CancelReasonsBottomSheetFragment) f;
            }
        }
        return null;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static long sellerInfoCalls(StubServer server) {
        return server.calls().stream().filter(c -> c.endsWith("/pauth/seller/api/v1/seller")).count();
    }

    static InvoiceNumberBottomSheetFragment numberSheet(Fragment detail) {
        for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceNumberBottomSheetFragment) {
                return (InvoiceNumberBottomSheetFragment) f;
            }
        }
        return null;
    }

    /** The order's screen, opened from the bucket tabs as a bucket's order list opens it. */
    static Fragment open(String orderId, String bucket) throws Exception {
        Pref.setOnboardingStatus("SELLER");
        // Warehouse WH1, retail and bulk, as SellerOrdersBucketFragment opens the bucket screen.
        Intent tabs = new Intent(ApplicationProvider.getApplicationContext(), SellerOrderBucketsActivity.class)
                .putExtra("WAREHOUSEID", "WH1").putExtra("BUCKET_NAME", "RETAIL&BULK").putExtra("LAUNCH_TYPE", 0);
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, tabs).setup().get();
        Bundle args = new Bundle();
        args.putString("SELLER_ORDER_ID", orderId);
        args.putString("FROM", bucket);
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_sellerBucketTabsFragment_to_sellerOrderDetailFragment, args);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SellerOrderDetailFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static BookShipmentBottomSheetFragment sheet(Fragment detail) {
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof BookShipmentBottomSheetFragment) {
                return (BookShipmentBottomSheetFragment) f;
            }
        }
        return null;
    }

    static String field(StubServer server, String orderId, String name) {
        for (JsonElement o : server.state.getAsJsonObject("buckets").getAsJsonArray("orders")) {
            if (orderId.equals(o.getAsJsonObject().get("orderId").getAsString()) && o.getAsJsonObject().has(name)) {
                return o.getAsJsonObject().get(name).getAsString();
            }
        }
        return null;
    }
}
