package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The action on a shop address's row in the company details, by the address's check status. */
@RunWith(RobolectricTestRunner.class)
public class AddressActionTest {

    /** An address that failed the team's check is removed from its row's "Remove" action. */
    @Test
    public void removeAFailedAddress() throws Exception {
        // Ravi Provisions: the team's review of its shop turned the address down.
        ProfileActivity activity = Home.profile("+919800000034", "stepTwo");
        StubServer server = Backend.server();
        TextView action = rowAction(activity);
        assertEquals(activity.getString(R.string.remove), action.getText().toString());
        Screen.tap(action);
        Screen.waitUntil(() -> sheet(activity, DeleteAddressBottomSheetFragment.class) != null);
        Screen.tap(sheet(activity, DeleteAddressBottomSheetFragment.class).requireView().findViewById(R.id.txtDeleteAction));

        RecyclerView list = activity.findViewById(R.id.recycler_view_address_list);
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/reference/org-1034", "")
                .getAsJsonArray("data").size());
    }

    @Test
    public void theRemoveSheetTurnedWithThePhoneClosesAndKeepsTheAddress() throws Exception {
        ProfileActivity activity = Home.profile("+919800000034", "stepTwo");
        Screen.tap(rowAction(activity));
        Screen.waitUntil(() -> sheet(activity, DeleteAddressBottomSheetFragment.class) != null);

        ProfileActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(DeleteAddressBottomSheetFragment.class::isInstance));
        assertEquals(1, Screen.call(Backend.server(), "GET", "pauth/commerce/api/v1/inventory/reference/org-1034", "")
                .getAsJsonArray("data").size());
    }

    /**
     * Verifying a pending shop address on the map: with location on, the map sheet opens on the
     * address; confirming with no fix of the phone's place (none comes here) is too far off, so the
     * address fails the geo check and the sheet says so.
     */
    @Test
    public void confirmWithoutAFixFailsTheGeoCheck() throws Exception {
        // Devi Stores: its shop address, placed on the map, waits for the location check.
        String id = "addr-1035";
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ProfileActivity activity = Home.profile("+919800000035", "stepTwo");
        StubServer server = Backend.server();
        Screen.tap(Screen.scrollTo(rowAction(activity)));

        Screen.waitUntil(() -> sheet(activity, DetectMyLocationBottomSheetFragment.class) != null);
        Screen.tap(sheet(activity, DetectMyLocationBottomSheetFragment.class).requireView().findViewById(R.id.btnDetectMyLocation));
        Screen.waitUntil(() -> sheet(activity, MapsBottomsheet.class) != null);
        TextView name = sheet(activity, MapsBottomsheet.class).requireView().findViewById(R.id.address_name);
        Screen.waitUntil(() -> "Owner".contentEquals(name.getText()));
        assertEquals("Seller phone: 9800000035", ((TextView) sheet(activity, MapsBottomsheet.class).requireView()
                .findViewById(R.id.phone)).getText().toString());
        Screen.tap(sheet(activity, MapsBottomsheet.class).requireView().findViewById(R.id.confirm_location));

        Screen.waitUntil(() -> sheet(activity, MapsBottomsheet.class) == null && sheet(activity, DetectMyLocationBottomSheetFragment.class) != null);
        assertEquals(activity.getString(R.string.geo_verification_failed), ((TextView) sheet(activity, DetectMyLocationBottomSheetFragment.class)
                .requireView().findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("System_Verification_Failed", Screen.call(server, "GET", "pauth/commerce/api/v1/inventory/getAddressById/" + id, "")
                .getAsJsonObject("data").get("addressVerificationStatus").getAsString());
    }

    @Test
    public void theLocationSheetTurnedWithThePhoneClosesAndTheScreenStays() throws Exception {
        // Devi Stores: its shop address waits for the location check.
        ProfileActivity activity = Home.profile("+919800000035", "stepTwo");
        Screen.tap(Screen.scrollTo(rowAction(activity)));
        Screen.waitUntil(() -> sheet(activity, DetectMyLocationBottomSheetFragment.class) != null);

        // The sheet answers to the company details it was opened on, so the one made again closes.
        ProfileActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(DetectMyLocationBottomSheetFragment.class::isInstance));
        assertFalse(turned.isFinishing());
    }

    /** The status action of the one address listed. */
    private static TextView rowAction(ProfileActivity activity) throws Exception {
        Screen.waitUntil(() -> activity.findViewById(R.id.recycler_view_address_list) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view_address_list);
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtStatusAction);
    }

    private static <T extends Fragment> T sheet(ProfileActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }
}
