/*
 * Reacts to a change in how many products are selected for sharing. A count above
 * AppConstants.productShareCount shows an error toast with the limit and changes nothing else.
 * Otherwise the given product is added to or removed from the activity's selectedProducts
 * according to its isSelectedForShare flag. The share bar then replaces the bottom bar, with a
 * header showing the count, or they swap back when nothing is selected.
 */
package com.obvevel.commerce.ui.sme.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.hide

class SelectionChangeCallback(private val activity: SmeProfileActivity) : (Int, SearchResultData?) -> Unit {
    override fun invoke(selectionCount: Int, product: SearchResultData?) {
        val maxCount = AppConstants.productShareCount
        // The limit itself is allowed; e.g. with a limit of 10, a count of 11 shows the toast
        // while 10 is accepted.
        if (selectionCount > maxCount) {
            val message: String? =
                activity.getString(R.string.select_product_max_message, maxCount.toString())
            Looper.getMainLooper()
            val toastView = activity.layoutInflater.inflate(
                R.layout.layout_toast_error,
                activity.findViewById<ViewGroup>(R.id.toastRoot)
            )
            toastView.findViewById<AppCompatTextView>(R.id.errorText).text = message ?: ""
            androidx.activity.result.c.g(Toast(SolvApplication.appContext), 0, toastView)
        } else {
            product?.let {
                if (it.isSelectedForShare) {
                    activity.selectedProducts.add(it)
                } else {
                    it.isSelectedForShare = false
                    activity.selectedProducts.remove(it)
                }
            }
            val binding = activity.binding
            if (selectionCount > 0) {
                binding.bottomBarLayout.root.hide()
                binding.shareBar.visibility = View.VISIBLE
                // A single selection uses the singular string; e.g. a count of 3 is formatted into
                // count_select_products.
                val countText = if (selectionCount == 1) {
                    R.string.one_select_products
                } else {
                    R.string.count_select_products
                }
                binding.selectionHeader.selectionTitle.text =
                    activity.getString(countText, selectionCount)
            } else {
                // A count of -1 resets the title and bars the same way as zero, but first clicks
                // the select-all button.
                if (selectionCount == -1) {
                    binding.selectionHeader.selectAllButton.performClick()
                }
                binding.selectionHeader.selectionTitle.text = activity.getString(R.string.select_products)
                binding.shareBar.hide()
                binding.bottomBarLayout.root.visibility = View.VISIBLE
            }
        }
    }
}
