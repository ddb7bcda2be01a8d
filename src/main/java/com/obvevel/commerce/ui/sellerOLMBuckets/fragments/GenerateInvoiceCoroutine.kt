/*
 * Stops the loader, shows the invoice-generated message in a snackbar, then leaves the detail
 * screen by popping the back stack.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.FragmentSellerOrderDetailBinding
import com.obvevel.ui.components.snackbar.SnackbarHelper

class GenerateInvoiceCoroutine(private val orderDetailFragment : SellerOrderDetailFragment, private val binding : FragmentSellerOrderDetailBinding) {

    fun run() {
        orderDetailFragment.sellerBucketsViewModel.loader.setProgress(false)

        val generateInvoice = SnackbarHelper.make(
            binding.rootLayout,
            orderDetailFragment.requireActivity().resources.getString(R.string.generate_invoice_successfully),
            0
        )
        // The message is shown only when make returns non-null.
        generateInvoice?.show()
        // Pops even when no snackbar was shown.
        orderDetailFragment.navController.popBackStack()
    }
}
