/*
 * Tests DeepLinkHelper: resolveIntent turns app-scheme links into intents for particular
 * activities, with extras taken from the link, or null when a link leads nowhere or the signed-in
 * user may not open it. webPageOpenedBy takes a web link through the real launch path. It builds
 * each activity the previous one started, until the dashboard shows. Then it picks out the page
 * handed to the secure web screen. The remaining tests cover the link built from a push's data and
 * keeping the referrer in Pref across two kinds of incoming link.
 */
package com.obvevel.commerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** DeepLinkHelper: links to screens, gated by the user's status; pushes to links; referrer links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The Robolectric application for the current test; resolve hands it to the helper as the
     * context for building intents.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private Intent resolve(String link) {
        // The five trailing nulls leave the helper's other arguments unset, so across these tests
        // only the link string changes the result.
        return DeepLinkHelper.INSTANCE.resolveIntent(context, link, null, null, null, null, null);
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // The signed-in user's status gates which links resolve; aNewUsersCartLinkOpensNothing
        // shows another number getting null for the same cart link.
        Screen.loggedIn("+919800000001");
        assertEquals(CartActivity.class.getName(), resolve("shopapp://cart").getComponent().getClassName());
        Intent order = resolve("shopapp://order?orderId=1001");
        assertEquals(OlmGraphActivity.class.getName(), order.getComponent().getClassName());
        // The orderId query parameter arrives as the extra keyed "Order Id", space included: 1001
        // in, "1001" out.
        assertEquals("1001", order.getStringExtra("Order Id"));
        Intent web = resolve("shopapp://secureweb?url=/help/faq");
        assertEquals(SecureWebActivity.class.getName(), web.getComponent().getClassName());
        // A relative path in the url parameter is joined to the portal host, so /help/faq becomes
        // the full https page address.
        assertEquals("https://portal.example/help/faq", web.getStringExtra("WEB_URL"));
        // An unknown host yields null rather than a fallback screen.
        assertNull(resolve("shopapp://nowhere"));
    }

    /**
     * Opens the launcher on the link, as a tapped link does, follows the screens it opens up to the
     * dashboard, and gives the page that the secure web screen opened for the link, or null.
     */
    private String webPageOpenedBy(String link) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // An explicit intent to the launcher activity, carrying ACTION_VIEW and the link's Uri as
        // a tapped link does.
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setComponent(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent());
        ActivityController<? extends Activity> screen = null;
        // A 60-second wall-clock limit on reaching the dashboard.
        long end = System.currentTimeMillis() + 60000;
        while (screen == null || !(screen.get() instanceof DashboardActivity)) {
            // Only an intent naming a component replaces the current screen, and the old one is
            // paused, stopped and destroyed first, so one activity is live at a time.
            if (next != null && next.getComponent() != null) {
                if (screen != null) {
                    screen.pause().stop().destroy();
                }
                // setup() takes the new activity through create, start and resume with the started
                // intent.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup();
            } else if (System.currentTimeMillis() > end) {
                throw new AssertionError("the link did not reach the dashboard; on " + screen.get());
            } else {
                // Running the main looper 100 ms ahead lets delayed posts, such as a screen's
                // timed hand-off, fire; the short sleep gives background threads time to post
                // results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // getNextStartedActivity removes the intent it returns from the queue, and returns
            // null once nothing new was started.
            next = shadowOf(app).getNextStartedActivity();
        }
        String page = null;
        // Starts from the intent read just as the dashboard appeared and drains the rest; if
        // several secure web screens started, the last one's page wins.
        for (Intent started = next; started != null;
                started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(SecureWebActivity.class.getName())) {
                page = started.getStringExtra("WEB_URL");
            }
        }
        // Tearing the dashboard down keeps it from reacting during the next call in the same test.
        screen.pause().stop().destroy();
        return page;
    }

    @Test
    public void aWebLinkOpensOnlyTheAppsOwnPages() throws Exception {
        Screen.loggedIn("+919800000001");
        // A relative path and an absolute address on the merchant portal both open, the latter
        // unchanged; an outside site opens no secure web screen, so the helper yields null.
        assertEquals("https://portal.example/help/faq", webPageOpenedBy("https://shopapp.example/secureweb?url=/help/faq"));
        assertEquals("https://app.merchantportal.example/bills",
                webPageOpenedBy("https://shopapp.example/secureweb?url=https://app.merchantportal.example/bills"));
        assertNull(webPageOpenedBy("https://shopapp.example/secureweb?url=https://www.wikipedia.org/"));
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
        // The argument is a JSON string; its id becomes the orderId of the order link.
        data.put("argument", "{\"id\":\"1001\"}");
        assertEquals("shopapp://order?orderId=1001", DeepLinkHelper.INSTANCE.resolveNotificationUrl(data, false));
    }

    @Test
    public void onlyTheFirstReferrerIsKept() {
        // The first link is the app's own web host; the second wraps an app-scheme link, encoded
        // twice, in the dlUrl parameter of another host.
        DeepLinkHelper.INSTANCE.handleDeepLink(Uri.parse("https://shopapp.example/referrer?refferrId=R1"));
        DeepLinkHelper.INSTANCE.handleDeepLink(Uri.parse("https://www.applinks.example/app?dlUrl="
                + Uri.encode(Uri.encode("shopapp://referrer?refferrId=R2"))));
        // The referrer from the first link stays even though a second one arrived.
        assertEquals("R1", Pref.getReferrer());
        // The wrapped link is kept fully decoded in the device file under dl_json.
        assertEquals("shopapp://referrer?refferrId=R2", Pref.getDeviceString("dl_json"));
    }
}
