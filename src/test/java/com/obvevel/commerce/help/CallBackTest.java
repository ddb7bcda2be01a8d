/*
 * Checks that tapping the FAQ screen's call row both opens the dialer and records one call-back
 * request on the server, holding the user's number and org.
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Asking for a call-back from the FAQ screen's call row. */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    @Test
    public void theCallRowRequestsACallBackAndOpensTheDialer() throws Exception {
        FaqActivity activity = Help.faq("+919800000001");
        JsonArray callbacks = Help.help(Backend.server()).getAsJsonArray("callbacks");
        // Take the size before the tap, so the new request is read at this index whatever requests
        // the list already holds.
        int before = callbacks.size();
        // Three category chips show that the FAQ content has loaded before the row is tapped.
        Screen.waitUntil(() -> ((ChipGroup) Screen.view(activity, "chipGroup")).getChildCount() == 3);

        Screen.tap(Screen.view(activity, "includePhone"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        Screen.waitUntil(() -> callbacks.size() == before + 1);
        JsonObject request = callbacks.get(before).getAsJsonObject();
        // The stored number drops the +91 prefix that was used to log in.
        assertEquals("9800000001", request.get("mobileNumber").getAsString());
        assertEquals("org-1001", request.get("orgId").getAsString());
    }
}
