package com.obvevel.commerce.ui.chat.service

import com.obvevel.commerce.ui.chat.connect.ChatConnection

/**
 * Posted by ChatService's reconnect task: connects again if the connection was lost.
 */
object ReconnectRunnable : Runnable {
    override fun run() {
        ChatConnection.instance.connect()
    }
}
