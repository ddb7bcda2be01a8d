/*
 * Handles focus changes for a campaign list row: gaining focus does nothing, and losing focus
 * refreshes the row's banner from the campaign name, which may be null, and the offer field's
 * current text.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor

import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail

internal class CampaignNameInputCallback(
        private val callback: CampaignListAdapter.CampaignViewHolder,
        private val campaign: MyCampaignsDetail?
) : (Boolean) -> Unit {
    override fun invoke(curFocus: Boolean) {
        when (curFocus) {
            true -> {
            }
            false -> {
                callback.showBannerText(campaign?.name,
                        callback.binding.txtMyCampaignsOffer.text.toString())
            }
        }
    }
}
