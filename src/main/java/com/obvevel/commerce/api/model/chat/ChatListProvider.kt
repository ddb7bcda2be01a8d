/*
 * Reads a chat-list query response into Smack DiscoverItems by mapping each item element's
 * attributes onto item fields. parseIQ walks the parser until the query end tag at the starting
 * depth. The overriding parse does not read the parser and does not call parseIQ; it returns a new
 * ChatListIQ.
 */
package com.obvevel.commerce.api.model.chat

import com.obvevel.commerce.ui.chat.stanza.ChatListIQ
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smackx.disco.packet.DiscoverItems
import org.xmlpull.v1.XmlPullParser

class ChatListProvider : IQProvider<ChatListIQ>() {

    fun parseIQ(parser: XmlPullParser, initialDepth: Int): DiscoverItems {
        val discoverItems = DiscoverItems()
        discoverItems.node = parser.getAttributeValue("", "node")
        var message: String? = ""
        var body: String? = ""
        var active: String? = ""
        var done = false

        while (!done) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.name == "item") {
                    // Each item start tag overwrites all three values, so the item added at its
                    // end tag carries that item's attributes, and a missing attribute gives null.
                    message = parser.getAttributeValue("", "message")
                    body = parser.getAttributeValue("", "body")
                    active = parser.getAttributeValue("", "active")
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.name == "item") {
                    val item = DiscoverItems.Item(null)
                    item.action = active
                    item.name = message
                    item.node = body
                    discoverItems.addItem(item)
                } else if (parser.name == "query" && parser.depth == initialDepth) {
                    done = true
                }
            }
        }
        return discoverItems
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int): ChatListIQ {
        return ChatListIQ()
    }
}
