package com.obvevel.commerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeepLinkHelper: links to screens, gated by the user's status; pushes to links; referrer links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private Intent resolve(String link) {
        return DeepLinkHelper.INSTANCE.resolveIntent(context, link, null, null, null, null, null);
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        Screen.loggedIn("+919800000001");
        assertEquals(CartActivity.class.getName(), resolve("shopapp://cart").getComponent().getClassName());
        Intent order = resolve("shopapp://order?orderId=1001");
        assertEquals(OlmGraphActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("Order Id"));
        Intent web = resolve("shopapp://secureweb?url=/help/faq");
        assertEquals(SecureWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/help/faq", web.getStringExtra("WEB_URL"));
        assertNull(resolve("shopapp://nowhere"));
    }

    @Test
    public void aNewUsersCartLinkOpensNothing() throws Exception {
        // Its org is just created, not registered yet.
        Screen.loggedIn("+919800000611");
        assertNull(resolve("shopapp://cart"));
    }

    @Test
    public void aPushLinksToItsOrder() {
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", "PO_CONFIRMED");
        data.put("argument", "{\"id\":\"1001\"}");
        assertEquals("shopapp://order?orderId=1001", DeepLinkHelper.INSTANCE.resolveNotificationUrl(data, false));
    }

    @Test
    public void onlyTheFirstReferrerIsKept() {
        DeepLinkHelper.INSTANCE.handleDeepLink(Uri.parse("https://shopapp.example/referrer?refferrId=R1"));
        DeepLinkHelper.INSTANCE.handleDeepLink(Uri.parse("https://www.applinks.example/app?dlUrl="
                + Uri.encode(Uri.encode("shopapp://referrer?refferrId=R2"))));
        assertEquals("R1", Pref.getReferrer());
        assertEquals("shopapp://referrer?refferrId=R2", Pref.getDeviceString("dl_json"));
    }
}
