/*
 * Handles focus changes for a campaign adapter row: gaining focus is ignored, and losing focus
 * rebinds the offer details from the campaign name, which may be null, and the offer field's
 * current text.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor

import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail

internal class ProductNameInputCallback(
        private val callback: CampaignAdapter.CampaignViewHolder,
        private val campaign: MyCampaignsDetail?
) : (Boolean) -> Unit {
    override fun invoke(curFocus: Boolean) {
        when (curFocus) {
            true -> {
            }
            false -> {
                callback.bindOfferDetails(campaign?.name,
                        callback.binding.txtMyCampaignsOffer.text.toString())
            }
        }
    }
}
