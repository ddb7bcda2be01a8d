/*
 * Routes clicks from unrelated views through one View.OnClickListener: caseIndex picks the
 * handler, and the four untyped targets are cast to the types that handler expects. Case 0 marks a
 * cart item selected in the variant bottom sheet and swaps the add button for the quantity
 * selector. Case 1 hands its targets to SetVariantImagesRevampFragment.onUndoToastDismiss. Any
 * other index toggles a filter checkbox. A target of the wrong type for its case makes the cast
 * throw ClassCastException on click, not at construction.
 */
package com.obvevel.commerce.ui.cart.adapter

import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.databinding.ItemCheckboxBinding
import com.obvevel.commerce.databinding.SelectVariantBottomSheetBinding
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantImagesRevampFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue
import com.obvevel.commerce.utils.hide
import kotlin.jvm.internal.Ref

// Shared click listener; caseIndex selects which handler runs on click.
class CartClickListener2(val target1: Any,
                        val target2: Any,
                        val target3: Any,
                        val target4: Any,
                        val caseIndex: Int) : View.OnClickListener {
    override fun onClick(it: View?) {

        when(caseIndex){
            0-> {

                val cartItem = target1 as CartItem
                val variantBottomSheetData = target2 as SelectVariantBottomSheetBinding
                val viewHolder = target3 as NewSetVariantConfigAdapter.NewSetVariantConfigViewHolder
                val adapter = target4 as NewSetVariantConfigAdapter
                cartItem.selected = true
                variantBottomSheetData.btnAdd.hide()
                variantBottomSheetData.qtySelectView.visibility = View.VISIBLE
                viewHolder.updateQuantityState(
                    cartItem,
                    variantBottomSheetData.qtySelectView
                )
                // The whole list is rebound only for selectable holders, while onCartChanged below
                // fires on every case 0 click.
                if (viewHolder.isSelectable) {
                    adapter.notifyDataSetChanged()
                }
                adapter.onCartChanged.invoke()
            }
            1-> {

                // The clicked view is passed on too, and it may be null because onClick receives
                // View?.
                SetVariantImagesRevampFragment.onUndoToastDismiss(
                    target1 as Ref.BooleanRef,
                    target2 as Handler,
                    target3 as Runnable,
                    target4 as Snackbar,
                    it
                )
            }
            else-> {

                val filterSubOptionValue = target1 as FilterSubOptionValue
                val binding = target2 as ItemCheckboxBinding
                // Generic types are erased at runtime, so a wrong function or list type fails only
                // when it is called or read, not at this cast.
                val handleCheckboxClick = target3 as (List<FilterSubOptionValue>) -> Unit
                val item = target4 as List<FilterSubOptionValue>

                    // The model flag is flipped first and the checkbox is then set from it, so the
                    // view follows the model. The callback receives the whole option list, not
                    // only the toggled value.
                    filterSubOptionValue.isChecked = !filterSubOptionValue.isChecked
                    binding.checkBox.isChecked = filterSubOptionValue.isChecked
                    handleCheckboxClick(item)
            }
        }
    }

}
