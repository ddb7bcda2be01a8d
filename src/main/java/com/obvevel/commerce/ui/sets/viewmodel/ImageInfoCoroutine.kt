/*
 * Makes the same image details lookup as imageDetails, but passes imageListState to h.h.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import android.support.v4.media.session.h

suspend fun imageInfo(viewModel: SetViewModel, imageId: String) {

    h.h(
        viewModel.imageRepository.getImageDetails(
       imageId ), viewModel.imageListState)

}
