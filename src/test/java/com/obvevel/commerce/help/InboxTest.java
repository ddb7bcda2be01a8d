/*
 * Feeds a MoEngage-marked push into the app's Firebase messaging service and reads it back through
 * the MoEngage inbox's asynchronous fetch, checking that the title and the alert text survive as
 * the stored message's title and message.
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.obvevel.commerce.services.SvFirebaseMessagingService;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A MoEngage campaign push goes to the inbox, where the notification screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Test
    public void aCampaignPushIsReadBackFromTheInbox() throws Exception {
        SvFirebaseMessagingService service = Robolectric.buildService(SvFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        // The push_from value of "moengage" is what sets the message apart from the app's own
        // pushes.
        bundle.putString("push_from", "moengage");
        bundle.putString("gcm_title", "Festive offers");
        bundle.putString("gcm_alert", "Extra 5% off on apparel this week");
        service.onMessageReceived(new RemoteMessage(bundle));

        List<InboxMessage> read = new ArrayList<>();
        // The fetch answers through a callback, so the results are gathered into a list and polled
        // until it is no longer empty.
        MoEInboxHelper.getInstance().fetchAllMessagesAsync(ApplicationProvider.getApplicationContext(), read::addAll);
        Screen.waitUntil(() -> !read.isEmpty());
        assertEquals("Festive offers", read.get(0).textContent.title);
        assertEquals("Extra 5% off on apparel this week", read.get(0).textContent.message);
    }
}
