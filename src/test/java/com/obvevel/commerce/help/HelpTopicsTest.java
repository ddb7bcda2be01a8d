/*
 * Opens Help the way a buyer does, through Help.open, and checks the screen built from the help
 * config. The topic list shows three rows with Payments second, the chat button launches the
 * secure web screen at the stub server's chat page, and tapping Payments swaps the list for its
 * sub-topics, the second of which is "Refund not received".
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help topics from the help config: their sub-topics, and the support chat page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTopicsTest {

    @Test
    public void topicsOpenTheirSubTopicsAndTheChatOpensTheWebPage() throws Exception {
        HelpActivity activity = Help.open();
        RecyclerView topics = Screen.view(activity, "recyclerView");
        Screen.waitUntil(() -> topics.getChildCount() == 3);
        assertEquals("Payments", text(topics.getChildAt(1)));

        View chat = Screen.view(activity, "btnHelpChat");
        assertEquals(View.VISIBLE, chat.getVisibility());
        Screen.tap(chat);
        // The chat tap only records a start request on the activity's shadow; the web screen
        // itself is never built.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecureWebActivity.class.getName(), web.getComponent().getClassName());
        // The page is the server's base URL plus "chat", passed in the WEB_URL extra.
        assertEquals(Backend.server().url() + "chat", web.getStringExtra("WEB_URL"));

        Screen.tap(topics.getChildAt(1));
        // The sub-topics replace the topics in a list looked up again by its id, since the earlier
        // topics reference may not be the list now shown.
        Screen.waitUntil(() -> Screen.view(activity, "toolbarHelpSub") != null
                && ((RecyclerView) Screen.view(activity, "recyclerView")).getChildCount() == 2);
        RecyclerView subTopics = Screen.view(activity, "recyclerView");
        assertEquals("Refund not received", text(subTopics.getChildAt(1)));
    }

    /**
     * Reads the label of a topic or sub-topic row from its textViewCat view.
     */
    static String text(View row) {
        return ((TextView) row.findViewById(R.id.textViewCat)).getText().toString();
    }
}
