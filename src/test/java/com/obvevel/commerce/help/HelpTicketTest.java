/*
 * Drives Help.open to the help screen, then fills the Payments "Refund not received" form through
 * openForm and checks the tickets on the stub server. The tickets array is fetched once from the
 * server's state and its size is polled from then on, so the test relies on that array being the
 * one the server appends to. The steps run in a fixed order: a short number makes a request but
 * files nothing, a valid number files a first ticket, and a second request within a day meets the
 * duplicate warning, whose Cancel files nothing and whose Continue files a second ticket.
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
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
import org.robolectric.RuntimeEnvironment;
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
        openForm(activity);
        SvPhoneEditLayout phone = Screen.view(activity, "editTextPhone");
        // The form fills the phone field from the logged-in buyer's number without the +91 prefix:
        // "+919800000009" shows as "9800000009".
        Screen.waitUntil(() -> "9800000009".equals(phone.getText().toString()));
        Screen.type(((EditText) Screen.view(activity, "editTextComplaint")), "Refund for order 1001 is late");

        // Counts the /helpRequest calls before the five-digit number, so the wait below can prove
        // that one request went out even though the ticket count stays at before.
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
        // The new ticket is appended, so it sits at index before: with 3 earlier tickets it is
        // tickets.get(3).
        JsonObject ticket = tickets.get(before).getAsJsonObject();
        assertEquals("Payments", ticket.get("category").getAsString());
        assertEquals("Refund not received", ticket.get("subCategory").getAsString());
        assertEquals("Refund for order 1001 is late", ticket.get("complainDescription").getAsString());

        // Asked again within a day, the form warns of the ticket just raised: Cancel files nothing, Continue files it.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        // The success dialog's positive button closes it first; the form is then opened again from
        // the topic list.
        openForm(activity);
        Screen.waitUntil(() -> "9800000009".equals(((SvPhoneEditLayout) Screen.view(activity, "editTextPhone")).getText().toString()));
        Screen.type(((EditText) Screen.view(activity, "editTextComplaint")), "Never mind");
        Screen.tap(Screen.view(activity, "btnRequestCallback"));
        // Cancel keeps the form open, which is why the complaint can be typed again and resent;
        // the final count of before + 2 shows that it filed nothing.
        Screen.tap(duplicateDialog().findViewById(R.id.btnNegative));
        Screen.type(((EditText) Screen.view(activity, "editTextComplaint")), "Still no refund for order 1001");
        Screen.tap(Screen.view(activity, "btnRequestCallback"));
        assertEquals("Continue", ((TextView) duplicateDialog().findViewById(R.id.btnPositive)).getText().toString());
        Screen.tap(duplicateDialog().findViewById(R.id.btnPositive));
        Screen.waitUntil(() -> tickets.size() == before + 2);
        assertEquals("Still no refund for order 1001", tickets.get(before + 1).getAsJsonObject().get("complainDescription").getAsString());
    }

    /** Opens the form of Payments' second sub-topic (Refund not received). */
    private static void openForm(HelpActivity activity) throws Exception {
        // The topic list has three rows, with Payments at index 1; the view is looked up on each
        // poll because the list's content changes as topics open.
        Screen.waitUntil(() -> Screen.view(activity, "recyclerView") != null
                && ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 3);
        Screen.tap(((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1));
        // The sub-topic list reuses the recyclerView id, so the toolbarHelpSub check and the count
        // of 2 tell it apart from the topic list.
        Screen.waitUntil(() -> Screen.view(activity, "toolbarHelpSub") != null
                && ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 2);
        Screen.tap(((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1));
        Screen.waitUntil(() -> Screen.view(activity, "btnRequestCallback") != null);
    }

    /** The duplicate-ticket warning, once it shows. */
    private static android.app.Dialog duplicateDialog() throws Exception {
        // Matching on the duplicate_help text keeps the earlier success dialog, which may still be
        // the latest one, from being returned.
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                        RuntimeEnvironment.getApplication().getString(R.string.duplicate_help)));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts every recorded call whose path ends in /helpRequest, whether or not it produced a
     * ticket.
     */
    private static long requests(StubServer server) {
        return server.calls().stream().filter(c -> c.endsWith("/helpRequest")).count();
    }
}
