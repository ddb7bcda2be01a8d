/*
 * Models the app configuration that Gson reads from JSON, and keeps the most recently saved
 * instance in a process-wide companion field. saveAppConfig must run first, because until then
 * every getter returns its fallback value; it also pushes the feature flags into FeatureToggles.
 */
package com.obvevel.commerce.api.model.config

import ch.qos.logback.core.joran.conditional.FeatureToggles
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
         * Only saveAppConfig can assign this field, and only with a non-null value, so once it is
         * set it never goes back to null.
         */
        var sharedInstance: AppConfig? = null
            private set

        fun getFilterStatus(): Boolean {
            // Returns true when no config has been saved or the flag is absent.
            return sharedInstance?.features?.filterStatus ?: true
        }
        fun getProductCardType(): String {
            return sharedInstance?.features?.productCardType ?: SolvProductCardGridView.CardSize.MEDIUM.cardType
        }

        fun saveAppConfig(config: AppConfig?) {
            // A null config leaves both the stored instance and the toggles unchanged.
            config?.let {
                sharedInstance = it
            }
            // Copy the feature toggles into the global flag holder
            config?.features?.let {
                FeatureToggles.a_4 = it.couponsEnabled
                FeatureToggles.b_3 = it.payLaterEnabled
                FeatureToggles.c_3 = it.loanEnabled
                FeatureToggles.d_3 = it.isPayLaterActivationEnabled
                FeatureToggles.e = it.isReferralEnabled
                FeatureToggles.f_3 = it.isEInvoiceEnabled
                FeatureToggles.g = it.isCreditNoteEnabled
                FeatureToggles.h = it.isMultiUserEnabled
                FeatureToggles.i_3 = it.isSellerOnboardingEnabled
                FeatureToggles.j = it.isPayLaterCouponsEnabled
            }
        }

        val customerSupportPhoneNumber: String?
            get() = sharedInstance?.features?.supportPhoneNumber
    }
}
