/*
 * Keeps one shared chat session over HTTP long polling. connect runs the sign-in exchange on the
 * caller's thread and publishes sid only after presence succeeds; then a daemon thread posts empty
 * bodies in a loop and hands each answer to receive, which appends parsed messages. Every body
 * takes the next rid, so connect and body are synchronized on the instance. Clearing sid, whether
 * by disconnect or by a failed poll, ends that session's loop and lets a later connect open a new
 * one.
 */
package com.obvevel.commerce.ui.chat.connect

import android.util.Base64
import java.io.IOException
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.chat.ChatHistory
import com.obvevel.commerce.api.model.chat.XMLPullParserHandler
import com.obvevel.commerce.appstate.AppState
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.chat.util.ChatParseData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The app's XMPP connection to the chat server, carried over BOSH (XEP-0124/0206): the user signs
 * in with SASL PLAIN (user id and access token), binds a resource and sends presence; one request
 * is then always held open by the server, and each answer brings the messages that arrived.
 */
class ChatConnection {

    /**
     * The read timeout is the wait plus 10 seconds, 40 s here, so a poll held for the full wait
     * answers before OkHttp gives up.
     */
    private val client = OkHttpClient.Builder().readTimeout(WAIT_SECONDS + 10L, TimeUnit.SECONDS).build()
    private val parser = XMLPullParserHandler()

    /**
     * Null means no session; isConnected stays false through the handshake. Volatile because the
     * poll thread and callers read it without a lock.
     */
    @Volatile
    private var sid: String? = null
    /**
     * Each body must carry the previous request id plus one, so it is read and incremented only
     * inside synchronized code.
     */
    private var rid = 0L
    private var pollThread: Thread? = null

    /** Messages received on this connection, oldest first. */
    val messages = CopyOnWriteArrayList<ChatHistory>()

    val isConnected: Boolean
        get() = sid != null

    /**
     * Opens the session unless one is open; a failure leaves the connection closed, for the next
     * reconnect to try again.
     */
    @Synchronized
    fun connect() {
        if (sid != null) return
        try {
            // A random start below 2^40 leaves room to count up; with a start of 1000, the session
            // request goes out as 1000 and the auth body as 1001.
            rid = Random.nextLong(1, 1L shl 40)
            val created = post("<body rid='${rid++}' to='$DOMAIN' wait='$WAIT_SECONDS' hold='1' ver='1.6' " +
                    "xmpp:version='1.0' xmlns='$BOSH_NS' xmlns:xmpp='$XBOSH_NS'/>")
            // If the answer holds no sid, connect returns with no session open.
            val session = SID.find(created)?.groupValues?.get(1) ?: return
            // SASL PLAIN message: an empty authorization id, then the user id and the token, each
            // preceded by a NUL character.
            val credentials = "\u0000${AppState.userId()}\u0000${Pref.getAccessToken()}"
            val auth = post(body(session, "<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>" +
                    Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP) + "</auth>"))
            // Any answer without a success element counts as refused, and the half-open session is
            // terminated.
            if (!auth.contains("<success")) {
                Timber.e("Chat sign-in refused")
                post(body(session, "", "type='terminate'"))
                return
            }
            // After SASL success the stream restarts, then the resource is bound, then presence is
            // sent, in that order.
            post(body(session, "", "xmpp:restart='true' xmlns:xmpp='$XBOSH_NS'"))
            post(body(session, "<iq type='set' id='bind_1'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></iq>"))
            // Messages that arrive with the presence answer are kept as well.
            receive(post(body(session, "<presence/>")))
            sid = session
            // The session id is passed by value, so the loop only runs while that same session is
            // current.
            pollThread = Thread { poll(session) }.apply { isDaemon = true; start() }
        } catch (e: Exception) {
            Timber.e(e, "Chat connection failed")
        }
    }

    /**
     * Ends the session; calling it again, or without a session, does nothing.
     */
    fun disconnect() {
        val session: String
        // Clearing sid under the lock lets one caller through; later or concurrent calls return
        // here.
        synchronized(this) {
            session = sid ?: return
            sid = null
        }
        pollThread?.interrupt()
        // The terminate request runs on its own thread, so the caller does not wait on the
        // network.
        Thread {
            try {
                post(body(session, "<presence type='unavailable'/>", "type='terminate'"))
            } catch (e: Exception) {
                Timber.e(e, "Chat disconnect failed")
            }
        }.start()
    }

    private fun poll(session: String) {
        while (sid == session) {
            try {
                val response = post(body(session, ""))
                // A terminate body from the server is handled like a failed request.
                if (Regex("<body[^>]*type=['\"]terminate['\"]").containsMatchIn(response)) {
                    throw IOException("Chat session ended by server")
                }
                receive(response)
            } catch (e: Exception) {
                Timber.e(e, "Chat connection lost")
                synchronized(this) {
                    // sid is cleared only if it still names this session, leaving any newer one
                    // alone; the loop then stops at its next check.
                    if (sid == session) sid = null
                }
            }
        }
    }

    private fun receive(response: String) {
        // Non-greedy matching across line breaks cuts each message element out separately; two
        // messages in one body give two matches.
        for (match in MESSAGE.findAll(response)) {
            val history = parser.parseChatInboxItem(match.value.byteInputStream())
            // A body that is not a JSON object becomes plain text with the whole body as content.
            history.parseData = ChatParseData.from(history.messageBody)
            messages.add(history)
        }
    }

    /**
     * Synchronized because the poll thread, connect and the disconnect thread may build bodies at
     * the same time and each needs its own rid.
     */
    @Synchronized
    private fun body(session: String, payload: String, attributes: String = ""): String =
        "<body rid='${rid++}' sid='$session' xmlns='$BOSH_NS' $attributes>$payload</body>"

    private fun post(xml: String): String {
        val request = Request.Builder()
            .url(ServerSetting.url(BOSH_URL))
            .post(xml.toRequestBody("text/xml; charset=utf-8".toMediaType()))
            .build()
        // use closes the response on both return and throw; a null body reads as an empty string,
        // which receive treats as no messages.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Chat server answered HTTP ${response.code}")
            return response.body?.string() ?: ""
        }
    }

    companion object {
        private const val BOSH_URL = "https://chat.example/http-bind"
        private const val DOMAIN = "chat.example"
        private const val BOSH_NS = "http://jabber.org/protocol/httpbind"
        private const val XBOSH_NS = "urn:xmpp:xbosh"
        private const val WAIT_SECONDS = 30
        private val SID = Regex("sid=['\"]([^'\"]+)['\"]")
        private val MESSAGE = Regex("<message[\\s>].*?</message>", RegexOption.DOT_MATCHES_ALL)

        /**
         * One connection shared across the app; ReconnectRunnable connects through it.
         */
        @JvmField
        val instance = ChatConnection()
    }
}
