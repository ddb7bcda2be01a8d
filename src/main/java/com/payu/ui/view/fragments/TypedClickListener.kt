/*
 * Click listener that carries three objects plus a position and casts them by dataType. Type 0
 * picks a payment option in OtpFragment and logs tile analytics, 1 updates stock-availability
 * checkboxes including a derived "All" option, and any other value forwards a product attribute
 * click. The four-argument constructor always builds a type-0 listener, while the five-argument
 * one leaves the type to the caller.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.databinding.AvailabilityOptionBinding
import com.obvevel.commerce.ui.ims.adapter.ImsFilterChildAdapter
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter
import com.obvevel.commerce.ui.ims.model.StockStatusFilter
import com.obvevel.commerce.ui.productdetail.adapter.ProductDetailAdapter
import kotlin.jvm.internal.Ref

// dataType selects which of the shared click handlers runs
class TypedClickListener : View.OnClickListener {

    @JvmField
    val dataType: Int
    @JvmField
    val target: Any
    @JvmField
    val data: Any
    @JvmField
    val extra: Any
    @JvmField
    val position: Int

    /**
     * Here the adapter is stored as data, and extra is type-specific: a checkbox binding for type
     * 1 or a Ref for the attribute case.
     */
    constructor(target: Any, adapter: RecyclerView.Adapter<*>, position: Int, extra: Any, dataType: Int) : super() {
        this.dataType = dataType
        this.target = target
        this.data = adapter
        this.position = position
        this.extra = extra
    }

    override fun onClick(v: View?) {
        when (dataType) {
            0 -> {
                val fragment = target as OtpFragment
                val paymentOption = data as PaymentOption
                val paymentMode = extra as PaymentMode
                ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                val paymentModel = Utils.getPaymentModel(paymentOption, null)
                SdkUiInitializer.getApiLayer()?.updatePaymentState(
                    paymentModel,
                    ViewUtils.getToolbar(fragment.requireContext(), paymentOption.additionalCharge)
                )
                // Analytics are skipped entirely when the payment mode has no type; otherwise each
                // log also needs its own non-null CTA name.
                if (paymentMode.type != null) {
                    val ctaName = AnalyticsUtils.getCTANameValueForPaymentType(paymentMode.type)
                    if (ctaName != null) {
                        AnalyticsUtils.logTilesData(
                            fragment.requireContext(), ctaName,
                            "Tiles Proceed Clicked", fragment.sectionName, position
                        )
                    }
                    val kibanaCtaName = AnalyticsUtils.getCTANameValueForPaymentType(paymentMode.type)
                    if (kibanaCtaName != null) {
                        AnalyticsUtils.logTilesDataForKibana(
                            fragment.requireContext(), kibanaCtaName,
                            "Tiles Proceed Clicked", position, fragment.sectionName
                        )
                    }
                }
            }

            1 -> {
                val filter = target as ImsAvailabilityFilter
                val filterAdapter = data as ImsFilterChildAdapter
                val binding = extra as AvailabilityOptionBinding
                // Options are matched to "All" by title. Example: with All, In stock and Out of
                // stock all checked, unchecking In stock clears it and also clears All. Checking
                // it again leaves every other option checked, so All is checked too.
                if (filter.title != StockStatusFilter.ALL.title) {
                    filterAdapter.items[position].isChecked = binding.checkbox.isChecked
                    val allFilter = filterAdapter.items.firstOrNull { it.title == StockStatusFilter.ALL.title }
                    if (allFilter != null) {
                        // "All" is checked only when every other option is checked
                        allFilter.isChecked = filterAdapter.items.none {
                            !it.isChecked && it.title != StockStatusFilter.ALL.title
                        }
                    }
                    filterAdapter.notifyDataSetChanged()
                    // Returning here keeps a single-option change out of the loop below, which
                    // would copy this checkbox onto every item.
                    return
                }
                // Toggling "All" itself copies its checkbox state onto every option, All included.
                for (item in filterAdapter.items) {
                    item.isChecked = binding.checkbox.isChecked
                }
                filterAdapter.notifyDataSetChanged()
            }

            else -> {
                val productDetail = target as ProductDetailData
                val productDetailAdapter = data as ProductDetailAdapter
                // The Ref is read at click time, so the attribute is whatever its element holds
                // then, possibly null, and not what it held when the listener was made.
                val attributeRef = extra as Ref.ObjectRef<*>
                val listener = productDetailAdapter.listener
                // With no listener on the adapter, the click does nothing.
                if (listener != null) {
                    productDetail.id
                    listener.onAttributeClick(position, productDetail, attributeRef.element as AttributesList?)
                }
            }
        }
    }

    constructor(fragment: OtpFragment, paymentOption: PaymentOption, paymentMode: PaymentMode, position: Int) : super() {
        this.dataType = 0
        this.target = fragment
        this.data = paymentOption
        this.extra = paymentMode
        this.position = position
    }
}
