package com.obvevel.commerce.ui.chat.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.obvevel.commerce.appstate.AppState
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.ui.chat.connect.ChatConnection
import timber.log.Timber
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ChatService : Service() {

    /**
     * Starts and stops the service
     */
    companion object {
        /**
         * Date(0) means no reconnect attempt is recorded; ReconnectTask sets it and stop() resets
         * it.
         */
        var lastAttempt: Date = Date(0)

        /**
         * Start service after a delay of one second if the user is registered or a seller
         *
         * @param context context used to start the service
         */
        fun startServiceDelayed(context: Context) {

            val userStatus = AppState.getUserStatus()
            // Only REGISTERED and SELLER users schedule a start; any other status only logs.
            if (userStatus == "REGISTERED" || userStatus == "SELLER") {
                Timber.e("Starting Service : " + lastAttempt)
                val installer = Handler(Looper.getMainLooper())
                // The posted task runs on the main thread 1000 ms later.
                val threshold = Date(System.currentTimeMillis() - 15000)
                // No start while a reconnect was attempted within the last 15 s.
                installer.postDelayed({
                    if (lastAttempt.before(threshold)) {
                        context.startService(Intent(context, ChatService::class.java))
                    }
                }, 1000)
            } else {
                Timber.e("Not a confirmed user")
            }

        }

        /**
         * Stop or destroy service
         *
         * @param context context of the activity/class
         */
        fun stopService(context: Context) {
            context.stopService(Intent(SolvApplication.getInstance(), ChatService::class.java))
        }
    }

    private val binder = LocalBinder()
    @Volatile
    private var running = false
    private var handler: Handler? = null
    private var reconnectTimer: Timer? = null
    private var connectThread: Thread? = null

    private val reconnectTask = ReconnectTask(this)

    internal class ReconnectTask(private val service: ChatService) : TimerTask() {

        // Runs on the Timer thread, so the reconnect is posted to the handler; when the app is in
        // the background the service is stopped instead.
        override fun run() {
            lastAttempt = Date()

            val foreground = SolvApplication.getInstance().isInForeground()
            Timber.e("Trying to reconnect : $foreground")
            if (foreground) {
                // handler is null after stop(), so this post is then dropped.
                service.handler?.post(ReconnectRunnable)
            } else {
                Timber.e("App not in Foreground")
                ChatService.stopService(service)
            }
        }
    }

    /**
     * Return the binder of this service
     *
     * @param intent intent passed on bind
     * @return [IBinder] of this service
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Start the connection thread and stop the service if the app is not in the foreground
     *
     * @param intent intent that started service
     * @param flags flags
     * @param startId id of this start request
     * @return [START_STICKY]
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.e("inside onStartCommand")
        start()
        // START_STICKY lets the system recreate the service after a kill and call onStartCommand
        // again, possibly with a null intent, which is unused here.
        return START_STICKY
    }

    /**
     * Destroy and clean up service resources
     */
    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    private fun start() {

        Timber.e("inside service start()")

        // Repeated start commands create no second connection thread; a new thread is made only
        // when the old one is missing or finished.
        if (!running) {
            running = true

            if (connectThread == null || !connectThread!!.isAlive) {
                // The thread connects, then runs the looper that handler posts to, with the
                // reconnect task on a timer.
                connectThread = Thread {
                    Looper.prepare()
                    val looperHandler = Handler(Looper.myLooper()!!)
                    ChatConnection.instance.connect()
                    synchronized(this@ChatService) {
                        if (!running) {
                            ChatConnection.instance.disconnect()
                            return@Thread
                        }
                        handler = looperHandler
                        reconnectTimer = Timer().apply { schedule(reconnectTask, 15000, 15000) }
                    }
                    Looper.loop()
                }
                connectThread!!.start()

            }
        }
        // This check runs on every start, even when the service is already running.
        if (!SolvApplication.getInstance().isInForeground()) {
            Timber.e("App not in Foreground! Stopping Service")
            Handler(Looper.getMainLooper()).post { stopSelf() }
        }
    }

    private fun stop() {
        Timber.e("inside service stop()")

        synchronized(this) {
            running = false

            // A cancelled Timer cannot be reused, so the reference is cleared.
            reconnectTimer?.cancel()
            reconnectTimer = null

            // The post goes through the old handler before the reference is cleared.
            handler?.post {
                ChatConnection.instance.disconnect()
                Looper.myLooper()?.quit()
            }

            handler = null
            lastAttempt = Date(0)
        }
    }


    /**
     * Binder returned to clients that bind to [ChatService]
     */
    inner class LocalBinder : Binder()
}
