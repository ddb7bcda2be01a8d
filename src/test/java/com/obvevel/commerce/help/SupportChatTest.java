package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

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
 * Chat with support: the chat row opens the conversation for the user's org, and the restore id of
 * a new conversation is saved with the server, so the next session resumes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    @Test
    public void aNewConversationsRestoreIdIsSaved() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        JsonObject restoreIds = Help.help(server).getAsJsonObject("restoreIds");
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        View chat = Screen.view(activity, "includeChatWithUs");
        Screen.waitUntil(() -> chat.getVisibility() == View.VISIBLE);

        chat.performClick();
        Screen.waitUntil(() -> restoreIds.has("org-1001"));
        String restoreId = Freshchat.getInstance(ApplicationProvider.getApplicationContext()).getUser().getRestoreId();
        assertEquals(restoreId, restoreIds.get("org-1001").getAsString());
    }
}
