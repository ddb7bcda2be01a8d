package com.obvevel.commerce.base

import android.app.Application
import android.content.Context
import com.obvevel.commerce.ui.chat.service.ChatService
import com.obvevel.commerce.ui.chat.service.SvLifecycleObserver
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application. It keeps the app-wide context for the rest of the code and owns the root of
 * the dependency graph: Hilt's runtime (ActivityComponentManager and the rest) reaches the graph
 * through generatedComponent(), which builds SingletonCImpl on first use.
 */
class SolvApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager { SingletonCImpl(this) }

    private var lifecycleObserver: SvLifecycleObserver? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        context = applicationContext
        // AnalyticsTracker reads the launch counter from App Center's storage on every event; the
        // splash only writes it on the first launches.
        SharedPreferencesManager.initialize(this)
        // The observer follows the process lifecycle: it stops the chat service when the app
        // leaves the foreground and tells ChatService whether a reconnect is wanted.
        lifecycleObserver = SvLifecycleObserver()
        ChatService.startServiceDelayed(this)
    }

    fun isInForeground(): Boolean = lifecycleObserver?.inForeground ?: false

    companion object {
        @JvmStatic
        lateinit var appContext: Context

        @get:JvmName("instance")
        lateinit var instance: SolvApplication

        /**
         * Null until the application is created.
         */
        var context: Context? = null

        val app: SolvApplication
            get() = instance

        @JvmStatic
        fun getInstance(): SolvApplication = instance
    }
}
