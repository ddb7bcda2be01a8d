package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.freshchat.consumer.sdk.ConversationActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat with support: the chat row opens the conversation for the user's org, whose restore id is
 * saved with the server so the next session resumes it; the conversation opens with support's
 * greeting, and a message sent is kept in it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    @Test
    public void chatWithUsOpensTheOrgsConversation() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        JsonObject restoreIds = Help.help(server).getAsJsonObject("restoreIds");
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        View chat = Screen.view(activity, "includeChatWithUs");
        Screen.waitUntil(chat::isShown);

        Screen.tap(chat);
        Screen.waitUntil(() -> restoreIds.has("org-1001"));
        String restoreId = Freshchat.getInstance(ApplicationProvider.getApplicationContext()).getUser().getRestoreId();
        assertEquals(restoreId, restoreIds.get("org-1001").getAsString());

        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
        View screen = conversation.getWindow().getDecorView();
        Screen.waitUntil(() -> Screen.texts(screen).toString().contains("How can we help you today?"));

        EditText message = find(screen, EditText.class);
        message.setText("Where is SO-0911?");
        Screen.tap(find(screen, Button.class));
        Screen.waitUntil(() -> Screen.texts(screen).contains("You: Where is SO-0911?"));
        assertTrue(Help.help(server).getAsJsonObject("conversations").get(restoreId).toString().contains("Where is SO-0911?"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
