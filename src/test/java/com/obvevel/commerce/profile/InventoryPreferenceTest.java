/*
 * Exercises the low-stock rules on the inventory preference screen. Each rule's row has a checkbox
 * and an edit control that opens a value sheet, and the screen's own save button sends the rules.
 * The test checks the sheet's validation with a value over 100, saves 20 for the percentage rule
 * and reads it back from the stub server. It then enters a fractional MOQ multiple and waits for
 * the refusal. The helper rule picks one rule out of the server's reply, and sheet finds the value
 * sheet among the activity's fragments.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.fragment.ReadValueBottomSheetFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inventory preference: a low-stock percentage over 100 is refused; 20 % is saved with the rule turned on. */
@RunWith(RobolectricTestRunner.class)
public class InventoryPreferenceTest {

    @Test
    public void lowStockPercentageIsSaved() throws Exception {
        SettingsActivity activity = Home.drawer("+919800000091", "inventoryPreferenceMenu", SettingsActivity.class);
        StubServer server = Backend.server();
        // The MOQ row's checkbox being checked is taken as the sign that the saved preferences
        // have reached the rows.
        Screen.waitUntil(() -> activity.findViewById(R.id.holderMoreThanMOQ) != null
                && ((CompoundButton) activity.findViewById(R.id.holderMoreThanMOQ).findViewById(R.id.checkBox)).isChecked());
        View percent = activity.findViewById(R.id.holderLessThanPercent);

        // Ticks the percentage rule before editing it, so the rule is saved as active.
        Screen.tap(percent.findViewById(R.id.checkBox));
        Screen.tap(percent.findViewById(R.id.edit));
        // The sheet is added as a fragment after the tap; its view must exist before its fields
        // can be found.
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        View sheet = sheet(activity).requireView();
        Screen.type(((EditText) sheet.findViewById(R.id.editTextValue)), "150");
        Screen.tap(sheet.findViewById(R.id.buttonSave));
        // 150 is above 100, so the field shows an error and the sheet stays open, which lets the
        // same sheet view be reused for the next value.
        assertNotNull(((TextInputLayout) sheet.findViewById(R.id.textInputLayout)).getError());
        Screen.type(((EditText) sheet.findViewById(R.id.editTextValue)), "20");
        Screen.tap(sheet.findViewById(R.id.buttonSave));
        // A valid value closes the sheet, so its fragment disappears.
        Screen.waitUntil(() -> sheet(activity) == null);

        // The save button sits outside the rule's row, so it is reached through the root view.
        Screen.tap(activity.findViewById(R.id.holderLessThanPercent).getRootView().findViewById(R.id.buttonSave));
        Screen.waitUntil(() -> "20".equals(rule(server, "PERCENTAGE_OF_STOCK").get("value").getAsString()));
        assertEquals(true, rule(server, "PERCENTAGE_OF_STOCK").get("active").getAsBoolean());

        // A fraction of the MOQ is refused, the message naming the rule as its row does.
        Screen.tap(activity.findViewById(R.id.holderMoreThanMOQ).findViewById(R.id.edit));
        // A fresh sheet is looked up here because the first one was removed when it closed.
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        Screen.type(((EditText) sheet(activity).requireView().findViewById(R.id.editTextValue)), "1.5");
        Screen.tap(sheet(activity).requireView().findViewById(R.id.buttonSave));
        // The sheet accepts 1.5 and closes; the refusal appears only when the screen itself saves.
        Screen.waitUntil(() -> sheet(activity) == null);
        Screen.tap(percent.getRootView().findViewById(R.id.buttonSave));
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Enter a whole number for the multiple of the MOQ"));
    }

    /**
     * Returns the low-stock rule whose ruleType equals type from a fresh read of the server's
     * preference, or null if none matches; if two rules share a type, the first one wins.
     */
    private static JsonObject rule(StubServer server, String type) throws Exception {
        for (JsonElement e : Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/preference", "")
                .getAsJsonObject("data").getAsJsonArray("lowStockRules")) {
            if (type.equals(e.getAsJsonObject().get("ruleType").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the first value sheet among the activity's top-level fragments, or null when none is
     * attached; the waits above use that null to tell whether the sheet is open.
     */
    private static ReadValueBottomSheetFragment sheet(SettingsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadValueBottomSheetFragment) {
                return (ReadValueBottomSheetFragment) f;
            }
        }
        return null;
    }
}
