package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementFilterBottomSheetFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The earnings summary and the settlement list of the settlements screen, whole and by date range. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    @Test
    public void showsEarningsAndSettlementsNewestFirst() throws Exception {
        SellerSettlementActivity activity = Seller.open("settlementMenu", SellerSettlementActivity.class);
        RecyclerView list = Screen.view(activity, "settlementList");
        // The earnings and the list arrive separately.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && Seller.text(activity, "totalSettledAmountValue").contains("19"));
        assertEquals("All Transactions", Seller.text(activity, "filterText"));
    }

    /** Another seller (HomeCraft Traders) has no settlements yet: it sees none of Weave Garments', nor its earnings. */
    @Test
    public void aSellerSeesOnlyItsOwnSettlements() throws Exception {
        SellerSettlementActivity activity = Seller.open("+919800000089", "settlementMenu", SellerSettlementActivity.class);
        RecyclerView list = Screen.view(activity, "settlementList");
        Screen.waitUntil(() -> list.getAdapter() != null && "₹0.0".equals(Seller.text(activity, "totalSettledAmountValue"))
                && Backend.server().calls().toString().contains("settlement/fetch"));
        long settled = System.currentTimeMillis() + 3000;
        Screen.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void customDateRangeKeepsItsSettlements() throws Exception {
        SellerSettlementActivity activity = Seller.open("settlementMenu", SellerSettlementActivity.class);
        RecyclerView list = Screen.view(activity, "settlementList");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The card that opens the filter shows the range it applies, so a finger reaches it.
        Screen.tap(Screen.view(activity, "filterDateCard"));
        Screen.waitUntil(() -> Seller.fragment(activity, SettlementFilterBottomSheetFragment.class) != null);
        View sheet = Seller.fragment(activity, SettlementFilterBottomSheetFragment.class).requireView();
        View apply = sheet.findViewById(R.id.applyButton);
        Screen.tap(sheet.findViewById(R.id.customView));
        // A custom range with no dates picked can't be applied.
        assertFalse(apply.isEnabled());

        pick(sheet.findViewById(R.id.etStartValue), 2024, 2, 1);
        pick(sheet.findViewById(R.id.etEndValue), 2024, 2, 31);
        Screen.tap(apply);
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2024-03-01 to 2024-03-31", Seller.text(activity, "filterText"));
    }

    /** Taps the field, turns the date picker it opens to the day, and taps OK. */
    private static void pick(View field, int year, int month, int day) throws Exception {
        Screen.tap(Screen.scrollTo(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        Screen.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
