/*
 * Handles focus changes for a campaign detail row: gaining focus does nothing, and losing focus
 * rebinds the summary from the campaign name, which may be null, and the offer field's current
 * text.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor

import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail

internal class SellerNameInputCallback(
        private val callback: CampaignDetailAdapter.CampaignViewHolder,
        private val campaign: MyCampaignsDetail?
) : (Boolean) -> Unit {
    override fun invoke(curFocus: Boolean) {
        when (curFocus) {
            true -> {
            }
            false -> {
                callback.bindSummary(campaign?.name, callback.binding.txtMyCampaignsOffer.text.toString())
            }
        }
    }
}
