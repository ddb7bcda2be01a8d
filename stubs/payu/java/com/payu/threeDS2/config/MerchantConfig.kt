// Stand-in for the PayU 3DS2 SDK's com.payu.threeDS2.config.MerchantConfig (not served): the
// merchant and transaction the 3DS2 flow runs for, read by its analytics.
package com.payu.threeDS2.config

object MerchantConfig {
    @JvmField
    var merchantKey: String? = null

    @JvmField
    var transactionId: String? = null

    @JvmField
    var referenceId: String? = null
}
