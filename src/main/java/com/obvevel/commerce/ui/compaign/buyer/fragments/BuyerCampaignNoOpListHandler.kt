package com.obvevel.commerce.ui.compaign.buyer.fragments

/**
 * A stateless callback that accepts any list, including null, and ignores it.
 */
object BuyerCampaignNoOpListHandler : Function1<List<Any?>?, Unit> {
    override fun invoke(list: List<Any?>?) {
        //no op
    }
}
