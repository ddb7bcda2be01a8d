/*
 * One click listener shared by several screens. The caller stores a target, a data object, a row
 * position and an integer dataType, and onClick casts target and data to the types that dataType
 * expects. Type 0 selects a BNPL payment mode, 1 forwards a thumbnail click, 2 toggles a favourite
 * category, 3 picks a single global filter, and 4 and any other value add one to a variant
 * quantity. The casts are unchecked, so objects that don't match dataType throw ClassCastException
 * only when the view is clicked.
 */
package com.payu.ui.view.fragments

import android.text.Editable
import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter
import com.obvevel.commerce.ui.catalog.adapters.ThumbnailAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.GlobalFilterAdapter
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantAdapter
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantItemAdapter

// dataType selects which of the shared click handlers runs
class MultiActionClickListener(
    @JvmField val target: Any,
    @JvmField val data: Any,
    @JvmField val position: Int,
    @JvmField val dataType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This fallback is used by the quantity cases when the field is empty or not a whole
        // number, so such a field becomes 1 after the click.
        val defaultQuantity = 0
        when (dataType) {
            0 -> {
                val fragment = target as OtpFragment
                val paymentMode = data as PaymentMode
                ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                // optionDetail may be null, but if it is present it must not be empty, since
                // get(0) throws on an empty list.
                val paymentOption = paymentMode.optionDetail?.get(0)
                // The category is cleared on the shared option itself, before the payment model is
                // built from it.
                paymentOption?.category = null
                if (paymentOption != null) {
                    val paymentModel = Utils.getPaymentModel(paymentOption, null)
                    if (paymentModel != null) {
                        SdkUiInitializer.getApiLayer()?.updatePaymentState(
                            paymentModel,
                            ViewUtils.getToolbar(fragment.requireContext(), paymentOption.additionalCharge)
                        )
                    }
                }
                val type = PaymentType.BNPL
                // Both logs use the same CTA name looked up for BNPL; each log is skipped on its
                // own when the lookup returns null.
                val ctaName = AnalyticsUtils.getCTANameValueForPaymentType(type)
                if (ctaName != null) {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(), ctaName,
                        "Tiles Proceed Clicked", fragment.sectionName, position
                    )
                }
                val kibanaCtaName = AnalyticsUtils.getCTANameValueForPaymentType(type)
                if (kibanaCtaName != null) {
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(), kibanaCtaName,
                        "Tiles Proceed Clicked", position, fragment.sectionName
                    )
                }
            }

            1 -> {
                val thumbnailAdapter = target as ThumbnailAdapter
                val image = data as ImageZoomableResponse
                thumbnailAdapter.onThumbnailClick(image, position)
            }

            2 -> {
                val selectedProduct = target as ProductCategory
                val categoryAdapter = data as FavouriteCategorySelectionAdapter
                // Clicks with no view are ignored. selectedCount moves with every flag change, so
                // it stays equal to the number of selected categories as long as both are changed
                // only here.
                if (v != null) {
                    if (!selectedProduct.isSelected) {
                        categoryAdapter.selectedCount++
                        selectedProduct.isSelected = true
                    } else {
                        categoryAdapter.selectedCount--
                        selectedProduct.isSelected = false
                    }
                    categoryAdapter.selectedCountLiveData.postValue(categoryAdapter.selectedCount)
                    categoryAdapter.notifyItemChanged(position)
                }
            }

            3 -> {
                val globalFilter = target as GlobalFilter
                val globalFilterAdapter = data as GlobalFilterAdapter
                // Disabled filters ignore the click. Otherwise every filter is cleared and only
                // this one is set, so at most one stays selected. All rows are redrawn because any
                // of them may have changed.
                if (!globalFilter.isDisbale) {
                    for (filter in globalFilterAdapter.filters) {
                        filter.isSelected = false
                    }
                    globalFilter.isSelected = true
                    globalFilterAdapter.listener.onItemClick(position)
                    globalFilterAdapter.notifyDataSetChanged()
                }
            }

            4 -> {
                // One more unit on a purchase-order variant row; the listener gets the new quantity.
                val holder = target as VariantAdapter.VariantViewHolder
                val adapter = data as VariantAdapter
                // For example, a field holding 3 becomes 4, and blank or non-numeric text becomes
                // 1.
                val quantity = (holder.quantityEdit.text?.toString()?.toIntOrNull() ?: defaultQuantity) + 1
                holder.quantityEdit.setText(Editable.Factory.getInstance().newEditable(quantity.toString()))
                // The listener is handed the text just written, so it sees the new quantity, along
                // with the unchanged price field.
                adapter.listener?.onVariantDetailsChanged(
                    holder.priceEdit.text.toString(),
                    holder.quantityEdit.text.toString(),
                    adapter.productId,
                    adapter.lineItems[position].variantId
                )
            }

            else -> {
                // Every dataType other than 0 to 4 lands here, so an unexpected value is treated
                // as a VariantItemAdapter click and fails at the cast if the objects differ.
                val holder = target as VariantItemAdapter.VariantViewHolder
                val adapter = data as VariantItemAdapter
                val quantity = (holder.quantityInput.text?.toString()?.toIntOrNull() ?: defaultQuantity) + 1
                holder.quantityInput.setText(Editable.Factory.getInstance().newEditable(quantity.toString()))
                adapter.listener?.onBulkChanged(
                    holder.priceInput.text.toString(),
                    holder.quantityInput.text.toString(),
                    adapter.orderId,
                    adapter.items[position].variantId
                )
            }
        }
    }
}
