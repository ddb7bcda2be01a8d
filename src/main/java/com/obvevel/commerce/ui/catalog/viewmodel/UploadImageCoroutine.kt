/*
 * Uploads one multipart image part and passes the response and createProductResult to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import okhttp3.MultipartBody

suspend fun CatalogueViewModel.uploadImageCoroutine(imagePart: MultipartBody.Part){
        // No withContext here, so this call runs on whatever dispatcher the caller uses.
        val response = mediaRepository.uploadCatalogMediaFile(imagePart)
        h.h(response, createProductResult)
}
