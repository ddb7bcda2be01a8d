/*
 * Holds one chat inbox entry as mutable fields with defaults, so a parser can create it empty and
 * fill in only what it finds; it is Serializable through java.io.
 */
package com.obvevel.commerce.api.model.chat

import com.obvevel.commerce.ui.chat.util.ChatParseData
import java.io.Serializable
import java.util.Date

data class ChatHistory(
    var isLast: Boolean = false,
    var from: String = "",
    var to: String = "",
    var unreadCount: Int = 0,
    var messageBody: String? = "",
    var logoId: String = "",
    var id: String? = null,
    var stanzaId: String? = null,
    var markableId: String? = null,
    var name: String = "",
    var sentDate: Date = Date(),
    var parseData: ChatParseData = ChatParseData(),
    var isLive: Boolean = false
) : Serializable {

    /**
     * Prints only the addresses, unread count and body, and leaves out the ids, date, name, flags
     * and parse data.
     */
    override fun toString(): String {
        val result = StringBuilder()
        result.append("from:").append(from)
            .append("\nto:").append(to)
            .append("\nunreadMessage:").append(unreadCount)
            .append("\nmessageBody:").append(messageBody)

        return result.toString()
    }
}
