package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** On a product page the buyer checks whether the seller delivers to a pincode; on a listing the buyer changes the pincode delivered to. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckTest {

    @Test
    public void pincodeCheckShowsTheProductIsDeliverable() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000072");
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-kettle");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Steel Kettle".contentEquals(name.getText()));
        // The seller's pickup pincode comes with the seller's profile.
        Screen.waitUntil(() -> activity.getLaunchType2() != null);

        Screen.<EditText>view(activity, "editPincode").setText("560001");
        Screen.view(activity, "btnCheckPincode").performClick();

        TextView result = Screen.view(activity, "textServiceability");
        String deliverable = activity.getString(activity.getResources()
                .getIdentifier("deliverable_to_pincode", "string", "com.obvevel.commerce"));
        Screen.waitUntil(() -> deliverable.contentEquals(result.getText()));
        assertEquals(deliverable, result.getText().toString());
        assertTrue(Search.called(server, "GET", "pauth/delivery/api/v1/scm-logistics/pdp-serviceability"));
    }

    @Test
    public void aListingsDeliveryPinTakesAnotherPincode() throws Exception {
        Search.signIn(Backend.server(), "+919800000221");
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(activity, "autoCompleteTextView") != null);
        EditText input = Screen.view(activity, "autoCompleteTextView");
        input.setText("juice");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.waitUntil(() -> Screen.view(activity, "deliveryLayout") != null && Search.shows(activity, "Mango Juice"));

        Screen.view(activity, "deliveryLayout").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText pincode = sheet.findViewById(Search.id(activity, "editTextPincode"));
        pincode.setText("560001");
        sheet.findViewById(Search.id(activity, "btnSubmit")).performClick();
        TextView shown = Screen.view(activity, "pinCodeText");
        Screen.waitUntil(() -> shown.getText().toString().endsWith("560001"));
    }
}
