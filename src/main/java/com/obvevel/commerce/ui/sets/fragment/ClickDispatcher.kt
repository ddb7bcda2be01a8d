/*
 * Routes a click to one of several handlers chosen by the integer kind fixed at construction, so
 * one View.OnClickListener class serves image previews, seller rows, a dialog action, app chooser
 * rows, a product spinner and a snackbar action. The creator must pair each kind with the matching
 * target and extra types, because each branch casts both with as and a mismatch throws
 * ClassCastException only when the click happens. Any kind other than 0 to 4 takes the snackbar
 * branch.
 */
package com.obvevel.commerce.ui.sets.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.obvevel.commerce.api.model.sme.Seller
import com.obvevel.commerce.ui.sme.adapter.SellerAdapter
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.view.ImageItemView
import com.obvevel.commerce.view.customintentchooser.adapter.AppChooserAdapter
import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView
import com.obvevel.commerce.view.selection.ProductSpinner
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlin.jvm.internal.Ref

class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_IMAGE_PREVIEW_CAROUSEL -> {
                val fragment = target as ImagesFragment
                val item = extra as ImageItemView
                ImagesFragment.openImagePreview(fragment, item, view)
            }

            KIND_SELLER_ITEM -> {
                val adapter = target as SellerAdapter
                // The item may be null: the optional listener is told in every case, but
                // sellerClickListener is called only for a non-null seller.
                val item = extra as Seller?
                adapter.listener?.onItemClicked(item)
                item?.let { adapter.sellerClickListener.onSellerClicked(it) }
            }

            KIND_HOW_TO_GET -> {
                val dialogBuilder = target as DialogUtils.AttributeChangeDialog
                val alertDialog = extra as AlertDialog
                // The pickup sheet download starts before the dialog is dismissed, so the action
                // runs even though the dialog then closes.
                dialogBuilder.downloadPickupSheet()
                alertDialog.dismiss()
            }

            KIND_APP_ITEM -> {
                val adapter = target as AppChooserAdapter
                val holder = extra as AppChooserAdapter.AppViewHolder
                // The position is read from the holder when the click happens, so it follows rows
                // that moved after the listener was attached.
                adapter.onItemClick(adapter.items.get(holder.adapterPosition))
            }

            KIND_SPINNER_SHOW -> {
                val spinner = target as ProductSpinner
                val autoComplete = extra as InstantAutoCompleteTextView
                // When the selection equals the committed item, the input is refiltered with empty
                // text before the dropdown opens.
                if (spinner.selectedItem == spinner.committedItem) {
                    spinner.getBinding().autoCompleteInput.performFiltering("", 0)
                }
                autoComplete.showDropDown()
            }

            else -> {
                // The snackbar helper is read from the reference's element at click time, so a
                // helper stored after this listener was built is still found; it is dismissed
                // before the action runs.
                val bar = target as Ref.ObjectRef<*>
                val listener = extra as SnackBarListener?
                (bar.element as SnackbarHelper?)?.dismiss()
                listener?.onAction()
            }
        }
    }

    /**
     * There is no constant for the snackbar branch; it is the default of onClick.
     */
    companion object {
        const val KIND_IMAGE_PREVIEW_CAROUSEL: Int = 0
        const val KIND_SELLER_ITEM: Int = 1
        const val KIND_HOW_TO_GET: Int = 2
        const val KIND_APP_ITEM: Int = 3
        const val KIND_SPINNER_SHOW: Int = 4
    }
}
