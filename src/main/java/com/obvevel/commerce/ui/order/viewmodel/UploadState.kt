package com.obvevel.commerce.ui.order.viewmodel

/**
 * Either a progress fraction or the finished result. ResultT is covariant, so an UploadState of a
 * subtype fits an UploadState of its supertype.
 */
sealed class UploadState<out ResultT> {
    data class Progress<out ResultT>(val progressFraction: Double) : UploadState<ResultT>()
    data class Completed<out ResultT>(val result: ResultT) : UploadState<ResultT>()
}
