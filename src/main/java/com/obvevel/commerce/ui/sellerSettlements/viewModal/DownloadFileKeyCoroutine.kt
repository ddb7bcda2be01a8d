/*
 * Shows loading, fetches the download file data, then passes the response and fileKeyState to h.h.
 */
package com.obvevel.commerce.ui.sellerSettlements.viewModal

import android.support.v4.media.session.h

internal suspend fun SellerSettlementViewModel.downloadFileKeyCoroutine(
    settlementId: String,
    fileKey: String
) {
    loading.postValue(true)
    val response = repository.getDownloadFileData(
        settlementId,
        fileKey
    )
    h.h(
        response,
        fileKeyState
    )
}
