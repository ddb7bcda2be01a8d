/*
 * Switches the address sheet between showing the first two addresses and all of them each time its
 * label is tapped. The label text serves as the state: when it reads show_less, the full list is
 * showing and a tap collapses it. Each collapse writes the two-item list into the Ref shared with
 * bindMoreAddressesToggle.
 */
package com.obvevel.commerce.utils

import android.content.Context
import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import kotlin.jvm.internal.Ref

class ShowMoreClickListener(
    private val binding: CoordinatorContentBinding,
    private val context: Context,
    private val sheet: AddressBottomSheet,
    private val addresses: ArrayList<Address>,
    private val expandedAddresses: Ref.ObjectRef<List<Address>>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A plain text comparison with the current resource string; any other label text, such as
        // the more_addresses count, leads to expanding.
        val isCollapsed = binding.titleText.text == context.getString(R.string.show_less)
        if (isCollapsed) {
            expandedAddresses.element = addresses.filterIndexed { index, _ ->
                index < 2
            }
            sheet.adapter!!.setList(expandedAddresses.element)
            binding.titleText.text = context.getString(
                R.string.more_addresses,
                addresses.size - 2
            )
        } else {
            sheet.adapter!!.setList(addresses)
            binding.titleText.text = context.getString(R.string.show_less)
        }
    }
}
