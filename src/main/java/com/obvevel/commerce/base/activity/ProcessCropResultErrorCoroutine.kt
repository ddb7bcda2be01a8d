/*
 * Reports a processing failure to the activity with the exception message in the text, which reads
 * "null" when there is no message.
 */
package com.obvevel.commerce.base.activity

class ProcessCropResultErrorCoroutine(
    private val activity: NewSvImageCropActivity,
    private val exception: Exception,
) {

    fun run() {
        activity.handleImageProcessingError("Error during image processing: ${exception.message}")
    }
}
