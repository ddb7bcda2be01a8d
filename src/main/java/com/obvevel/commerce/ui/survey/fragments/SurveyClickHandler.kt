/*
 * Routes clicks from several unrelated views through one listener: the integer type picks a
 * branch, and parentObj and inputField are cast to the types that branch expects. A caller must
 * pair each type with matching objects, or the cast throws ClassCastException. The branches cover
 * survey submission, a link dialog, invoice download, address selection, snackbar dismissal and a
 * product spinner's dropdown.
 */
package com.obvevel.commerce.ui.survey.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.adapters.AddressAdapter
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import com.obvevel.commerce.view.snackbar.SnackBarActionListener
import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView
import com.obvevel.commerce.view.selection.ProductSpinner
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several views; [type] selects the action and
 * [parentObj] / [inputField] carry the objects that action works on.
 */
class SurveyClickHandler(val parentObj: Any?, val inputField: Any?, val type: Int):
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 ->{
                (parentObj as SurveyFragment).handleSubmitClick(inputField as View)
            }

            1->{
                // Safe calls let either object be null, and the dialog is dismissed before the
                // link callback runs.
                val sIsDialogOn = parentObj as AlertDialog?
                val sSKUNumber = inputField as DialogUtils.LinkClickCallback?
                sIsDialogOn?.dismiss()
                sSKUNumber?.onLinkClicked()
            }

            2->{
                val adapter = parentObj as DialogUtils.AttributeChangeDialog
                val alertDialog = inputField as AlertDialog
                adapter.downloadInvoice()
                alertDialog.dismiss()
            }
            3->{
                val addressAdapter = parentObj as AddressAdapter
                val holder= inputField as AddressAdapter.AddressViewHolder
                // A click while the list changes has no position (-1) and is ignored.
                val selectedAddress: Address =
                    addressAdapter.addresses.getOrNull(holder.absoluteAdapterPosition) ?: return
                // Only one row stays selected. For example, with selectedPosition 2 and a click on
                // row 5, row 2 is cleared and redrawn, then row 5 is marked, stored and redrawn.
                // Clicking the selected row again clears it and marks it again, so it stays
                // selected.
                if (addressAdapter.selectedPosition != -1) {
                    //Previously selected address is de-selected here
                    addressAdapter.addresses[addressAdapter.selectedPosition].isSelected =
                        false
                    addressAdapter.notifyItemChanged(addressAdapter.selectedPosition)
                }

                //Currently selected address is selected here
                selectedAddress.isSelected =
                    true
                addressAdapter.selectedPosition = holder.absoluteAdapterPosition
                addressAdapter.notifyItemChanged(addressAdapter.selectedPosition)
                // A missing city or pin reaches the listener as an empty string.
                addressAdapter.listener.addressSelected(
                    selectedAddress.city ?: "",
                    selectedAddress.pin ?: "",
                    holder.absoluteAdapterPosition
                )
            }
            4->{
                // The snackbar is read from the holder's element at click time, so it may be set
                // after this listener is built, and it is dismissed before the listener is told.
                val customSnackbar = parentObj as Ref.ObjectRef<*>
                val listener= inputField as SnackBarActionListener?
                (customSnackbar.element as CustomSnackbar?)?.dismiss()
                listener?.onDismiss()
            }
            else->{
                // This branch covers every type other than 0 to 4. When f.g returns true, the
                // input's filter is rerun with an empty query, and the dropdown opens 400 ms later
                // on the main thread.
                val productSpinner = parentObj as ProductSpinner
                val textView = inputField as InstantAutoCompleteTextView
                if(f.g(productSpinner.selectedItem,productSpinner.committedItem))
                    productSpinner.binding?.autoCompleteInput?.performFiltering("",0)

                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { textView.showDropDown() },
                    400L
                )
            }
        }
    }

}
