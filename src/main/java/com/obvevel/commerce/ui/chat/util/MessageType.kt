package com.obvevel.commerce.ui.chat.util

/**
 * The kinds of chat message body, named as they appear in a body's msgType.
 */
enum class MessageType {
    text,
    product,
    order,
    notification
}
