package com.obvevel.commerce.api.model.config

import ch.qos.logback.core.joran.conditional.f
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.view.SolvProductCardGridView

data class AppConfig(
    @SerializedName("metadata")
    val metadata: Metadata? = Metadata(),

    @SerializedName("features")
    val features: Features? = Features(),

    @SerializedName("update")
    val update: UpdateConfig?,

    @SerializedName("config")
    val config: Config? = Config(),

    @SerializedName("notice")
    val notice: Notice? = null
) {
    companion object {

        /**
         * Null until the first non-null save; only saveAppConfig can write it.
         */
        var sharedInstance: AppConfig? = null
            private set

        /**
         * With no saved config or no features, filtering counts as enabled.
         */
        fun getFilterStatus(): Boolean {
            return sharedInstance?.features?.filterStatus ?: true
        }
        fun getProductCardType(): String {
            // Falls back to the medium grid card when no type was saved.
            return sharedInstance?.features?.productCardType ?: SolvProductCardGridView.CardSize.MEDIUM.cardType
        }

        fun saveAppConfig(config: AppConfig?) {
            // A null config keeps the earlier instance and leaves the global flags untouched.
            config?.let {
                sharedInstance = it
            }
            // Copy the feature toggles into the global flag holder
            config?.features?.let {
                f.a_4 = it.couponsEnabled
                f.b_3 = it.payLaterEnabled
                f.c_3 = it.loanEnabled
                f.d_3 = it.isPayLaterActivationEnabled
                f.e = it.isReferralEnabled
                f.f_3 = it.isEInvoiceEnabled
                f.g = it.isCreditNoteEnabled
                f.h = it.isMultiUserEnabled
                f.i_3 = it.isSellerOnboardingEnabled
                f.j = it.isPayLaterCouponsEnabled
            }
        }

        val customerSupportPhoneNumber: String?
            get() = sharedInstance?.features?.supportPhoneNumber
    }
}
