/*
 * Waits four seconds without blocking a thread, then finishes the crop activity.
 */
package com.obvevel.commerce.base.activity

import kotlinx.coroutines.delay

internal suspend fun showUnsupportedFileErrorJob(activity: NewSvImageCropActivity) {
    delay(4000L)
    activity.finish()
}
