package com.payu.payuanalytics.analytics.network

import io.ktor.client.f
import io.ktor.client.features.logging.i

/**
 * Setup block for the client that applies LoggingConfigurator to i.e.
 */
object LoggingFeatureInstaller : (f) -> Unit {
    override fun invoke(feature: f) {
        feature.b(i.e, LoggingConfigurator)
    }
}
