package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Raising a help ticket from a help sub-topic's form, Help opened from the pay later screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpTicketTest {

    @Test
    public void aTicketIsRaisedOnceTheMobileNumberIsValid() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        JsonArray tickets = Help.help(server).getAsJsonArray("tickets");
        int before = tickets.size();
        // Help is reached from the pay later screen's help icon.
        PayLaterActivateActivity payLater = Robolectric.buildActivity(PayLaterActivateActivity.class).setup().get();
        Screen.tap(Screen.view(payLater, "imgHelp"));
        Intent help = shadowOf(payLater).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        Screen.waitUntil(() -> ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 3);
        ((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1).performClick();
        Screen.waitUntil(() -> Screen.view(activity, "toolbarHelpSub") != null
                && ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 2);
        ((RecyclerView) Screen.view(activity, "recyclerView")).getChildAt(1).performClick();
        Screen.waitUntil(() -> Screen.view(activity, "btnRequestCallback") != null);
        SvPhoneEditLayout phone = Screen.view(activity, "editTextPhone");
        Screen.waitUntil(() -> "9800000001".equals(phone.getText().toString()));
        ((EditText) Screen.view(activity, "editTextComplaint")).setText("Refund for order 1001 is late");

        long calls = requests(server);
        phone.setText(Editable.Factory.getInstance().newEditable("98000"));
        Screen.view(activity, "btnRequestCallback").performClick();
        Screen.waitUntil(() -> requests(server) == calls + 1);
        assertEquals(before, tickets.size());

        phone.setText(Editable.Factory.getInstance().newEditable("9800000001"));
        Screen.view(activity, "btnRequestCallback").performClick();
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
