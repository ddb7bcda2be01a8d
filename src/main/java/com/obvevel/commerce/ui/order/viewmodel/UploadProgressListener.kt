package com.obvevel.commerce.ui.order.viewmodel

import io.reactivex.rxjava3.subjects.PublishSubject

class UploadProgressListener(private val progressSubject: PublishSubject<Double>) : (Long, Long) -> Unit {

    // Emits the uploaded fraction; completes the subject once the whole body is written
    override fun invoke(bytesWritten: Long, contentLength: Long) {
        // 1.0 forces Double division, so 512 of 1024 gives 0.5. A zero contentLength gives NaN or
        // Infinity.
        val progress = 1.0 * bytesWritten / contentLength
        // After onComplete, the subject ignores any further onNext.
        if (progress >= 1.0) {
            progressSubject.onComplete()
        } else {
            progressSubject.onNext(progress)
        }
    }
}
