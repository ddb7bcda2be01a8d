/*
 * Reacts to a selection change inside one product's line-item list: it notifies ProductAdapter's
 * selectionListener, marks the product selected only when every line item is selected, mirrors
 * that on the row checkbox and posts a row refresh.
 */
package com.obvevel.commerce.ui.order.adapter

import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.databinding.ItemFullTruckLoadBinding
import kotlin.jvm.internal.Ref

class LineItemChangeListener(
    private val adapter: ProductAdapter,
    private val product: Products,
    private val bindingRef: Ref.ObjectRef<ItemFullTruckLoadBinding>,
    private val index: Int
) : LineItemAdapter.OnSelectionChangedListener {
    override fun onSelectionChanged() {
        if (adapter.products.isNotEmpty()) {
            adapter.selectionListener?.onSelectionChanged()

            val res = product.lineItems.firstOrNull { !it.lineItemSelected }

            if (res == null) {
                product.productSelected = true
            } else
                product.productSelected = false

            // ProductSelectionListener ignores this programmatic change because the checkbox is
            // not pressed.
            bindingRef.element!!.checkboxInactivate.isChecked = product.productSelected

            bindingRef.element!!.variantList.post(
                NotifyItemChangedRunnable(bindingRef, adapter, index)
            )
        }
    }
}
