/*
 * Captures everything about one image deletion as fixed values: the item, its position, the
 * message, the snackbar, the handler and the retry action. A snackbar action can then hand that
 * state back to the images fragment. Because the values are fixed at construction, each snackbar
 * needs its own listener built for that deletion.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import kotlin.jvm.internal.j0

/**
 * Forwards clicks, together with the captured state, to
 * [SetVariantImagesRevampFragment.onUndoDeleteClick].
 */
class SnackbarActionListener(
    private val imagesFragment: SetVariantImagesRevampFragment,
    private val flag: j0,
    private val handler: Handler,
    private val retryAction: Runnable,
    private val imageItem: SetRevampViewModel.ImageUploadData,
    private val snackbar: Snackbar,
    private val position: Int,
    private val message: String
) : View.OnClickListener {
    /**
     * All fields pass through unchanged in constructor order, followed by the clicked view, which
     * may be null. The undo logic itself lives in onUndoDeleteClick.
     */
    override fun onClick(v: View?) {
        imagesFragment.onUndoDeleteClick(
            flag,
            handler,
            retryAction,
            imageItem,
            snackbar,
            position,
            message,
            v
        )
    }
}
