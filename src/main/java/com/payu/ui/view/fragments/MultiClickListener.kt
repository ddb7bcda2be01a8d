/*
 * Shared click listener that stores a target, a data object, a position and a dataType. On click
 * it casts the first two to the types that dataType expects and runs that action: selecting a UPI
 * payment option, forwarding a catalog SKU click, toggling a set variant, reporting a radio filter
 * choice, choosing a return reason, or opening a seller suggestion. Mismatched objects throw
 * ClassCastException only when the view is clicked.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantDetailsAdapter
import com.obvevel.commerce.ui.filter.ui.adaptor.RadioFilterAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ReturnReasonsAdapter
import com.obvevel.commerce.ui.search.adapters.SellerSuggestAdapter

// dataType selects which of the shared click handlers runs
class MultiClickListener : View.OnClickListener {
    @JvmField
    val dataType: Int
    @JvmField
    val target: Any
    @JvmField
    val position: Int
    @JvmField
    val data: Any

    /**
     * This adapter-first overload takes position before data, which is a different argument order
     * from the general constructor below.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, data: Any, dataType: Int) {
        this.dataType = dataType
        this.target = adapter
        this.position = position
        this.data = data
    }

    override fun onClick(v: View?) {
        when (dataType) {
            0 -> {
                val fragment = target as OtpFragment
                val paymentOption: PaymentOption = data as UPIOption
                ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                SdkUiInitializer.getApiLayer()?.updatePaymentState(
                    Utils.getPaymentModel(paymentOption, null),
                    ViewUtils.getToolbar(fragment.requireContext(), paymentOption.additionalCharge)
                )
                val type = PaymentType.UPI
                // Both analytics calls use the UPI CTA name, and each is skipped when that name is
                // null.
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
                val skuAdapter = target as CatalogSkuAdapter
                val state = data as CatalogState
                skuAdapter.listener?.onItemClick(position, state)
            }

            2 -> {
                val variant = target as SetRevampViewModel.VariantItem
                val variantAdapter = data as SetVariantDetailsAdapter
                // Clicking an unselected variant makes it the only selected one, while clicking
                // the selected one clears it and leaves none selected. mapIndexed is used only for
                // its side effect; the list it returns is discarded.
                if (!variant.isSelected) {
                    // select only the clicked variant
                    variantAdapter.variants.mapIndexed { index, item -> item.isSelected = index == position }
                } else {
                    variant.isSelected = false
                }
                // Every row is rebound, since the previously selected row can be anywhere in the
                // list.
                variantAdapter.notifyItemRangeChanged(0, variantAdapter.variants.size)
            }

            3 -> {
                val radioFilterAdapter = target as RadioFilterAdapter
                val radioViewHolder = data as RadioFilterAdapter.RadioViewHolder
                // The holder's current adapter position is reported together with the item at the
                // bound position and the radio button's state as read at click time.
                radioFilterAdapter.listener.onItemSelected(
                    radioViewHolder.absoluteAdapterPosition,
                    radioViewHolder.binding.radioButton.isChecked,
                    radioFilterAdapter.items[position]
                )
            }

            4 -> {
                val reasonsAdapter = target as ReturnReasonsAdapter
                val reason = data as String
                var index = 0
                // All flags are cleared first, one per reason, and then only the clicked one is
                // set, so exactly one reason is selected. selectedStates needs at least as many
                // slots as there are reasons.
                for (item in reasonsAdapter.reasons) {
                    reasonsAdapter.selectedStates[index] = false
                    index++
                }
                reasonsAdapter.selectedStates[position] = true
                reasonsAdapter.notifyDataSetChanged()
                reasonsAdapter.listener?.onReasonSelected(reason, reasonsAdapter.order, reasonsAdapter.orderItem, false)
            }

            else -> {
                val suggestAdapter = target as SellerSuggestAdapter
                val holder = data as RecyclerView.ViewHolder
                val suggestions = suggestAdapter.suggestions
                // A null suggestion list, or a null entry at this position, makes the click do
                // nothing.
                if (suggestions != null) {
                    val suggest = suggestions[position]
                    if (suggest != null) {
                        suggestAdapter.listener.onItemClickChange(suggest, holder.absoluteAdapterPosition, null)
                    }
                }
            }
        }
    }

    /**
     * General constructor; dataType decides what target and data must be.
     */
    constructor(target: Any, data: Any, position: Int, dataType: Int) {
        this.dataType = dataType
        this.target = target
        this.data = data
        this.position = position
    }
}
