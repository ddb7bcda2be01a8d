/*
 * Follows the chat service through its life. A delayed start request yields the service intent,
 * and the service built from that intent connects through the shared ChatConnection instance. The
 * first held message is then checked, and destroying the service must drop the connection.
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.api.model.chat.ChatHistory;
import com.obvevel.commerce.ui.chat.connect.ChatConnection;
import com.obvevel.commerce.ui.chat.service.ChatService;
import com.obvevel.commerce.ui.chat.util.MessageType;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * The background chat connection: the service started for a registered user signs in to the chat
 * server, receives the messages held for the user, and closes the connection when it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {

    @Test
    public void theServiceConnectsReceivesHeldMessagesAndDisconnects() throws Exception {
        Screen.loggedIn("+919800000001");
        Application app = ApplicationProvider.getApplicationContext();
        ChatService.Companion.startServiceDelayed(app);
        // Advance the main looper's clock by two seconds so the start posted by
        // startServiceDelayed has run before the started-service queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ChatService.class.getName(), started.getComponent().getClassName());

        // Build the service from the captured intent and run onStartCommand with flags 0 and start
        // id 1.
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class, started).create().startCommand(0, 1);
        ChatConnection connection = ChatConnection.instance;
        // Wait for a message as well as the connection, because get(0) below needs at least one
        // message in the list.
        Screen.waitUntil(() -> connection.isConnected() && !connection.getMessages().isEmpty());
        ChatHistory welcome = connection.getMessages().get(0);
        assertEquals("support@chat.example", welcome.getFrom());
        assertEquals(MessageType.text, welcome.getParseData().getMsgType());
        assertTrue(welcome.getParseData().getMsgContent().startsWith("Welcome"));

        service.destroy();
        // The connection is a shared instance, so the same reference can still be read after the
        // service is destroyed.
        Screen.waitUntil(() -> !connection.isConnected());
    }
}
