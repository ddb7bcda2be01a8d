/*
 * Handles quantity changes from a set product's selector: it stores the new quantity on the first
 * line item, redraws the row's total and notifies ProductAdapter's selectionListener.
 */
package com.obvevel.commerce.ui.order.adapter

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.databinding.ItemFullTruckLoadBinding
import com.obvevel.commerce.view.QuantitySelectView
import kotlin.jvm.internal.Ref

class QuantityChangeListener(private val product : Products,
                             private val bindingRef : Ref.ObjectRef<ItemFullTruckLoadBinding>,
                             private val holder: ProductAdapter.ItemViewHolder,
                             private val adapter : ProductAdapter
) : QuantitySelectView.QtyChangeListener {
    override fun onQtyChanged(qty: Int) {
        // A quantity equal to the stored one does nothing, not even a notification.
        if (product.lineItems[0].selectedQuantity != qty) {
            product.lineItems[0].selectedQuantity = qty

            // For example, an order price of 40 with qty 2 shows 80.
            val price = product.lineItems[0].orderPrice * qty

            bindingRef.element!!.setVariantBinding.priceWithValueText.text =
                holder.itemView.context.getString(
                    R.string.price_with_string_value,
                    price.toString()
                )
            adapter.selectionListener?.onSelectionChanged()
        }
    }

    /**
     * Clearing keeps the last stored quantity.
     */
    override fun onQtyCleared() {
    }
}
