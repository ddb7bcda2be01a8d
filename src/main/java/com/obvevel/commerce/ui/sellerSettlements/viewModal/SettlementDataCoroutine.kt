/*
 * Gets settlement earnings from the repository, then passes the response and settlementState to
 * h.h.
 */
package com.obvevel.commerce.ui.sellerSettlements.viewModal

import android.support.v4.media.session.h

internal suspend fun SellerSettlementViewModel.settlementDataCoroutine(){
    val response = repository.getSettlementAmount()
    h.h(response, settlementState)
}
