package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.PhoneFilter;
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.EditAddressBottomSheetDialog;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Company details: a shop address is added from a place picked in the sheet's search (a short
 * phone number is refused first), shows in the list; a tap on its row opens its edit and delete
 * sheet, and its contact is edited from the row's Edit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneFilter.class)
public class AddressTest {

    @Test
    public void addThenEditAnAddress() throws Exception {
        ProfileActivity activity = Home.profile("+919800000091", "stepTwo");
        StubServer server = Backend.server();
        Screen.waitUntil(() -> activity.findViewById(R.id.txtAddAddress) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view_address_list);

        Screen.tap(activity.findViewById(R.id.txtAddAddress));
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        AddAddressBottomSheetFragment add = sheet(activity);
        // The place is picked from the sheet's search: it fills the pincode, city and state and
        // gives the coordinates.
        AutoCompleteTextView search = add.requireView().findViewById(R.id.edtAutoCompleteSearchedShop);
        search.requestFocus();
        Screen.type(search, "560001");
        // The place found and the list's closing footer row.
        Screen.waitUntil(() -> search.getAdapter().getCount() == 2);
        search.showDropDown();
        Screen.waitUntil(() -> {
            search.setListSelection(0);
            return search.getListSelection() == 0;
        });
        search.performCompletion();
        TextView city = add.requireView().findViewById(R.id.edtInputLayoutCity);
        Screen.waitUntil(() -> "Bengaluru".contentEquals(city.getText()));
        fill(add, R.id.edtInputLayoutShopNo, "Shop 4");
        fill(add, R.id.edtInputLayoutSaveAs, "Shop");
        fill(add, R.id.edtInputLayoutName, "Asha");
        fill(add, R.id.edtInputLayoutEmail, "asha@example.in");
        fill(add, R.id.edtInputLayoutPhone, "98000001");
        Screen.tap(add.requireView().findViewById(R.id.btnSave));
        TextInputLayout phone = add.requireView().findViewById(R.id.txtInputLayoutPhone);
        assertNotNull(phone.getError());

        fill(add, R.id.edtInputLayoutPhone, "9800000106");
        Screen.tap(add.requireView().findViewById(R.id.btnSave));
        // It joins the seller's seeded factory address.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        JsonObject saved = Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/reference/org-1091", "")
                .getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("560001", saved.get("pin").getAsString());

        // Tapping the row opens its edit and delete sheet; the row's Edit opens the sheet for its
        // contact details.
        closeSheets(activity);
        Screen.waitUntil(() -> sheet(activity) == null && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Screen.tap(row.findViewById(R.id.txtAddress));
        Screen.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof EditAddressBottomSheetDialog && f.getView() != null));
        closeSheets(activity);
        Screen.tap(row.findViewById(R.id.txtEdit));
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        // Saved without a name, the field says it is needed.
        fill(sheet(activity), R.id.edtInputLayoutName, "");
        Screen.tap(sheet(activity).requireView().findViewById(R.id.btnSave));
        assertEquals("This field is required", String.valueOf(((TextInputLayout) sheet(activity).requireView().findViewById(R.id.txtInputLayoutName)).getError()));
        fill(sheet(activity), R.id.edtInputLayoutName, "Ravi");
        fill(sheet(activity), R.id.edtInputLayoutPhone, "9811111106");
        // Made the default address, it takes the flag from the factory's.
        Screen.tap(Screen.scrollTo(sheet(activity).requireView().findViewById(R.id.switchBtnDefaultAddress)));
        Screen.tap(sheet(activity).requireView().findViewById(R.id.btnSave));
        Screen.waitUntil(() -> "Ravi".equals(Screen.call(server, "GET",
                "pauth/commerce/api/v1/inventory/reference/org-1091", "")
                .getAsJsonArray("data").get(1).getAsJsonObject().get("contactName").getAsString()));
        JsonArray all = Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/reference/org-1091", "")
                .getAsJsonArray("data");
        assertEquals("true", all.get(1).getAsJsonObject().get("adrDefaultStatus").getAsString());
        assertEquals("false", all.get(0).getAsJsonObject().get("adrDefaultStatus").getAsString());
    }

    @Test
    public void theEditSheetTurnedWithThePhoneClosesAndTheScreenStays() throws Exception {
        ProfileActivity activity = Home.profile("+919800000091", "stepTwo");
        Screen.waitUntil(() -> activity.findViewById(R.id.recycler_view_address_list) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view_address_list);
        // A tap on the factory's row opens its edit and delete sheet.
        Screen.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        Screen.tap(Screen.scrollTo(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAddress)));
        Screen.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof EditAddressBottomSheetDialog && f.getView() != null));

        // The sheet answers to the company details it was opened on, so the one made again closes.
        ProfileActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(EditAddressBottomSheetDialog.class::isInstance));
        assertFalse(turned.isFinishing());
    }

    private static void closeSheets(ProfileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

    private static AddAddressBottomSheetFragment sheet(ProfileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddAddressBottomSheetFragment) {
                return (AddAddressBottomSheetFragment) f;
            }
        }
        return null;
    }

    private static void fill(AddAddressBottomSheetFragment sheet, int id, String text) throws Exception {
        Screen.type(((EditText) sheet.requireView().findViewById(id)), text);
    }
}
