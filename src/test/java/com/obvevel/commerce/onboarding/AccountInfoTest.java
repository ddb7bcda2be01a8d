package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.bottomsheet.AccountInfoBottomSheet;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new buyer with no business name taps the dashboard's prompt and fills the account details:
 * the shop's pincode is looked up, a business type and category are chosen, and a mistyped email
 * holds the sheet until it is corrected; the saved details close it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    static EditText field(Dialog sheet, int id) {
        return sheet.findViewById(id).findViewById(R.id.editText);
    }

    /** The view a finger finds by its spoken description, as the toolbar's drawer button. */
    static View described(View view, String description) {
        if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the dashboard's prompt; the prompt sits low in the drawer, which the toolbar's button
     * slides open (frames are drawn as on a phone), and the drawer is swiped up to it. Returns the
     * account details sheet once its categories are in.
     */
    static Dialog openSheet(DashboardActivity activity) throws Exception {
        Screen.tap(described(activity.getWindow().getDecorView(), activity.getString(R.string.navigation_drawer_open)));
        View prompt = Screens.view(activity, "llLoginPrompt");
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Screen.waitUntil(() -> {
            activity.getWindow().getDecorView().draw(frame);
            prompt.requestRectangleOnScreen(new Rect(0, 0, prompt.getWidth(), prompt.getHeight()), true);
            return prompt.isShown() && prompt.getGlobalVisibleRect(new Rect());
        });
        Screen.tap(prompt);
        Dialog[] found = new Dialog[1];
        Screen.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.shopPinCodeView) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null && ((ChipGroup) found[0].findViewById(R.id.chipGroupCategories)).getChildCount() > 0;
        });
        return found[0];
    }

    @Test
    public void theAccountDetailsAreFilledFromTheDashboardPrompt() throws Exception {
        // A new number: its org is just created, with no name yet.
        DashboardActivity activity = Screen.logIn("+919800000196").get();
        StubServer server = Backend.server();
        Dialog sheet = openSheet(activity);
        View next = sheet.findViewById(R.id.btnSave);

        Screen.type(field(sheet, R.id.businessNameView), "Nila Stores");
        Screen.type(field(sheet, R.id.shopPinCodeView), "560001");
        TextView place = sheet.findViewById(R.id.textCityState);
        Screen.waitUntil(() -> place.getText().toString().endsWith(", Karnataka"));
        Screen.tap(((ChipGroup) sheet.findViewById(R.id.chipGroupBusinessType)).getChildAt(0));
        ChipGroup categories = sheet.findViewById(R.id.chipGroupCategories);
        Screen.tap(categories.getChildAt(0));
        Screen.waitUntil(next::isEnabled);
        Screen.tap(next);

        // The first step is kept; the second asks for an email.
        assertEquals("Link an email ID to this account", ((TextView) sheet.findViewById(R.id.containerTitleHintText)).getText().toString());
        assertEquals("Nila Stores", Pref.getUsername());
        assertEquals("560001", Pref.getPincode());
        assertEquals(activity.getString(R.string.sole_proprietorship), Pref.getString("BUSINESS_TYPE", ""));
        Screen.waitUntil(() -> !Pref.getCategoryId().isEmpty());
        Screen.type(field(sheet, R.id.emailView), "nila@");
        assertFalse(next.isEnabled());
        assertNotNull(field(sheet, R.id.emailView).getError());
        // A referral code applied meanwhile doesn't let the mistyped email through.
        Screen.type(field(sheet, R.id.referralCodeView), "WELCOME");
        Screen.tap(sheet.findViewById(R.id.btnApplyCode));
        Screen.waitUntil(() -> sheet.findViewById(R.id.imgSuccess).isShown());
        assertFalse(next.isEnabled());
        Screen.type(field(sheet, R.id.emailView), "nila@example.com");
        Screen.waitUntil(next::isEnabled);
        Screen.tap(next);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progressGroup).getVisibility());

        // The details are saved, and the answer closes the sheet.
        Screen.waitUntil(() -> !sheet.isShowing());
        JsonObject profile = Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "").getAsJsonObject("data");
        assertEquals("Nila Stores", profile.getAsJsonObject("cognitoUser").get("name").getAsString());
        assertEquals("nila@example.com", profile.getAsJsonObject("cognitoUser").get("email").getAsString());
        assertEquals("560001", profile.getAsJsonObject("sme").get("pincode").getAsString());
    }

    @Test
    public void theSheetTurnedWithThePhoneClosesAndTheDashboardStays() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000196").get();
        openSheet(activity);

        // The sheet answers to the dashboard it was opened on, so the one made again closes.
        DashboardActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(AccountInfoBottomSheet.class::isInstance));
        assertFalse(turned.isFinishing());
    }
}
