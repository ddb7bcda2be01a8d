/*
 * Walks the invoice numbering form opened from the dashboard's drawer. It checks the default
 * preview, then switches to a custom series and fills prefix, running number, suffix and a start
 * date. It confirms through a bottom sheet and waits for the schedule request on the stub server.
 * It then reopens Settings from the same dashboard and checks that the form comes back filled with
 * what was sent. The static helpers open Settings, type into a field, scroll a view into sight and
 * find the confirmation sheet however deeply it is nested.
 */
package com.obvevel.commerce.profile;

import static com.obvevel.commerce.testing.Screen.tap;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.bottomsheet.InvoicePrefBottomSheetFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invoice numbering, from the drawer's Settings: a seller without automatic numbering chooses its
 * own series from a date, and the series it chose is shown when the settings open again.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceSettingsTest {

    @Test
    public void theChosenSeriesIsShownOnReopening() throws Exception {
        // The controller is kept so the same dashboard can open Settings a second time after the
        // first Settings screen finishes.
        ActivityController<DashboardActivity> dashboard = Screen.logIn("+919800000089");
        StubServer server = Backend.server();
        SettingsActivity settings = settings(dashboard.get());
        // The default format's preview: the org's SOLV id, the month and year, the first running number.
        String monthYear = new java.text.SimpleDateFormat("MMyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // The month and year come from today's date in the default locale, so the expected preview
        // follows whatever month the test runs in; the expected text is SOLV2, then MMyy, then
        // 0001.
        assertEquals("SOLV2" + monthYear + "0001", ((TextView) view(settings, "textViewPreviewSolvFormat")).getText().toString());
        tap(view(settings, "radioButtonCustomFormat"));
        // Before anything is typed, the custom format starts with a five-digit running number.
        assertEquals("00001", ((TextView) view(settings, "serialRunningNumber")).getText().toString());
        type(settings, "prefix", "HC");
        type(settings, "serialRunningNumber", "501");
        type(settings, "suffix", "K");
        // scheduledDate opens a date picker instead of taking typed text; that dialog is then
        // picked up as the latest one shown.
        tap(scrolledTo(view(settings, "scheduledDate")));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January; this is why the reopened form shows
        // 2027-01-05.
        picker.getDatePicker().updateDate(2027, 0, 5);
        // The positive button is tapped only once it has been laid out with a width.
        waitUntil(() -> picker.getButton(DialogInterface.BUTTON_POSITIVE).getWidth() > 0);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screen.texts(view(settings, "buttonSubmit")).contains("Submit"));
        tap(scrolledTo(view(settings, "buttonSubmit")));
        // The confirmation sheet is added as a fragment after Submit, possibly nested;
        // confirmSheet searches for it.
        waitUntil(() -> confirmSheet(settings) != null && confirmSheet(settings).getView() != null);
        View sheet = confirmSheet(settings).requireView();
        // The invoice_terms control in the sheet is tapped before Confirm.
        tap(sheet.findViewById(com.obvevel.commerce.R.id.invoice_terms));
        assertTrue(Screen.texts(sheet.findViewById(com.obvevel.commerce.R.id.buttonConfirm)).contains("Confirm"));
        tap(sheet.findViewById(com.obvevel.commerce.R.id.buttonConfirm));
        // server.calls() is matched as text, so the method and path must appear exactly as
        // written.
        waitUntil(() -> server.calls().toString().contains("POST /pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber"));
        // Settings finishing marks the end of the first visit, before the dashboard opens it
        // again.
        waitUntil(settings::isFinishing);

        // Opened again, the form shows the series that starts on that day.
        SettingsActivity again = settings(dashboard.get());
        // The form fills after it opens, so the prefix is awaited first and the other fields are
        // read only once it has arrived.
        waitUntil(() -> "HC".equals(((TextView) view(again, "prefix")).getText().toString()));
        assertEquals("K", ((TextView) view(again, "suffix")).getText().toString());
        assertEquals("501", ((TextView) view(again, "serialRunningNumber")).getText().toString());
        assertEquals("2027-01-05", ((TextView) view(again, "scheduledDate")).getText().toString());
    }

    /** The drawer's Settings, opened as a finger does: the drawer's button, its seller section, Settings. */
    static SettingsActivity settings(DashboardActivity activity) throws Exception {
        // Clearing earlier started intents makes getNextStartedActivity below return this visit's
        // Settings intent, not one from an earlier visit.
        shadowOf(activity).clearNextStartedActivities();
        // The drawer's button opens it unless it is still open from the last visit.
        Screen.openDrawer(activity);
        // Each poll draws the window into a one-pixel bitmap before asking for visible rects, so
        // the checks see the drawer as it is currently drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            activity.getWindow().getDecorView().draw(frame);
            return view(activity, "sellerSectionHeader").getGlobalVisibleRect(new Rect());
        });
        // The header is tapped only when Settings is hidden, so a section already expanded from an
        // earlier visit is left as it is.
        if (!view(activity, "settingsMenu").isShown()) {
            tap(view(activity, "sellerSectionHeader"));
        }
        waitUntil(() -> {
            activity.getWindow().getDecorView().draw(frame);
            return scrolledTo(view(activity, "settingsMenu")).getWidth() > 0
                    && view(activity, "settingsMenu").getGlobalVisibleRect(new Rect());
        });
        tap(view(activity, "settingsMenu"));
        // Robolectric records the started intent without running it, so the intent is read back
        // and the screen is built from it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        waitUntil(() -> view(settings, "radioButtonCustomFormat") != null && view(settings, "radioButtonCustomFormat").isShown());
        return settings;
    }

    /**
     * Scrolls to the field and taps it as a finger would, then replaces its whole text.
     */
    static void type(SettingsActivity activity, String field, String text) throws Exception {
        TextView input = view(activity, field);
        tap(scrolledTo(input));
        input.setText(text);
    }

    /**
     * Asks the parents to bring the view's full bounds into sight at once, then idles the main
     * looper so the scroll runs before the caller measures or taps.
     */
    static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Searches three levels: the top-level fragments, their children and their grandchildren.
     * Within each child it checks the grandchildren before the child itself, and it returns the
     * first match or null.
     */
    static InvoicePrefBottomSheetFragment confirmSheet(SettingsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                for (Fragment h : g.getChildFragmentManager().getFragments()) {
                    if (h instanceof InvoicePrefBottomSheetFragment) {
                        return (InvoicePrefBottomSheetFragment) h;
                    }
                }
                if (g instanceof InvoicePrefBottomSheetFragment) {
                    return (InvoicePrefBottomSheetFragment) g;
                }
            }
            if (f instanceof InvoicePrefBottomSheetFragment) {
                return (InvoicePrefBottomSheetFragment) f;
            }
        }
        return null;
    }
}
