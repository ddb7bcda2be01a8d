package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obvevel.commerce.api.model.post.settings.InvoiceFormat;
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.SettingsViewModel;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Invoice numbering: a running number that is not a number is refused, a custom format is kept. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceSettingsTest {

    @Test
    public void customFormatIsSaved() throws Exception {
        StubServer server = Screen.loggedIn("+919800000105");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsViewModel viewModel = activity.settingsNavigator;
        // A seller without automatic numbering gets an empty form; saving creates the configuration.
        Screen.waitUntil(() -> viewModel.getSmeInvoicePreference().getValue() != null);
        assertFalse(viewModel.getSmeInvoicePreference().getValue().getData().getData().isAutoInvoiceNumberActive());

        InvoiceNumberPref pref = new InvoiceNumberPref();
        pref.setInvoiceFormat(InvoiceFormat.CUSTOM);
        pref.setPrefix("AT/");
        pref.setRunningNumber("one");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> viewModel.solvUpdateInvoicePreference(pref, "", cont));
        Screen.waitUntil(() -> viewModel.getInvoicePreferenceUpdate().getValue() != null);
        assertFalse(viewModel.getInvoicePreferenceUpdate().getValue().getData().isSuccess());

        pref.setRunningNumber("101");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> viewModel.solvUpdateInvoicePreference(pref, "", cont));
        Screen.waitUntil(() -> viewModel.getInvoicePreferenceUpdate().getValue().getData().isSuccess());
        assertEquals("AT/", Screen.call(server, "GET", "pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber", "")
                .getAsJsonObject("data").get("prefix").getAsString());
    }
}
