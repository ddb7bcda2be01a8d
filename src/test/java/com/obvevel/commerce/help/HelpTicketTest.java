package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Raising a help ticket from a help sub-topic's form, Help opened from the pay later offer. */
@RunWith(RobolectricTestRunner.class)
public class HelpTicketTest {

    @Test
    public void aTicketIsRaisedOnceTheMobileNumberIsValid() throws Exception {
        HelpActivity activity = Help.open();
        StubServer server = Backend.server();
        JsonArray tickets = Help.help(server).getAsJsonArray("tickets");
        int before = tickets.size();
        Screen.waitUntil(() -> ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 3);
        Screen.tap(((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1));
        Screen.waitUntil(() -> Screen.view(activity, "toolbarHelpSub") != null
                && ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 2);
        Screen.tap(((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1));
        Screen.waitUntil(() -> Screen.view(activity, "btnRequestCallback") != null);
        SvPhoneEditLayout phone = Screen.view(activity, "editTextPhone");
        Screen.waitUntil(() -> "9800000009".equals(phone.getText().toString()));
        Screen.type(((EditText) Screen.view(activity, "editTextComplaint")), "Refund for order 1001 is late");

        long calls = requests(server);
        Screen.type(phone, "98000");
        Screen.tap(Screen.view(activity, "btnRequestCallback"));
        Screen.waitUntil(() -> requests(server) == calls + 1);
        assertEquals(before, tickets.size());

        Screen.type(phone, "9800000009");
        Screen.tap(Screen.view(activity, "btnRequestCallback"));
        // The app records the ticket once the server's answer reaches it.
        Screen.waitUntil(() -> tickets.size() == before + 1 && ShadowDialog.getLatestDialog() != null
                && Pref.getHelpData().containsKey("Payments_Refund not received"));
        JsonObject ticket = tickets.get(before).getAsJsonObject();
        assertEquals("Payments", ticket.get("category").getAsString());
        assertEquals("Refund not received", ticket.get("subCategory").getAsString());
        assertEquals("Refund for order 1001 is late", ticket.get("complainDescription").getAsString());
    }

    private static long requests(StubServer server) {
        return server.calls().stream().filter(c -> c.endsWith("/helpRequest")).count();
    }
}
