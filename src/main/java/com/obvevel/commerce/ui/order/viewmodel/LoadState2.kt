package com.obvevel.commerce.ui.order.viewmodel

/**
 * Either a progress fraction or the finished result. ResultT is covariant, so a LoadState2 of a
 * subtype fits a LoadState2 of its supertype.
 */
sealed class LoadState2<out ResultT> {
    data class Progress<out ResultT>(val progressFraction: Double) : LoadState2<ResultT>()
    data class Completed<out ResultT>(val result: ResultT) : LoadState2<ResultT>()
}
