/*
 * Fetches an archived shipping label on the IO dispatcher and posts it, wrapped in Resource, to
 * the download result.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveDownloadCommonRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerBucketsViewModel.downloadArchivedLabelCoroutine(downloadRequestArchive: ArchiveDownloadCommonRequest) {
    val response = withContext(Dispatchers.IO) { repository.downloadArchivedShippingLabel(downloadRequestArchive) }
    // downloadManifestCoroutine posts to this same field, so observers cannot tell which download
    // produced a value.
    this.mutableDownloadResult.postValue(Resource(response))
}
