package com.moengage.integrationverifier.internal

import android.content.Context

internal object InjectionUtils {

    fun getRepository(context: Context): VerificationRepository = VerificationRepository(context)
}

/**
 * Whether this device is registered as a test device. MoEngage's verification server is not
 * rebuilt (see stubs/moengage), so the registration is kept on the device.
 */
internal class VerificationRepository(context: Context) {

    private val prefs = context.getSharedPreferences("moe_integration_verification", Context.MODE_PRIVATE)

    fun isRegistered(): Boolean = prefs.getBoolean("registered", false)

    fun setRegistered(registered: Boolean): Boolean =
        prefs.edit().putBoolean("registered", registered).commit()
}
