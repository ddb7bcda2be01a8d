package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.a
import io.ktor.client.features.logging.d
import io.ktor.client.features.logging.i

/**
 * Configuration block applied to i.e by LoggingFeatureInstaller.
 */
object LoggingConfigurator : (i.b) -> Unit {
    override fun invoke(config: i.b) {
        config.b = d()
        config.c = a.ALL
    }

}
