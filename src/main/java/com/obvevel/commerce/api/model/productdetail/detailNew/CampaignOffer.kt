/*
 * Campaign offer data with every field nullable; it is not Serializable, and it keeps prices and
 * dates as strings beside the numeric currEpoch and endEpoch.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

data class CampaignOffer(
    val name: String?,
    val campaignId: String?,
    val offerPrice: String?,
    val endDate: String?,
    val currEpoch: Long?,
    val endEpoch: Long?,
    val tncUrl: String?,
    val offerTag: String?,
    val description: String?,
    val offerOn: String?
)
