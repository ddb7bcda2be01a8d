package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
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
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inventory preference: a low-stock percentage over 100 is refused; 20 % is saved with the rule turned on. */
@RunWith(RobolectricTestRunner.class)
public class InventoryPreferenceTest {

    @Test
    public void lowStockPercentageIsSaved() throws Exception {
        StubServer server = Screen.loggedIn("+919800000111");
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SettingsActivity.class)
                .putExtra("GOTO", "GOTO_INVENTORY_PREF");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Screen.waitUntil(() -> activity.findViewById(R.id.holderMoreThanMOQ) != null
                && ((CompoundButton) activity.findViewById(R.id.holderMoreThanMOQ).findViewById(R.id.checkBox)).isChecked());
        View percent = activity.findViewById(R.id.holderLessThanPercent);

        percent.findViewById(R.id.checkBox).performClick();
        percent.findViewById(R.id.edit).performClick();
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        View sheet = sheet(activity).requireView();
        ((EditText) sheet.findViewById(R.id.editTextValue)).setText("150");
        sheet.findViewById(R.id.buttonSave).performClick();
        assertNotNull(((TextInputLayout) sheet.findViewById(R.id.textInputLayout)).getError());
        ((EditText) sheet.findViewById(R.id.editTextValue)).setText("20");
        sheet.findViewById(R.id.buttonSave).performClick();
        Screen.waitUntil(() -> sheet(activity) == null);

        activity.findViewById(R.id.holderLessThanPercent).getRootView().findViewById(R.id.buttonSave).performClick();
        Screen.waitUntil(() -> "20".equals(rule(server, "PERCENTAGE_OF_STOCK").get("value").getAsString()));
        assertEquals(true, rule(server, "PERCENTAGE_OF_STOCK").get("active").getAsBoolean());
    }

    private static JsonObject rule(StubServer server, String type) throws Exception {
        for (JsonElement e : Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/preference", "")
                .getAsJsonObject("data").getAsJsonArray("lowStockRules")) {
            if (type.equals(e.getAsJsonObject().get("ruleType").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static ReadValueBottomSheetFragment sheet(SettingsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadValueBottomSheetFragment) {
                return (ReadValueBottomSheetFragment) f;
            }
        }
        return null;
    }
}
