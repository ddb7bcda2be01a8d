package com.moengage.mi.internal

import ch.qos.logback.core.net.ssl.f
import com.moengage.core.SdkConfig
import com.moengage.core.internal.utils.MoEUtils

/**
 * Evaluation functions for the Mi Push module.
 */
internal class MiPushEvaluator {

    /**
     * Returns if we can enable the module.
     *
     * @param miUiVersion [String] containing Mi UI version
     * @param sdkConfig [SdkConfig] SdkConfig
     * @param isMiPushEnabled [Boolean] status of Mi push enabled via remote config.
     * @return [Boolean] if we can enable module or not.
     */
    fun canEnableModule(
        miUiVersion: String?,
        sdkConfig: SdkConfig,
        isMiPushEnabled: Boolean
    ): Boolean {
        // All four must hold. A null MiUI version comes from a failed property read in
        // getMiUiVersion.
        return !MoEUtils.isEmptyString(miUiVersion)
                && isMiPushEnabled
                && !MoEUtils.isEmptyString(sdkConfig.push.miPush.appId)
                && !MoEUtils.isEmptyString(sdkConfig.push.miPush.appKey)
    }

    /**
     * Returns if we can send token to server or not.
     *
     * @param savedToken [String] containing already saved token
     * @param currentToken [String] containing new token
     * @return [Boolean] whether we can send token to server or not.
     */
    fun shouldSendTokenToServer(savedToken: String, currentToken: String): Boolean {
        // With no saved token, any new token is sent. Otherwise the result depends on the check
        // against the saved token.
        return if (!MoEUtils.isEmptyString(savedToken)) {
            !f.g(
                savedToken,
                currentToken
            )
        } else true
    }
}
