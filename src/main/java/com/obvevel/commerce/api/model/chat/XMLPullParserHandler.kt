/*
 * Turns one chat message stanza read from a stream into a ChatHistory in a single pass of an XML
 * pull parser. Start tags fill fields as they appear: a chat-type message gives the addresses and
 * markable id, a result element gives the unread count and id, and a delay stamp gives the sent
 * date. The body end tag stores the text collected for it. Parser errors are logged and end
 * parsing, so callers always get a ChatHistory that keeps defaults for anything not reached.
 */
package com.obvevel.commerce.api.model.chat

import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class XMLPullParserHandler {
    /**
     * Group 1 takes the leading date-time up to the seconds field, and group 2 takes whatever
     * follows, such as fractional seconds or a zone suffix, which is dropped. A stamp that does
     * not start with this shape gives no match.
     */
    val pattern = Regex("^(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(.*)")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

    init {
        // The kept part has no zone, so it is read as UTC, and any offset left in group 2 is not
        // applied.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Suppress("TooGenericExceptionCaught")
    fun parseChatInboxItem(inputStream: InputStream): ChatHistory {
        val chatHistory = ChatHistory()
        var pullParser: XmlPullParser? = null

        @Suppress("TooGenericExceptionCaught")
        try {
            val parserFactory = XmlPullParserFactory.newInstance()
            parserFactory.isNamespaceAware = true
            pullParser = parserFactory.newPullParser()
            // A null encoding lets the parser detect the encoding itself.
            pullParser?.setInput(inputStream, null)
        } catch (ex: XmlPullParserException) {
            Timber.e(ex)
            return chatHistory
        } catch (ex: IOException) {
            Timber.e(ex)
            return chatHistory
        }

        var event: Int
        var name: String? = null
        var contentNS: String? = null

        if (pullParser != null) {
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            try {
                event = pullParser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    // Text events have no name, so only tag events reach the name switches below.
                    name = pullParser.name
                    // End tags have no text, so contentNS keeps the last text seen. At the body
                    // end tag it holds the body text, or empty text if the body is empty.
                    pullParser.text?.let {
                        contentNS = pullParser.text
                    }
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            if (name != null) {
                                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                                when (name) {
                                    "message" -> {
                                        // Any other message type leaves to, from and markableId at
                                        // their defaults.
                                        if (pullParser.getAttributeValue(null, "type") == "chat") {
                                            chatHistory.to = pullParser.getAttributeValue(null, "to")
                                            chatHistory.from =
                                                pullParser.getAttributeValue(null, "from")
                                            chatHistory.markableId =
                                                pullParser.getAttributeValue(null, "id")
                                        } else
                                            Timber.e("Not chat")
                                    }

                                    "result" -> {
                                        pullParser.getAttributeValue(null, "unread")?.let {
                                            // The unread count and id change only when their
                                            // attribute is present.
                                            chatHistory.unreadCount = it.toInt()
                                        }
                                        pullParser.getAttributeValue(null, "id")?.let {
                                            chatHistory.id = it
                                        }
                                    }

                                    "delay" -> {
                                        val timestamp = pullParser.getAttributeValue(null, "stamp")
                                        timestamp?.let { dateStamp ->
                                            try {
                                                val matchResult = pattern.find(dateStamp)
                                                matchResult?.let {
                                                    // Only the part up to the seconds is parsed, so a
                                                    // stamp with ".123Z" after the seconds is read from
                                                    // the part before the dot.
                                                    it.groups[1]?.value?.let { date ->
                                                        val sentDate = dateFormat.parse(date) ?: Date()
                                                        chatHistory.sentDate = sentDate
                                                    }
                                                }
                                            } catch (exc: Exception) {
                                                // A failed parse is logged, and sentDate keeps its
                                                // default, which is the time the ChatHistory was
                                                // created.
                                                Timber.i(
                                                    exc,
                                                    "Date parse exception $dateStamp"
                                                )
                                            }
                                        }
                                    }

                                    "body" -> {
                                        // Without this reset, text seen before the body start tag,
                                        // such as whitespace between tags, would become the body
                                        // of an empty element.
                                        contentNS = ""
                                    }

                                    "markable" -> {
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }

                        XmlPullParser.END_TAG -> {

                            if (name != null) {
                                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                                when (name) {
                                    "message" -> {
                                        // DO NOTHING
                                    }

                                    "body" -> {
                                        // Only the last text event inside body is kept, so body
                                        // text split around a child element keeps just its final
                                        // part.
                                        chatHistory.messageBody = contentNS
                                    }

                                    "result" -> {
                                        // DO NOTHING
                                    }

                                    else -> {
                                        Timber.e("Do Nothing")
                                    }
                                }
                            } else {
                                Timber.e("Do Nothing")
                            }
                        }

                        else -> {
                            when (event) {
                                XmlPullParser.TEXT -> {
                                    //DO NOTHING
                                }

                                else -> {
                                    Timber.e("Do Nothing")
                                }
                            }
                        }
                    }
                    // Advancing here drives the loop, and reaching END_DOCUMENT ends it.
                    event = pullParser.next()
                }
            } catch (ex: XmlPullParserException) {
                // A malformed document stops the loop here, and fields set before the error stay
                // in the returned ChatHistory.
                Timber.e(ex)
            } catch (ex: IOException) {
                Timber.e(ex)
            }
        }
        return chatHistory
    }
}
