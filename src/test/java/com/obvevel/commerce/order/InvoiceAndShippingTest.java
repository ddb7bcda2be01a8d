package com.obvevel.commerce.order;

import static com.obvevel.commerce.order.OrdersTest.current;
import static com.obvevel.commerce.order.OrdersTest.host;
import static com.obvevel.commerce.order.OrdersTest.openOrder;
import static com.obvevel.commerce.order.OrdersTest.pickMedia;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest;
import com.obvevel.commerce.api.model.order.post.ParentOrderQuantity;
import com.obvevel.commerce.api.model.order.post.PostVariantsRequest;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment;
import com.obvevel.commerce.ui.order.IMEIActivity;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.ScanBarcodeFragment;
import com.obvevel.commerce.ui.order.viewmodel.FtlOrderSplitDetail;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.view.MyEditText;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The seller's side of an order (issue 9): generating the invoice and its IMEI numbers, the e-way
 * bill, the shipping label, and marking an order full-truck-load and splitting it. HomeCraft
 * Traders' sales (its Sales list): SO-0904 waits for its invoice, SO-0905 is ready to ship, SO-0907
 * is in transit; SO-0903 is one of Weave Garments'.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAndShippingTest {

    /** The seeded seller whose Sales tab is the sales list (not on the fulfilment buckets): HomeCraft Traders. */
    static final String SELLER = "+919800000089";

    @Test
    public void sellerGeneratesTheInvoiceOnceWeightAndPackagesAreGiven() throws Exception {
        StubServer server = Screen.loggedIn(SELLER);
        FragmentActivity activity = openOrder("SO-0904", "UploadInvoice");
        waitUntil(() -> view(activity, "submitButton") != null && view(activity, "submitButton").isShown()
                && server.calls().toString().contains("solvcommissionrange"));
        // The seller hasn't accepted the rate card yet: submit asks for it first.
        view(activity, "submitButton").performClick();
        waitUntil(() -> rateCard(activity) != null && rateCard(activity).getView() != null);
        rateCard(activity).requireView().findViewById(R.id.agree).performClick();
        waitUntil(() -> Pref.getBoolean("COMMISSION_ACCEPT_STATUS"));
        ((MyEditText) view(activity, "invoiceNumber")).setText("MS/2026/009");
        view(activity, "submitButton").performClick();
        waitUntil(() -> true);
        assertFalse("sent without a weight", server.calls().toString().contains("generateInvoice"));
        ((MyEditText) view(activity, "weight")).setText("12");
        ((MyEditText) view(activity, "packageCount")).setText("2");
        view(activity, "submitButton").performClick();
        waitUntil(() -> order(server, "SO-0904").has("invoice")
                && "MS/2026/009".equals(order(server, "SO-0904").getAsJsonObject("invoice").get("invoiceNumber").getAsString()));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void eWayBillNeedsTwelveDigits() throws Exception {
        StubServer server = Screen.loggedIn(SELLER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = openOrder("SO-0905", null);
        ExpandableListView shipment = (ExpandableListView) view(activity, "shipmentDetailsList");
        waitUntil(() -> shipment.getExpandableListAdapter() != null);
        shipment.expandGroup(0);
        View card = shipment.getExpandableListAdapter().getChildView(0, 0, true, null, shipment);
        // The bill's photo comes from the gallery; the bill sheet uploads it and asks for the number.
        card.findViewById(R.id.eWayBillLink).performClick();
        pickMedia(activity, R.id.galleryImg, "eway-bill.jpg");
        waitUntil(() -> billSheet(activity) != null
                && billSheet(activity).requireView().findViewById(R.id.uploadLayout).getVisibility() == View.GONE);
        View sheet = billSheet(activity).requireView();
        EditText number = sheet.findViewById(R.id.textEWayBillNumber);
        number.setText("12345678901");
        assertFalse(sheet.findViewById(R.id.buttonSave).isEnabled());
        number.setText("123456789012");
        sheet.findViewById(R.id.buttonSave).performClick();
        waitUntil(() -> {
            synchronized (server.state) {
                return order(server, "SO-0905").has("ewayBill")
                        && "123456789012".equals(order(server, "SO-0905").getAsJsonObject("ewayBill").get("ewayBillNumber").getAsString());
            }
        });
    }

    @Test
    public void anFtlOrderSplitsOffTheQuantityNotKept() throws Exception {
        StubServer server = Screen.loggedIn("+919800000091");
        FragmentActivity activity = openOrder("SO-0903", null);
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getView() != null);
        OrderViewModel2 vm = details.getViewModel();
        vm.postFTLState("SO-0903", "CONFIRMED");
        waitUntil(() -> "CONFIRMED".equals(String.valueOf(order(server, "SO-0903").get("ftlState")).replace("\"", "")));
        FTLOrderSplitRequest split = new FTLOrderSplitRequest("SO-0903", "", "org-1091", "", true,
                new java.util.ArrayList<>(Collections.singletonList(new ParentOrderQuantity("p-tshirt",
                        Collections.singletonList(new PostVariantsRequest(9, "p-tshirt-v2", "314.0"))))));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new FtlOrderSplitDetail(vm, split).run(cont));
        waitUntil(() -> vm.getFtlSplitResult().getValue() != null);
        waitUntil(() -> {
            synchronized (server.state) {
                return server.state.getAsJsonObject("orders").keySet().stream().anyMatch(k -> k.startsWith("SO-0903-C"));
            }
        });
    }

    @Test
    public void imeiNumbersGoBackGroupedByVariant() throws Exception {
        IMEIActivity activity = imeiScreen();
        EditText field = ((TextInputLayout) view(activity, "textField")).getEditText();
        field.setText("12345");
        waitUntil(() -> !view(activity, "btnContinue").isEnabled());
        field.setText("356938035643809");
        waitUntil(() -> view(activity, "btnContinue").isEnabled());
        view(activity, "btnContinue").performClick();
        assertEquals("{p-phone-v1=[356938035643809]}",
                String.valueOf(shadowOf(activity).getResultIntent().getSerializableExtra("imeidata")));
    }

    @Test
    public void theShippedOrdersLabelIsDownloaded() throws Exception {
        StubServer server = Screen.loggedIn(SELLER);
        FragmentActivity activity = openOrder("SO-0907", null);
        ExpandableListView shipment = (ExpandableListView) view(activity, "shipmentDetailsList");
        waitUntil(() -> shipment.getExpandableListAdapter() != null);
        shipment.expandGroup(0);
        View card = shipment.getExpandableListAdapter().getChildView(0, 0, true, null, shipment);
        card.findViewById(R.id.downloadPackage).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertTrue(server.calls().toString().contains("label/DLV-0907"));
    }

    @Test
    public void aScannedImeiFillsItsLine() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IMEIActivity activity = imeiScreen();
        view(activity, "btnScan").performClick();
        waitUntil(() -> host(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof ScanBarcodeFragment);
        ScanBarcodeFragment scan = (ScanBarcodeFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil(() -> scan.getView() != null);
        // The camera is the device's: its decoder hands the scanner view what it reads.
        Field decoded = BarcodeView.class.getDeclaredField("callback");
        decoded.setAccessible(true);
        BarcodeCallback camera = (BarcodeCallback) decoded.get(((DecoratedBarcodeView) scan.requireView().findViewById(R.id.barcodeView)).getBarcodeView());
        camera.barcodeResult(new BarcodeResult(new Result("5901234123457", null, null, BarcodeFormat.EAN_13), null));
        assertFalse(view(activity, "btnDone").isEnabled());
        camera.barcodeResult(new BarcodeResult(new Result("356938035643809", null, null, BarcodeFormat.CODE_128), null));
        view(activity, "btnDone").performClick();
        waitUntil(() -> view(activity, "textField") != null
                && "356938035643809".equals(((TextInputLayout) view(activity, "textField")).getEditText().getText().toString()));
    }

    /** The IMEI screen for one phone line, as the invoice screen opens it. */
    static IMEIActivity imeiScreen() throws Exception {
        PoData po = new com.google.gson.Gson().fromJson("{\"products\":{\"p-phone\":{\"productId\":\"p-phone\",\"itemName\":\"Phone\","
                + "\"categoryType\":\"" + AppConstants.uuids.get(0) + "\",\"lineItems\":[{\"variantId\":\"p-phone-v1\",\"orderQuantity\":1}]}}}", PoData.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), IMEIActivity.class).putExtra("podata", po);
        IMEIActivity activity = Robolectric.buildActivity(IMEIActivity.class, intent).setup().get();
        waitUntil(() -> view(activity, "textField") != null);
        return activity;
    }

    /** The rate card sheet the invoice screen shows, in whichever fragment manager it opened. */
    static Fragment rateCard(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof RateCardAcceptBottomSheetFragment) {
                    return g;
                }
            }
        }
        return null;
    }

    static EwayBillDetailsFragment billSheet(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EwayBillDetailsFragment && f.getView() != null) {
                return (EwayBillDetailsFragment) f;
            }
        }
        return null;
    }

    static JsonObject order(StubServer server, String id) {
        return server.state.getAsJsonObject("orders").getAsJsonObject(id);
    }
}
