/*
 * Acts as a callback that takes a filter's sub-option list, stores it on the parent filter value
 * and derives the parent's three-way check state, with none, all or some checked. It sets
 * isChecked and isPartialChecked and swaps the checkbox drawable to match.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.graphics.drawable.Drawable
import com.obvevel.commerce.databinding.ReasonOptionBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue

class SelectionStateUpdater(
    val bucket: FilterCheckBoxValue,
    val binding: ReasonOptionBinding,
    val none: Drawable,
    val all: Drawable,
    val somePart: Drawable
) : (List<FilterSubOptionValue>) -> Unit {
    override fun invoke(data: List<FilterSubOptionValue>) {
        // The list must really be an ArrayList, or this cast throws ClassCastException.
        bucket.options = data as ArrayList<FilterSubOptionValue>
        // Holds the checked sub-options themselves; only their count is used.
        val checkCount = data.filter { it.isChecked }
        // An empty list also lands here, as "none".
        if (checkCount.isEmpty()){
            bucket.isPartialChecked = false
            bucket.isChecked = false
            binding.optionCheckBox.checkBox.buttonDrawable = none
        }else{
            if (checkCount.size == data.size){
                bucket.isChecked = true
                bucket.isPartialChecked = false
                binding.optionCheckBox.checkBox.buttonDrawable = all
            }else if (checkCount.size < data.size){
                bucket.isChecked = true
                bucket.isPartialChecked = true
                binding.optionCheckBox.checkBox.buttonDrawable = somePart
            }
        }
    }
}
