/*
 * Routes a click to one of several handlers chosen by an integer kind, casting the untyped target
 * and payload to the types that kind expects. A mismatched kind, target and payload only fails,
 * with a ClassCastException, when the view is clicked, not when the listener is built.
 */
package com.obvevel.commerce.ui.sme.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.obvevel.commerce.api.model.searchsuggestion.SellerListData
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlin.jvm.internal.Ref

/**
 * Single [View.OnClickListener] that carries a distinct action type
 * ([ACT_ITEM_CLICK], [ACT_PRINT], [ACT_DOWNLOAD]); any other kind dismisses a snackbar.
 */
class ActionClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            ACT_ITEM_CLICK -> {
                // The adapter's listener is read at click time, so a click before a listener is
                // set does nothing.
                val adapter = target as SellerListAdapter
                val data = payload as SellerListData
                adapter.listener?.onItemClicked(data)
            }
            ACT_PRINT -> {
                val listener = target as DialogUtils.PrintDownloadListener
                val dialog = payload as AlertDialog
                listener.onPrintClicked()
                dialog.dismiss()
            }
            ACT_DOWNLOAD -> {
                val callbacks = target as DialogUtils.DownloadCallbacks
                val dialog = payload as AlertDialog
                callbacks.downloadPickList()
                dialog.dismiss()
            }
            else -> {
                // Reading element through the holder at click time picks up a snackbar assigned
                // after this listener was created.
                val holder = target as Ref.ObjectRef<*>
                val bar = holder.element as SnackbarHelper?
                val listener = payload as SnackBarListener?
                bar?.dismiss()
                listener?.onDismiss()
            }
        }
    }

    companion object {
        const val ACT_ITEM_CLICK: Int = 0
        const val ACT_PRINT: Int = 1
        const val ACT_DOWNLOAD: Int = 2
    }
}
