/*
 * Forwards the total product count to the fragment for display; the resource argument is ignored.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import com.obvevel.commerce.base.model.Resource

class BuyerCampaignProductCountHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, Int, Unit> {

    override fun invoke(resource: Resource<*>?, totalProducts: Int) {
        fragment.showProductCount(totalProducts)
    }
}
