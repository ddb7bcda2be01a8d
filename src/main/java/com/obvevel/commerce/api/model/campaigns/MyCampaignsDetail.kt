/*
 * Holds one campaign record as read from JSON and passed between Android components as a
 * Parcelable, and turns its status fields into a display label. getCampaignStaus checks
 * campaignStatus first, then optInStatus, then offerLiveStatus. Only when none of these settles
 * the label does it call getState, which checks a start date against DateUtils2. In that case it
 * builds a countdown text in the user's preferred language. The equals, hashCode and toString
 * overrides each cover every constructor property, in declaration order.
 */
package com.obvevel.commerce.api.model.campaigns

import android.content.res.Configuration
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.utils.DateUtils2
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Each property is filled from the JSON key named in its SerializedName annotation, and Parcelize
 * writes and reads the same primary-constructor properties when the object is parcelled.
 */
@Parcelize
data class MyCampaignsDetail(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("webBannerKey")
    var webBannerKey: String? = null,
    @SerializedName("mobileBannerKey")
    var mobileBannerKey: String? = null,
    @SerializedName("termsAndConditionUrl")
    var termsAndConditionUrl: String? = null,
    @SerializedName("states")
    var states: List<String>? = null,
    @SerializedName("category")
    var category: List<Category>? = null,
    @SerializedName("offerType")
    var offerType: String? = null,
    @SerializedName("offerOn")
    var offerOn: String? = null,
    @SerializedName("offerValue")
    var offerValue: Double? = null,
    @SerializedName("maxOfferLimit")
    var maxOfferLimit: Double? = null,
    @SerializedName("minOfferLimit")
    var minOfferLimit: Double? = null,
    @SerializedName("optInStartDate")
    var optInStartDate: String? = null,
    @SerializedName("optInEndDate")
    var optInEndDate: String? = null,
    @SerializedName("offerLiveStartDate")
    var offerLiveStartDate: String? = null,
    @SerializedName("offerLiveEndDate")
    var offerLiveEndDate: String? = null,
    @SerializedName("campaignStatus")
    var campaignStatus: String? = null,
    @SerializedName("offerLiveStatus")
    var offerLiveStatus: Boolean? = false,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("updatedBy")
    var updatedBy: String? = null,
    @SerializedName("updatedDate")
    var updatedDate: String? = null,
    @SerializedName("optInVarientCount")
    var optInVarientCount: Int? = 0,
    @SerializedName("optInStatus")
    val optInStatus: String? = null,
    @SerializedName("totalOrders")
    var totalOrders: Int? = 0,

    @SerializedName("totalSales")
    var totalSales: Double? = 0.0,

    @SerializedName("totalSellers")
    var totalSellers: Int? = 0,
) : Parcelable
{
    // Returns the literal "Live" when DateUtils2.millisUntilIso gives a negative value for the
    // date. Otherwise it returns the localized campaigns_start_in text followed by a space and
    // DateUtils2.formatIsoRemaining of the same date.
    private fun getState(date: String) : String{
        val duration = DateUtils2.millisUntilIso(date)
        return if(duration < 0L){
            "Live"
        }else{
            val diff = DateUtils2.formatIsoRemaining(date)
            // Resolve the string in the user's preferred language
            val appContext = SolvApplication.appContext
            val ctx = if (appContext != null) {
                // The Locale comes from passing Pref.getPreferredLanguage() to p.h, so the label
                // follows the preference held in Pref rather than the device language.
                val locale: Locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                // The current configuration is copied first, so that setting the locale on it
                // leaves the application's own resources configuration unchanged.
                val config = Configuration(appContext.resources.configuration)
                config.setLocale(locale)
                // createConfigurationContext returns a separate context whose resources resolve
                // strings in the chosen locale, while appContext itself keeps its original
                // settings.
                appContext.createConfigurationContext(config)
            } else {
                null
            }
            // When SolvApplication.appContext is null, ctx is null and the prefix becomes "". For
            // example, a remaining text of "2d 3h" then yields " 2d 3h", with only a leading space
            // before it.
            return "${ctx?.resources?.getString(R.string.campaigns_start_in) ?: ""} $diff"
        }
    }


    // Returns "Live", "Paused", "Stopped", "Expired", a countdown label from getState, or "" for
    // any campaignStatus or optInStatus value not matched below. isOptIn only picks which start
    // date getState is given.
    fun getCampaignStaus(isOptIn: Boolean = false): String {
            // A null start date is replaced with "" before it reaches getState, so getState always
            // receives a non-null String.
            val dateToCompare = if (isOptIn) optInStartDate ?: "" else offerLiveStartDate ?: ""

            // All matches are exact and case-sensitive, so "published" or "OptInLive" fall through
            // to "" rather than to their branches.
            return when (campaignStatus) {
                "Published" -> {
                    when (optInStatus) {
                        "OptInlive",
                        "OptInUpcoming" -> {
                            // Comparing with true treats a null offerLiveStatus the same as false,
                            // so such a campaign goes to the countdown check.
                            if (offerLiveStatus == true) {
                                "Live"
                            } else {
                                getState(dateToCompare)
                            }
                        }

                        "OptInPaused" -> {
                            "Paused"
                        }

                        "OptInExpired" -> {
                            // The expired opt-in case uses the same rule as the live and upcoming
                            // cases. A campaign whose offer is live still shows "Live", and
                            // otherwise the chosen start date decides.
                            if (offerLiveStatus == true) {
                                "Live"
                            } else {
                                getState(dateToCompare)
                            }
                        }

                        else -> ""
                    }
                }

                "Stopped" -> {
                    "Stopped"
                }

                "Expired" -> {
                    "Expired"
                }

                else -> {
                    ""
                }
            }
        }

    /**
     * Compares this object to the specified object to determine their equality.
     *
     * This method overrides `equals` in the `Any` superclass to provide a
     * custom equality comparison specific to the fields of this class.
     * It is recommended that `hashCode` is also overridden to ensure that
     * the `equals` and `hashCode` methods are consistent.
     *
     * @param other The object to compare this `MyCampaignsDetail` object with.
     * @return Returns true if the objects are equal based on their field values,
     * otherwise false.
     */
    override fun equals(other: Any?): Boolean {
        // Identity is checked first so that comparing an object with itself skips the
        // field-by-field comparison.
        if (this === other) return true
        // A null or any other type returns false here, which also lets the smart cast give typed
        // access to other's fields below.
        if (other !is MyCampaignsDetail) return false

        // Lists, including states and category, compare by their elements, so two records with
        // equal contents but separate list instances are equal.
        return id == other.id &&
                name == other.name &&
                description == other.description &&
                webBannerKey == other.webBannerKey &&
                mobileBannerKey == other.mobileBannerKey &&
                termsAndConditionUrl == other.termsAndConditionUrl &&
                states == other.states &&
                category == other.category &&
                offerType == other.offerType &&
                offerOn == other.offerOn &&
                offerValue == other.offerValue &&
                maxOfferLimit == other.maxOfferLimit &&
                minOfferLimit == other.minOfferLimit &&
                optInStartDate == other.optInStartDate &&
                optInEndDate == other.optInEndDate &&
                offerLiveStartDate == other.offerLiveStartDate &&
                offerLiveEndDate == other.offerLiveEndDate &&
                campaignStatus == other.campaignStatus &&
                offerLiveStatus == other.offerLiveStatus &&
                createdDate == other.createdDate &&
                updatedBy == other.updatedBy &&
                updatedDate == other.updatedDate &&
                optInVarientCount == other.optInVarientCount &&
                optInStatus == other.optInStatus &&
                totalOrders == other.totalOrders &&
                totalSales == other.totalSales &&
                totalSellers == other.totalSellers
    }

    /**
     * Returns a hash code value for the object, combining the hash codes
     * of all the fields in this class. This method handles potential
     * null values to avoid NullPointerExceptions.
     *
     * @return The hash code of the object.
     */
    override fun hashCode(): Int {
        // For nullable receivers Kotlin's hashCode extension gives 0 for null. The plain
        // .hashCode() calls and the ?.hashCode() ?: 0 forms therefore behave the same.
        var result = id.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, so field order matters. With
        // id hash 1 and name hash 2, the value is 1 * 31 + 2 = 33. Int overflow wraps silently
        // rather than failing.
        result = result * 31 + name.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + webBannerKey.hashCode()
        result = result * 31 + mobileBannerKey.hashCode()
        result = result * 31 + termsAndConditionUrl.hashCode()
        result = result * 31 + states.hashCode()
        result = result * 31 + category.hashCode()
        result = result * 31 + offerType.hashCode()
        result = result * 31 + offerOn.hashCode()
        result = result * 31 + (offerValue?.hashCode() ?: 0)
        result = result * 31 + (maxOfferLimit?.hashCode() ?: 0)
        result = result * 31 + (minOfferLimit?.hashCode() ?: 0)
        result = result * 31 + optInStartDate.hashCode()
        result = result * 31 + optInEndDate.hashCode()
        result = result * 31 + offerLiveStartDate.hashCode()
        result = result * 31 + offerLiveEndDate.hashCode()
        result = result * 31 + campaignStatus.hashCode()
        result = result * 31 + (offerLiveStatus?.hashCode() ?: 0)
        result = result * 31 + createdDate.hashCode()
        result = result * 31 + updatedBy.hashCode()
        result = result * 31 + updatedDate.hashCode()
        result = result * 31 + (optInVarientCount?.hashCode() ?: 0)
        result = result * 31 + optInStatus.hashCode()
        result = result * 31 + (totalOrders?.hashCode() ?: 0)
        result = result * 31 + (totalSales?.hashCode() ?: 0)
        result = result * 31 + (totalSellers?.hashCode() ?: 0)
        return result
    }

    /**
     * Override method.
     * @returns Returns a string representation of the object.
     */
    override fun toString(): String {
        // Null properties appear as the text "null" through string templates. The states and
        // category lists are rendered by their own toString.
        return "MyCampaignsDetail(id=$id, name=$name, description=$description, " +
                "webBannerKey=$webBannerKey, mobileBannerKey=$mobileBannerKey, " +
                "termsAndConditionUrl=$termsAndConditionUrl, states=$states, category=$category, " +
                "offerType=$offerType, offerOn=$offerOn, offerValue=$offerValue, " +
                "maxOfferLimit=$maxOfferLimit, minOfferLimit=$minOfferLimit, " +
                "optInStartDate=$optInStartDate, optInEndDate=$optInEndDate, " +
                "offerLiveStartDate=$offerLiveStartDate, offerLiveEndDate=$offerLiveEndDate, " +
                "campaignStatus=$campaignStatus, offerLiveStatus=$offerLiveStatus, " +
                "createdDate=$createdDate, updatedBy=$updatedBy, updatedDate=$updatedDate, " +
                "optInVarientCount=$optInVarientCount, optInStatus=$optInStatus" +
                ", totalOrders=$totalOrders, totalSales=$totalSales, totalSellers=$totalSellers)"
    }


}
