/*
 * Handles three kinds of tap with one listener class, casting its untyped arguments by `type`
 * before use. Type 0 flips a sorting row's direction and selection, reports the row's title, its
 * on-screen text and the new direction through a callback, and redraws the whole list. Type 1
 * makes one filter value the only checked entry in its list, shows its check image and hands it to
 * a callback. Any other type sets a shared flag, cancels a pending delayed task and dismisses a
 * snackbar. Arguments that don't match `type` fail the casts with ClassCastException.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.databinding.LayoutAdvanceFilterOptionItemBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.SortingModel
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment

// Shared click listener; [type] selects which click action runs on the four arguments
class BucketClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                first as BucketListAdapter
                second as SortingModel
                third as ((typeOfSorting: String, key: String, state: Boolean) -> Unit)
                fourth as BucketListAdapter.BucketListViewHolder
                // Clears every row first; if the tapped model is one of these items, the toggle
                // two lines below always leaves it selected.
                first.items.forEach {
                    it.isSelected = false
                }
                // Flips direction on each tap, e.g. isStateUp true becomes false and false is what
                // the callback receives.
                second.isStateUp = !second.isStateUp
                second.isSelected = !second.isSelected
                // The callback runs only when the model has a title; its key is the holder's title
                // text with surrounding spaces trimmed.
                second.title?.let { third(it, fourth.binding.txtTitle.text.trim().toString(), second.isStateUp) }
                // Redraws every row because any row's selection may have been cleared above.
                first.notifyDataSetChanged()
            }

            1 -> {
                // A null value makes the tap do nothing; the other three arguments are only cast
                // once it is non-null.
                first as FilterCheckBoxValue?
                second as ArrayList<FilterCheckBoxValue>?
                if (first != null) {
                    third as LayoutAdvanceFilterOptionItemBinding
                    fourth as (FilterCheckBoxValue) -> Unit
                    // Works like a radio group: all entries are unchecked, then only the tapped
                    // value is checked before the callback sees it.
                    second?.forEach {
                        it.isChecked = false
                    }
                    first.isChecked = true
                    third.selectingImage.visibility = View.VISIBLE
                    fourth(first)
                }
            }

            else -> {
                // The undo toast's close tap: marks undo, drops the pending delete and dismisses.
                (first as kotlin.jvm.internal.Ref.BooleanRef).element = true
                (second as Handler).removeCallbacks(third as Runnable)
                (fourth as Snackbar).dismiss()
            }
        }
    }
}
