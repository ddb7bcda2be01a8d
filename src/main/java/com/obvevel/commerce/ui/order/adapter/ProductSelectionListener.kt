/*
 * Applies a user tap on a product's checkbox to the product and all its line items, then notifies
 * ProductAdapter's selectionListener.
 */
package com.obvevel.commerce.ui.order.adapter

import android.widget.CompoundButton
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.databinding.ItemFullTruckLoadBinding
import kotlin.jvm.internal.Ref

class ProductSelectionListener(
    private val bindingRef: Ref.ObjectRef<ItemFullTruckLoadBinding>,
    private val product: Products,
    private val adapter: ProductAdapter
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(view: CompoundButton, isSelected: Boolean) {
        // isPressed lets only touch-driven changes through, so isChecked set during binding or by
        // LineItemChangeListener is ignored.
        if (bindingRef.element!!.checkboxInactivate.isPressed) {
            product.productSelected = isSelected
            for (allItem in product.lineItems) {
                allItem.lineItemSelected = isSelected
            }
            adapter.selectionListener?.onSelectionChanged()
        }
    }
}
