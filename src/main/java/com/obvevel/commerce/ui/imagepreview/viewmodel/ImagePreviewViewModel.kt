package com.obvevel.commerce.ui.imagepreview.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.ui.imagepreview.model.ImagePreviewCropItem

/**
 * The images of the preview and crop screens, shared by both through the activity: the list, and
 * the index of the one shown large.
 */
class ImagePreviewViewModel : SvBaseViewModel() {

    val images = MutableLiveData<List<ImagePreviewCropItem>>()
    val imagesData: LiveData<List<ImagePreviewCropItem>> = images

    var currentIndex = 0

    /** The image shown large: its cropped copy once cropped, else the picked one. */
    fun getCurrentUri(): Uri {
        val item = images.value?.getOrNull(currentIndex) ?: return Uri.EMPTY
        return item.croppedUri?.takeIf { item.isCropped } ?: item.originalUri
    }

    fun clearImages() {
        currentIndex = 0
        images.value = emptyList()
    }
}
