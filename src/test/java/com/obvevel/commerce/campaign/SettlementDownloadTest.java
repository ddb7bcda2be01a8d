/*
 * Walks a seller's settlements. It opens the settlement screen from the drawer, opens the third
 * row's details sheet, checks its id, time and UTR texts, expands the order values, and taps the
 * chargeback info icon to see its explanation. It then picks CSV in the download dialog.
 * Robolectric's shadow DownloadManager records the enqueued request, and the test reads that
 * request's URI back through a query. It also checks that StubServer holds a CSV for the same
 * settlement.
 */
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

/** A settlement's breakdown opens from its row and scrolls to its chargeback; its statement downloads as CSV. */
@RunWith(RobolectricTestRunner.class)
public class SettlementDownloadTest {

    @Test
    public void breakdownThenCsvStatement() throws Exception {
        SellerSettlementActivity activity = Seller.open("settlementMenu", SellerSettlementActivity.class);
        RecyclerView list = Screen.view(activity, "settlementList");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Position 2 is the last of the three rows, the row for STL-1001.
        Screen.tap(Seller.row(list, 2));
        Screen.waitUntil(() -> Seller.fragment(activity, SettlementDetailsBottomSheetFragment.class) != null);
        View sheet = Seller.fragment(activity, SettlementDetailsBottomSheetFragment.class).requireView();
        // The sheet's binding shows the settlement id in its title view.
        assertEquals("STL-1001", ((android.widget.TextView) sheet.findViewById(R.id.settlementDateText)).getText().toString());
        // and the settlement's time and date in its subtitle.
        assertEquals("10:15 AM, 05 Mar 24", ((android.widget.TextView) sheet.findViewById(R.id.settlementIdText)).getText().toString());
        assertTrue(Screen.texts(sheet).contains("UTR: UTR5551001"));
        // Its order values open below; the sheet scrolls to the chargeback row, whose info picture explains it.
        Screen.tap(sheet.findViewById(R.id.viewClick));
        View info = sheet.findViewById(R.id.chargeBackValueView).findViewById(R.id.infoImage);
        // requestRectangleOnScreen, with immediate true, asks the icon's parents to scroll its
        // bounds into view and returns true while some parent still scrolled. The wait therefore
        // ends only when no scrolling is left and the icon is visible.
        Screen.waitUntil(() -> !info.requestRectangleOnScreen(new android.graphics.Rect(0, 0, info.getWidth(), info.getHeight()), true)
                && info.getGlobalVisibleRect(new android.graphics.Rect()));
        Screen.tap(info);
        String explained = activity.getString(R.string.charge_back_info);
        // The fragment is fetched again on each poll, and the whole dialog window is searched. The
        // explanation counts even if it appears outside the sheet's own view.
        Screen.waitUntil(() -> Screen.texts(Seller.fragment(activity, SettlementDetailsBottomSheetFragment.class)
                .requireDialog().getWindow().getDecorView()).contains(explained));

        assertEquals("Download the statement of this settlement",
                ((android.widget.TextView) sheet.findViewById(R.id.downloadHintText)).getText().toString());
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.downloadButton)));
        // The download tap shows the format chooser as the latest dialog. The CSV option is
        // checked by its label before it is chosen and the download pressed.
        Dialog formats = ShadowDialog.getLatestDialog();
        assertEquals("CSV format", ((android.widget.TextView) formats.findViewById(R.id.buttonGoodsInvoice)).getText().toString());
        Screen.tap(formats.findViewById(R.id.buttonGoodsInvoice));
        Screen.tap(formats.findViewById(R.id.buttonDownload));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one enqueued request is expected after the single download tap.
        Screen.waitUntil(() -> downloads.getRequestCount() == 1);
        // The statement is fetched from the server the app talks to, as the CSV that server built.
        android.database.Cursor request = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        // With one request recorded, the cursor's first row is that request.
        request.moveToFirst();
        // The download URI must point at the same server the app talks to, under the settlement's
        // id with a .csv name.
        assertEquals(Backend.server().url() + "wauth/cmedia-store/files/STL-1001.csv",
                request.getString(request.getColumnIndex(DownloadManager.COLUMN_URI)));
        // StubServer keeps built files by name as bytes. The CSV must carry the settlement id row,
        // which ties the downloaded file to STL-1001.
        assertTrue(new String(Backend.server().files.get("STL-1001.csv")).contains("settlementId,STL-1001"));
    }
}
