/*
 * Binds each product to an item_full_truck_load row: "UNIT" products show a nested list of line
 * items, and any other type shows a set card driven by the first line item's price and quantities.
 * Each bind builds a new LineItemAdapter and attaches three listener objects that change the
 * product model directly and then call selectionListener. The row's binding is shared with those
 * listeners through a Ref holder, and the lineItemAdapter field is overwritten on every bind.
 */
package com.obvevel.commerce.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.databinding.ItemFullTruckLoadBinding
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.show
import kotlin.jvm.internal.Ref

class ProductAdapter(
    var products: ArrayList<Products>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called by the listener classes after any selection or quantity change; when null, changes
     * only update the models.
     */
    internal var selectionListener: SelectionListener? = null
    /**
     * Points to the adapter of the most recently bound row, which NotifyItemChangedRunnable uses.
     */
    var lineItemAdapter: LineItemAdapter? = null

    interface SelectionListener {
        fun onSelectionChanged()
    }

    override fun onBindViewHolder(firstHolder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder.
        val holder = firstHolder as ItemViewHolder
        val item = products[index]
        val itemBinding = ItemFullTruckLoadBinding.bind(holder.itemView)

        itemBinding.apply {
            textProductName.text = item.itemName
            ImageLoaderUtils.loadImageWithCallback(
                productIcon,
                item.lineItems.firstOrNull()?.imageId
            )

            // On a recycled row the previous ProductSelectionListener is still attached here; it
            // ignores this change because the checkbox is not pressed.
            checkboxInactivate.isChecked = item.productSelected
            // Non-"UNIT" products read lineItems[0], so they need at least one line item.
            if (item.productType == "UNIT") {
                variantList.show()
                setVariantBinding.rootCard.hide()
            } else {
                variantList.hide()
                setVariantBinding.rootCard.show()
                setVariantBinding.priceSetText.text =
                    holder.itemView.context.getString(
                        R.string.price_set,
                        item.lineItems[0].orderPrice.toString()
                    )

                // The shown total is price times selected quantity; for example, 25 and 3 give 75.
                setVariantBinding.priceWithValueText.text =
                    holder.itemView.context.getString(
                        R.string.price_with_string_value,
                        (item.lineItems[0].orderPrice *
                                item.lineItems[0].selectedQuantity).toString()
                    )
                setVariantBinding.orderQuantityText.text =
                    item.lineItems[0].orderQuantity.toString()
                setVariantBinding.numberOfSetsText.text =
                    holder.itemView.context.getString(R.string.number_of_sets)

                //setting quantity
                setVariantBinding.quantitySelect.refreshIcon()
                setVariantBinding.quantitySelect.setQuantity(
                    item.lineItems[0].selectedQuantity
                )
                // The selector allows values from 1 up to the first line item's order quantity.
                setVariantBinding.quantitySelect.setMinQty(1)
                setVariantBinding.quantitySelect.setMaxQty(item.lineItems[0].orderQuantity)

                // Only a selected product can change its quantity; otherwise the fixed order
                // quantity text shows in the selector's place.
                if (item.productSelected) {
                    setVariantBinding.quantitySelect.show()
                    setVariantBinding.orderQuantityText.hide()
                    setVariantBinding.priceWithValueText.setTextColor(
                        holder.itemView.context.getColor(R.color.grey80)
                    )
                } else {
                    setVariantBinding.quantitySelect.hide()
                    setVariantBinding.orderQuantityText.show()
                    setVariantBinding.priceWithValueText.setTextColor(
                        holder.itemView.context.getColor(R.color.color_9B9B9B)
                    )
                }
            }
        }

        // A fresh binding on the same view, held in a Ref so the listeners below can reach this
        // row's views.
        val bindingRef = Ref.ObjectRef<ItemFullTruckLoadBinding>()
        bindingRef.element = ItemFullTruckLoadBinding.bind(holder.itemView)
        lineItemAdapter = LineItemAdapter(
            item.productId,
            item.lineItems
        )
        bindingRef.element!!.variantList.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        bindingRef.element!!.variantList.adapter = lineItemAdapter

        // The index captured here is the row position at bind time.
        lineItemAdapter?.selectionListener =
            LineItemChangeListener(this,
                item,
                bindingRef,
                index
            )
        // Replaces any listener left from an earlier bind of this recycled view.
        bindingRef.element!!.checkboxInactivate.setOnCheckedChangeListener(
            ProductSelectionListener(bindingRef, item, this)
        )
        bindingRef.element!!.setVariantBinding.quantitySelect.setQtyChangeListener(
            QuantityChangeListener(
                item,
                bindingRef,
                holder,
                this
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_full_truck_load,
            parent, false
        )

        val binding = ItemFullTruckLoadBinding.bind(view)

        return ItemViewHolder(binding.root)
    }

    override fun getItemCount() = products.size

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
