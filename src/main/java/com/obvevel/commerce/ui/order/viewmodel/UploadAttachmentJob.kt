/*
 * Starts a file upload through the view model and stores the resulting Single in a shared holder
 * that the caller reads afterwards.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import kotlin.jvm.internal.Ref

class UploadAttachmentJob(
    private val resultHolder: Ref.ObjectRef<Single<FileUploadResponse>>,
    private val viewModel: OrderViewModel2,
    private val file: File,
    private val docType: String,
    private val progressSubject: PublishSubject<Double>
) {
    suspend fun run() {
        // The holder is overwritten, and progress updates go to progressSubject, which the caller
        // also holds.
        resultHolder.element = viewModel.uploadFileAsync(file, docType, progressSubject)
    }
}
