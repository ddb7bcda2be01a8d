/*
 * Lists the advance-payment slabs as plain text rows built in code, with no layout file, and
 * reports any row tap through one shared callback.
 */
package com.obvevel.commerce.ui.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.AdvancePaymentConfigVals

/** The advance-payment slabs of the advance-payment dialog: one line per order value range. */
class AdvancePaymentConfigAdapter(
    private val items: List<AdvancePaymentConfigVals>
) : RecyclerView.Adapter<AdvancePaymentConfigAdapter.ViewHolder>() {

    /**
     * Null by default, so taps do nothing until a caller sets it.
     */
    var itemClickListener: (() -> Unit)? = null

    class ViewHolder(val text: MaterialTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = MaterialTextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * Eight density-independent pixels turned into pixels; at density 2.0 this gives 16 px
         * above and below.
         */
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(0, padding, 0, padding)
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Null bounds or percentage show as 0, and toInt() truncates, so a maxVal of 999.9 prints
        // 999.
        holder.text.text = holder.text.context.getString(
            R.string.advance_payment_config_row,
            (item.minVal ?: 0.0).toInt(),
            (item.maxVal ?: 0.0).toInt(),
            (item.advPymtValPerc ?: 0.0).toInt()
        )
        // Every row calls the same callback with no arguments, so the listener cannot tell which
        // slab was tapped.
        holder.text.setOnClickListener { itemClickListener?.invoke() }
    }

    override fun getItemCount(): Int = items.size
}
