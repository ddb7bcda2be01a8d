/*
 * Passes the repository's details for imageId, together with imagePreviewState, to h.h.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import android.support.v4.media.session.h

suspend fun imageDetails(viewModel : SetViewModel,imageId : String, ) {

    h.h(viewModel.imageRepository.getImageDetails(
       imageId ), viewModel.imagePreviewState)

}
