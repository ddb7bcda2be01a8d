package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.catalog.SolvCommissionActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment;
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAdditionalCommissionSheetFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A seller who has not accepted the rate card, nor the additional commission, is asked on the home
 * screen; accepting each sheet stores the consent on the server, and Home shown again doesn't ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class RateCardTest {

    @Test
    public void sellerAcceptsTheRateCardAndTheAdditionalCommission() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        StubServer server = Backend.server();

        Screen.waitUntil(() -> sheet(activity, RateCardAcceptBottomSheetFragment.class) != null);
        assertReadable(sheet(activity, RateCardAcceptBottomSheetFragment.class).getView(), R.id.agree);
        click(activity, sheet(activity, RateCardAcceptBottomSheetFragment.class), "agree");
        Screen.waitUntil(() -> mine(server).get("commissionStatus").isJsonObject());
        Screen.waitUntil(() -> Pref.getBoolean("COMMISSION_ACCEPT_STATUS"));

        Screen.waitUntil(() -> sheet(activity, RateCardAdditionalCommissionSheetFragment.class) != null);
        View additional = sheet(activity, RateCardAdditionalCommissionSheetFragment.class).getView();
        assertReadable(additional, R.id.acceptButton);
        // It says what Accept accepts, and what each column of its rows is.
        assertEquals("Additional commission", text(additional, R.id.cardTitle));
        assertEquals("Commission: Category, Additional, Stock handling", text(additional, R.id.commissionHeader) + ": "
                + text(additional, R.id.categoryTitle) + ", " + text(additional, R.id.commissionValue) + ", " + text(additional, R.id.handlingFee));
        click(activity, sheet(activity, RateCardAdditionalCommissionSheetFragment.class), "acceptButton");
        Screen.waitUntil(() -> mine(server).getAsJsonObject("additionalConsent")
                .get("additionalCommissionConsent").getAsBoolean());
        assertTrue(Dashboard.called(server, "POST", "pauth/commerce/api/v1/consents/additional-commission"));

        // The app reads the consent back; Home shown again (Orders, then Home) doesn't ask the seller who agreed.
        Screen.waitUntil(() -> activity.dashboardViewModel.getDashboardItemsLive().getValue().getData()
                .getAdditionalCommissionConsent());
        Screen.tap(activity.findViewById(R.id.tabOrders), "Orders");
        Screen.tap(activity.findViewById(R.id.tabHome), "Home");
        long settled = System.currentTimeMillis() + 3000;
        Screen.waitUntil(() -> System.currentTimeMillis() > settled);
        assertNull(sheet(activity, RateCardAdditionalCommissionSheetFragment.class));
    }

    /**
     * Home is made anew each time it shows: the commission sheet still standing gets no second one over
     * it, so the seller's Accept leaves none over Home.
     */
    @Test
    public void homeShownAgainStacksNoSecondCommissionSheet() throws Exception {
        ActivityController<DashboardActivity> home = Screen.logIn("+919800000091");
        DashboardActivity activity = home.get();
        StubServer server = Backend.server();
        Screen.waitUntil(() -> sheet(activity, RateCardAdditionalCommissionSheetFragment.class) != null);
        // The notification permission asked at login is answered: Home shows again, its rate card on top.
        homeAgain(activity, () -> home.pause().resume());

        // Check the rates, then back from them.
        click(activity, top(activity), "check_rate");
        assertEquals(SolvCommissionActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        homeAgain(activity, () -> home.pause().stop().restart().resume());
        closeRateCards(activity);

        DialogFragment commission = top(activity);
        click(activity, commission, "acceptButton");
        Screen.waitUntil(() -> {
            synchronized (server.state) {
                return mine(server).getAsJsonObject("additionalConsent").get("additionalCommissionConsent").getAsBoolean();
            }
        });
        closeRateCards(activity);
        Screen.waitUntil(() -> !commission.isAdded());
        assertNull(sheet(activity, RateCardAdditionalCommissionSheetFragment.class));
    }

    /** Home shown again by the step: its own rate card comes on top. */
    private static void homeAgain(DashboardActivity activity, Runnable step) throws Exception {
        List<Fragment> before = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        step.run();
        Screen.waitUntil(() -> top(activity) instanceof RateCardAcceptBottomSheetFragment && !before.contains(top(activity)));
    }

    /** Closes for later, with back, each rate card on top. */
    private static void closeRateCards(DashboardActivity activity) throws Exception {
        while (top(activity) instanceof RateCardAcceptBottomSheetFragment) {
            DialogFragment card = top(activity);
            card.requireDialog().onBackPressed();
            Screen.waitUntil(() -> !card.isAdded());
        }
    }

    /** The sheet whose dialog shows on top. */
    private static DialogFragment top(DashboardActivity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (shown.get(i).isShowing() && f instanceof DialogFragment && ((DialogFragment) f).getDialog() == shown.get(i)) {
                    return (DialogFragment) f;
                }
            }
        }
        return null;
    }

    /** The sheet is drawn on white, and its button reads against its own colour. */
    private static void assertReadable(View sheet, int buttonId) {
        assertEquals(Color.WHITE, ((ColorDrawable) sheet.getBackground()).getColor());
        MaterialButton button = sheet.findViewById(buttonId);
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(),
                button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0)) > 3);
    }

    private static String text(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** This seller's own consents on the server. */
    private static JsonObject mine(StubServer server) {
        return server.section("dashboard").getAsJsonObject("sellers").getAsJsonObject("+919800000091");
    }

    private static Fragment sheet(DashboardActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static void click(DashboardActivity activity, Fragment sheet, String id) throws Exception {
        Screen.tap(sheet.getView().findViewById(activity.getResources().getIdentifier(id, "id", "com.obvevel.commerce")));
    }
}
