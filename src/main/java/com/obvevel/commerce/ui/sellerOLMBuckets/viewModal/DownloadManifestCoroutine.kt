/*
 * Downloads the manifest for the given IDs on the IO dispatcher and posts it, wrapped in Resource,
 * to the shared download result.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerBucketsViewModel.downloadManifestCoroutine(mangId: List<String>) {
    val response = withContext(Dispatchers.IO) { repository.downloadManifest(mangId) }
    this.mutableDownloadResult.postValue(Resource(response))
}
