/*
 * Wraps two SmeApiService calls so that failures come back as ApiResponse values instead of being
 * thrown. Each request sends a fresh random UUID string as its last argument, and the public api
 * property is also read by SettlementDataSourceFactory.
 */
package com.obvevel.commerce.ui.sellerSettlements.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SettlementData

import java.util.UUID

class SellerSettlementRepository(val api: SmeApiService) {

    suspend fun getDownloadFileData(settlementId: String, fileKey: String): ApiResponse<String> =
        try {
            // fileKey goes first and settlementId second, the reverse of this method's parameter
            // order.
            api.downloadSettlement(fileKey, settlementId, UUID.randomUUID().toString())
        } catch (e: Exception) {
            // Any Exception is turned into an ApiResponse here, so suspending callers receive a
            // value rather than a thrown Exception.
            APIResponseHelper.from(e)
        }

    suspend fun getSettlementAmount(): ApiResponse<SettlementData> =
       try {
           api.getSettlementEarnings(UUID.randomUUID().toString())
       } catch (e: Exception) {
           APIResponseHelper.from(e)
       }
}
