/*
 * Opens the Kitchen sellers list and waits for two sellers, expecting HomeCraft Traders before
 * Anand Utensils. It then opens the sort sheet from recentlyUpdate and picks A to Z, and waits for
 * the reversed, alphabetical order. Names come from the paging adapter's items rather than from
 * views, so sellers laid out off screen still count. It also checks that the sort control's label
 * now reads A to Z.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.searchsuggestion.SellerListData;
import com.obvevel.commerce.ui.search.SellerStoreActivity;
import com.obvevel.commerce.ui.search.fragments.RecentlyUpdateBottomSheetDialog;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A category's sellers come latest-updated first; sorting A to Z orders them by name. */
@RunWith(RobolectricTestRunner.class)
public class SortSellersTest {

    @Test
    public void sortingAToZOrdersTheSellersByName() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerStoreActivity.class);
        intent.putExtra("CATEGORY_ID", "c-kitchen");
        intent.putExtra("CATEGORY_NAME", "Kitchen");
        SellerStoreActivity activity = Robolectric.buildActivity(SellerStoreActivity.class, intent).setup().get();
        // A count of two first makes the order check that follows look at a full list.
        Screen.waitUntil(() -> sellers(activity).size() == 2);
        // The string compared is List.toString of the names, with a comma and a space between
        // them.
        assertEquals("[HomeCraft Traders, Anand Utensils]", sellers(activity).toString());

        Screen.tap(Screen.view(activity, "recentlyUpdate"));
        Screen.waitUntil(() -> sheet(activity) != null && Search.find(sheet(activity), "A to Z") != null);
        Screen.tap(Search.find(sheet(activity), "A to Z"));

        Screen.waitUntil(() -> "[Anand Utensils, HomeCraft Traders]".equals(sellers(activity).toString()));
        // The control's own text shows the sort now in use.
        assertEquals("A to Z", ((TextView) Screen.view(activity, "recentlyUpdate")).getText().toString());
    }

    /**
     * Returns an empty list while the list or its adapter is missing, so the wait keeps polling.
     * Each snapshot item is read as a SellerListData.
     */
    private static List<String> sellers(SellerStoreActivity activity) {
        RecyclerView list = Screen.view(activity, "searchBusinessList");
        List<String> names = new ArrayList<>();
        if (list != null && list.getAdapter() != null) {
            for (Object seller : ((PagingDataAdapter<?, ?>) list.getAdapter()).snapshot().getItems()) {
                names.add(((SellerListData) seller).getSellerName());
            }
        }
        return names;
    }

    /**
     * Returns the sort sheet's dialog decor view once its dialog exists, or null, which keeps the
     * waits polling.
     */
    private static View sheet(SellerStoreActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecentlyUpdateBottomSheetDialog && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
