/*
 * Opens a product page straight from its intent and runs the pincode check twice. The first
 * pincode is one no courier serves and expects the no-serviceability text; the second is served
 * and expects the deliverable text. Both expected strings are looked up by resource name at
 * runtime, so they follow the app's own wording. The waits order the steps: the product loads,
 * then the seller data, and only then does a check run.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a product page the buyer checks whether the seller delivers to a pincode. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckTest {

    @Test
    public void pincodeCheckShowsTheProductIsDeliverable() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-kettle");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Steel Kettle".contentEquals(name.getText()));
        // The seller's pickup pincode comes with the seller's profile.
        Screen.waitUntil(() -> activity.getLaunchType2() != null);

        TextView result = Screen.view(activity, "textServiceability");
        // No courier serves 000000.
        Screen.type(Screen.<EditText>view(activity, "editPincode"), "000000");
        Screen.tap(Screen.view(activity, "btnCheckPincode"));
        // getIdentifier returns 0 for an unknown name and getString then throws, so a renamed
        // string resource fails here.
        String none = activity.getString(activity.getResources().getIdentifier("no_serviceability", "string", "com.obvevel.commerce"));
        Screen.waitUntil(() -> none.contentEquals(result.getText()));
        // The answer ends the check's wait.
        Screen.waitUntil(() -> !Screen.texts(activity.getWindow().getDecorView()).contains("Please wait"));

        // The second pincode goes into the same field after the first check's wait has ended.
        Screen.type(Screen.<EditText>view(activity, "editPincode"), "560001");
        Screen.tap(Screen.view(activity, "btnCheckPincode"));
        String deliverable = activity.getString(activity.getResources()
                .getIdentifier("deliverable_to_pincode", "string", "com.obvevel.commerce"));
        Screen.waitUntil(() -> deliverable.contentEquals(result.getText()));
        assertEquals(deliverable, result.getText().toString());
        // The serviceability endpoint must have been called, so the answers above came from the
        // server rather than a local check.
        assertTrue(Search.called(server, "GET", "pauth/delivery/api/v1/scm-logistics/pdp-serviceability"));
    }
}
