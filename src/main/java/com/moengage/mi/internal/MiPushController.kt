/*
 * Decides whether Mi Push registration may run and performs it, and on the main thread tells
 * registered listeners about messages not sent by MoEngage. initMiPushIfRequired queues a task
 * that checks canRegisterForPush and then calls initialiseMiPush, which registers only in the
 * app's main process. scheduleTokenRegistrationRetry re-runs initMiPushIfRequired after the
 * configured interval, using a single-thread scheduler held in this object. The object registers
 * itself as an app background listener and shuts that scheduler down when the app goes to
 * background, which drops any pending retry.
 */
package com.moengage.mi.internal

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import ch.qos.logback.core.net.ssl.f
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.mi.MoEMiPushHelper
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.h
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Controller to initialise Mi Push, schedule token registration retries and notify listeners
 * of non-MoEngage messages.
 */
internal object MiPushController : AppBackgroundListener {

    /**
     * Logging tag
     */
    private const val tag = "${MODULE_TAG}MiPushController"

    /**
     * Scheduler
     *
     * Used for scheduling tasks
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * Runs once, when the object is first accessed, so onAppBackground can only fire after some
     * member of this object has been used.
     */
    init {
        MoECallbacks.getInstance()
            .addAppBackgroundListener(this)
    }

    /**
     * Returns whether the app can register for Mi Push.
     *
     * Registration is skipped if push is opted out, the device is not a Xiaomi device,
     * registration is disabled in the config or the module cannot be enabled.
     *
     * @param context
     * @return
     */
    internal fun canRegisterForPush(context: Context): Boolean {
        // Each failed check returns false at once. The reflective Mi UI version lookup and the
        // remote config are only consulted when the opt-out, manufacturer and registration-flag
        // checks all pass.
        if (Injection.getRepository(context).isPushNotificationOptedOut) {
            return false
        }

        if (!f.g("Xiaomi", MoEUtils.deviceManufacturer())) {
            return false
        }

        if (!SdkConfig.getConfig().push.miPush.isRegistrationEnabled) {
            return false
        }

        // The version is null when the reflective lookup fails. It is passed to canEnableModule,
        // which also needs remote config to enable Mi Push and needs both appId and appKey to be
        // non-empty.
        val miUiVersion = getMiUiVersion()
        Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miUiVersion")

        return MiPushEvaluator().canEnableModule(
            miUiVersion,
            SdkConfig.getConfig(),
            RConfigManager.getConfig().isMiPushEnabled
        )
    }

    /**
     * Initialise MiPush
     *
     * Registers for Mi Push when running in the app's main process.
     *
     * @param context : [Context] to be used for initialising Mi Push
     */
    internal fun initialiseMiPush(context: Context) {
        try {
            Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
            // shouldInit is true only when this code runs in the process whose name equals the
            // package name. In every other process the method returns here without registering.
            if (!shouldInit(context)) {
                Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }

            Logger.v("$tag initialiseMiPush() : Will register for Mi Push")
            // Uses the application context and the appId and appKey from the Mi Push config, the
            // same values canEnableModule requires to be non-empty.
            MiPushClient.registerPush(
                context.applicationContext,
                SdkConfig.getConfig().push.miPush.appId,
                SdkConfig.getConfig().push.miPush.appKey
            )

        } catch (exception: Exception) {
            Logger.e("$tag initialiseMiPush() : Exception: ", exception)
        }
    }

    private fun shouldInit(context: Context): Boolean {
        // Finds the running-process entry with this process's pid and compares that entry's name
        // with the package name.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        val mainProcessName = context.packageName // 主进程名
        val myPid = Process.myPid()
        for (info in processes) {
            if (info.pid == myPid
                && f.g(mainProcessName, info.processName)
            ) {
                return true
            }
        }
        // Also reached when no entry carries this pid.
        return false
    }

    /**
     * Get Mi UI Version using system properties
     *
     * @return String representing Mi UI version, returns null in case getting the value fails for
     * any reason
     */
    @SuppressLint("PrivateApi")
    internal fun getMiUiVersion(): String? {
        return try {
            // SystemProperties is a hidden class, so it is loaded and its get(String) is called by
            // reflection. A null classloader yields null.
            val classLoader = MiPushController::class.java.classLoader
            classLoader?.run {
                val systemProperties = loadClass("android.os.SystemProperties")
                val method = systemProperties.getDeclaredMethod("get", String::class.java)
                // Reads the ro.miui.ui.version.code property and casts the result to String. Any
                // reflection or cast failure is caught and becomes null.
                method.invoke(systemProperties, "ro.miui.ui.version.code") as String
            }
        } catch (exception: Exception) {
            Logger.e("$tag getMiUiVersion() : MiUI version not found.")
            null
        }
    }

    fun initMiPushIfRequired(context: Context) {
        Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
        // Wraps the checks and the registration in an SDKTask tagged MI_PUSH_INIT and hands it to
        // TaskManager. execute returns the default taskResult whether or not registration
        // happened.
        val work = object : SDKTask(context) {
            override val taskTag: String
                get() = "MI_PUSH_INIT"

            override fun execute(): TaskResult {
                if (canRegisterForPush(context)) {
                    initialiseMiPush(context)
                }
                return taskResult
            }

            override fun isSynchronous(): Boolean {
                return false
            }
        }
        TaskManager.getInstance().execute(work)
    }

    internal fun notifyNonMoEngageMessage(
        context: Context,
        message: h,
        notifyType: NotifyType
    ) {
        // All listener callbacks are posted to the main looper. Each listener call has its own
        // try/catch, so one failing listener does not stop the rest. The outer catch covers
        // failures while fetching the listener list.
        Handler(Looper.getMainLooper()).post {
            try {
                when (notifyType) {
                    NotifyType.NOTIFICATION_CLICK -> {
                        for (listener in MoEMiPushHelper.getInstance().getEventListener()) {
                            try {
                                listener.onNonMoEngageNotificationClicked(context, message)
                            } catch (e: Exception) {
                                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }

                    NotifyType.PASS_THROUGH_MESSAGE -> {
                        for (listener in MoEMiPushHelper.getInstance().getEventListener()) {
                            try {
                                listener.onNonMoEngagePassThroughMessage(context, message)
                            } catch (e: Exception) {
                                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
            }
        }
    }

    /**
     * shutdownNow cancels any pending retry. The next scheduleTokenRegistrationRetry creates a
     * fresh scheduler because it checks isShutdown.
     */
    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            if (scheduler?.isShutdown == false) {
                scheduler?.shutdownNow()
            }
        } catch (exception: Exception) {
            Logger.e("$tag goingToBackground() : ", exception)
        }
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // Retries are scheduled only while the app is in the foreground, which pairs with
            // onAppBackground cancelling them.
            if (!MoEngage.isAppForeground()) return
            Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
            // A missing or shut-down scheduler is replaced with a new single-thread one. A live
            // one is reused, so several retries can be queued on it.
            if (scheduler == null || (scheduler?.isShutdown == true)) {
                scheduler = Executors.newScheduledThreadPool(1)
            }
            val runnable = Runnable {
                initMiPushIfRequired(context)
            }
            // The delay is tokenRetryInterval from the push config, in seconds. For example, 20
            // gives one initMiPushIfRequired run 20 seconds later. The retry does not repeat by
            // itself.
            scheduler?.schedule(runnable, SdkConfig.getConfig().push.tokenRetryInterval.toLong(), TimeUnit.SECONDS)
        } catch (exception: Exception) {
            Logger.e("$tag scheduleTokenRegistrationRetry() : ", exception)
        }
    }
}
