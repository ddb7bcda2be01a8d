/*
 * Holds everything known about one deleted image (its index, message, upload data, handler,
 * runnable and snackbar) and, on click, passes it with the clicked view to
 * SetVariantImagesFragment.onUndoDeleteImageClick.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import kotlin.jvm.internal.j0

class SetVariantImagesClickListener(

    val fragment: SetVariantImagesFragment,
    val ref: j0,
    val handler: Handler,
    val runnable: Runnable,
    val action: SetViewModel.ImageUploadData,
    val snackbar: Snackbar,
    val index: Int,
    val message: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        SetVariantImagesFragment.onUndoDeleteImageClick(fragment, ref, handler, runnable, action, snackbar, index, message, view)
    }
}
