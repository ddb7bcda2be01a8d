package com.obvevel.commerce.ui.chat.util

import java.io.Serializable
import org.json.JSONObject

/**
 * What a chat message body says: its kind and content. A body that is not a JSON object is plain
 * text.
 */
class ChatParseData(
    var msgType: MessageType = MessageType.text,
    var msgContent: String? = null
) : Serializable {

    companion object {
        fun from(body: String?): ChatParseData {
            val json = try {
                JSONObject(body ?: "")
            } catch (e: Exception) {
                return ChatParseData(MessageType.text, body)
            }
            val type = MessageType.values().firstOrNull { it.name == json.optString("msgType") }
                ?: MessageType.text
            return ChatParseData(type, json.opt("msgContent")?.toString())
        }
    }
}
