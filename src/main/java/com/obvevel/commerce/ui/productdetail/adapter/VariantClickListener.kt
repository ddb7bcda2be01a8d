/*
 * Handles a card tap by looking up the product at the stored position in the adapter's list and
 * sending it, with the bind-time MRP, MOQ, selling price and variant, to the adapter's listener.
 * Prices are sent as Double strings, so 499 becomes "499.0".
 */
package com.obvevel.commerce.ui.productdetail.adapter

import android.view.View
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import kotlin.jvm.internal.Ref

class VariantClickListener(
    val _adapter: ProductDetailAdapter,
    val _position: Int,
    val _mrp: Ref.DoubleRef,
    val _moq: Ref.ObjectRef<String>,
    val _sellingPrice: Ref.DoubleRef,
    val _variant: Ref.ObjectRef<AttributesList?>
): View.OnClickListener {

    override fun onClick(v: View) {
        val _product = _adapter.products[_position]
        // The listener is read at click time, so a tap made while none is set does nothing.
        val _listener = _adapter.listener ?: return

        _product.id

        _listener.onVariantClick(
            _position,
            _product,
            _mrp.element.toString(),
            _moq.element,
            _sellingPrice.element.toString(),
            _variant.element
        )
    }
}
