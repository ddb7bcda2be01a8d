/*
 * Sends every Ktor client log event, at the most verbose level, to the Ktor default logger once
 * the client's Logging feature is installed with it.
 */
package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging

/**
 * Configuration block applied to Logging by LoggingFeatureInstaller.
 */
object LoggingConfigurator : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.logger = Logger.DEFAULT
        config.level = LogLevel.ALL
    }

}
