package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressBottomSheetFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An address that failed the team's check is removed from its row's "Remove" action. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAddressTest {

    @Test
    public void removeAFailedAddress() throws Exception {
        StubServer server = Backend.server();
        Account.signIn(server, "+919800000108");
        String id = Account.call(server, "POST", "pauth/commerce/api/v1/inventory/addAddress",
                "{\"addressLine1\":\"Shop 9, MG Road\",\"pin\":\"560001\",\"city\":\"Bengaluru\",\"addressType\":\"OPERATIONAL\"}")
                .getAsJsonObject("data").get("id").getAsString();
        // The team's review of the shop turned it down.
        Account.call(server, "PUT", "pauth/commerce/api/v1/inventory/updateAddress/" + id,
                "{\"addressVerificationStatus\":\"TL_verification_Failed\"}");

        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), ProfileActivity.class)
                .putExtra(ProfileActivity.PROFILE_TYPE, "Company Details");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Account.waitUntil(() -> activity.findViewById(R.id.recycler_view_address_list) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view_address_list);
        Account.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtStatusAction);
        assertEquals(activity.getString(R.string.remove), action.getText().toString());
        action.performClick();
        Account.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        sheet(activity).requireView().findViewById(R.id.txtDeleteAction).performClick();

        Account.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, Account.call(server, "GET", "pauth/commerce/api/v1/inventory/reference/org-919800000108", "")
                .getAsJsonArray("data").size());
    }

    private static DeleteAddressBottomSheetFragment sheet(ProfileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeleteAddressBottomSheetFragment) {
                return (DeleteAddressBottomSheetFragment) f;
            }
        }
        return null;
    }
}
