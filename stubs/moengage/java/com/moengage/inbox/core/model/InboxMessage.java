// Stand-in for the MoEngage SDK model com.moengage.inbox.core.model.InboxMessage (not served): one
// message of the in-app inbox.
package com.moengage.inbox.core.model;

public class InboxMessage {
    public final TextContent textContent;
    /** ISO-8601 time the push arrived. */
    public final String receivedTime;
    public final String tag;

    public InboxMessage(TextContent textContent, String receivedTime, String tag) {
        this.textContent = textContent;
        this.receivedTime = receivedTime;
        this.tag = tag;
    }

    public static class TextContent {
        public final String title;
        public final String message;

        public TextContent(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
