/*
 * Fetches image details for an id and passes them with the image preview live data to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import android.support.v4.media.session.h

suspend fun SetRevampViewModel.GetImageDetailsContinuation(id: String) =
    h.h(imageRepository.getImageDetails(id), imagePreviewMutableLiveData)
