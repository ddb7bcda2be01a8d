package com.obvevel.commerce.ui.chat.stanza

import org.jivesoftware.smack.packet.IQ

/**
 * The chat list query that ChatListProvider reads from the server's answer.
 */
class ChatListIQ : IQ(ELEMENT, NAMESPACE) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.setEmptyElement()
        return xml
    }

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "jabber:iq:chatlist"
    }
}
