package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDetailsBottomSheetFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** A settlement's breakdown opens from its row, and its statement downloads as CSV. */
@RunWith(RobolectricTestRunner.class)
public class SettlementDownloadTest {

    @Test
    public void breakdownThenCsvStatement() throws Exception {
        SellerSettlementActivity activity = Seller.open("settlementMenu", SellerSettlementActivity.class);
        RecyclerView list = Screen.view(activity, "settlementList");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Screen.tap(Seller.row(list, 0));
        Screen.waitUntil(() -> Seller.fragment(activity, SettlementDetailsBottomSheetFragment.class) != null);
        View sheet = Seller.fragment(activity, SettlementDetailsBottomSheetFragment.class).requireView();
        // The sheet's binding shows the settlement id in its title view.
        assertEquals("STL-1003", ((android.widget.TextView) sheet.findViewById(R.id.settlementDateText)).getText().toString());

        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.downloadButton)));
        Dialog formats = ShadowDialog.getLatestDialog();
        Screen.tap(formats.findViewById(R.id.buttonGoodsInvoice));
        Screen.tap(formats.findViewById(R.id.buttonDownload));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        Screen.waitUntil(() -> downloads.getRequestCount() == 1);
        // The statement is fetched from the server the app talks to, as the CSV that server built.
        android.database.Cursor request = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        request.moveToFirst();
        assertEquals(Backend.server().url() + "wauth/cmedia-store/files/STL-1003.csv",
                request.getString(request.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertTrue(new String(Backend.server().files.get("STL-1003.csv")).contains("settlementId,STL-1003"));
    }
}
