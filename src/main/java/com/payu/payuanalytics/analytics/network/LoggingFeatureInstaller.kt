package com.payu.payuanalytics.analytics.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.logging.Logging

/**
 * Setup block for the client that applies LoggingConfigurator to Logging.
 */
object LoggingFeatureInstaller : (HttpClientConfig<*>) -> Unit {
    override fun invoke(feature: HttpClientConfig<*>) {
        feature.install(Logging, LoggingConfigurator)
    }
}
