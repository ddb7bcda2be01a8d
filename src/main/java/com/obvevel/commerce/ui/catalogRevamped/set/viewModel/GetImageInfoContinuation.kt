/*
 * Fetches image details by category id, then passes the result with the image list live data to
 * h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import android.support.v4.media.session.h

suspend fun SetRevampViewModel.GetImageInfoContinuation(categoryId: String) =
    h.h(imageRepository.getImageDetails(categoryId), imageListMutableLiveData)
