package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page's Sellers tab finds a seller by name and lists it once, however many pages the list asks for. */
@RunWith(RobolectricTestRunner.class)
public class SellerSearchTest {

    @Test
    public void searchingSellersListsEachOnce() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Sellers"));
        Screen.tap(Search.find(activity.getWindow().getDecorView(), "Sellers"));
        EditText input = Screen.view(activity, "autoCompleteTextView");
        Screen.type(input, "Weave");
        long before = searches(server);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list asks for its next page (from=6) once the first is shown.
        Screen.waitUntil(() -> searches(server) >= before + 2 && Search.shows(activity, "Weave Garments"));
        assertEquals(1, Search.shown(activity).stream().filter("Weave Garments"::equals).count());
    }

    private static long searches(StubServer server) {
        return server.calls().stream().filter(c -> c.contains("sme/search")).count();
    }
}
