/*
 * Shows paged manifest records as cards, with optional checkboxes. onCreateViewHolder inflates
 * item_manifest_common and binds its child views by id into an OptionCardBinding, throwing if one
 * is absent. onBindViewHolder fills each card with the manifest id, carrier logo and name,
 * generation date, total order value and order count. It then attaches two click listeners built
 * from the selection flag, the item and the holder. Paging diffs rows by manifestId.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.OptionCardBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils
import kotlin.math.roundToInt

/**
 * `selectable` both switches on the checkbox at bind time and is passed to each click listener, so
 * it is fixed for the adapter's lifetime.
 */
class BucketItemAdapter(val listener: OnBucketItemClickListener?, val selectable: Boolean = false) :
    PagingDataAdapter<ManifestOrderListData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ManifestOrderListData>() {
            override fun areItemsTheSame(oldItem: ManifestOrderListData, newItem: ManifestOrderListData): Boolean {
               // Rows with equal manifestId are treated as one item moving or changing; two items
               // with null ids also match.
               return oldItem.manifestId == newItem.manifestId
            }

            override fun areContentsTheSame(oldItem: ManifestOrderListData, newItem: ManifestOrderListData): Boolean {
                // Content equality uses the model's equals, so a change to any compared field
                // triggers a rebind.
                return newItem == oldItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_manifest_common, parent, false)
        // Binds the required views by hand; the id of the first missing one is reported
        var missingId = R.id.card_iv_main
        // Each level sets missingId before its lookup, so a failure reports the first absent view;
        // e.g. if iv_main is missing the message names iv_main. textIn is checked for presence
        // only and not kept.
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_iv_main) != null) {
            missingId = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkBox)
            if (checkBox != null) {
                missingId = R.id.iv_main
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_main)
                if (image != null) {
                    missingId = R.id.textDate
                    val dateText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textDate)
                    if (dateText != null) {
                        missingId = R.id.textIn
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textIn) != null) {
                            missingId = R.id.textOrderCount
                            val orderCountText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textOrderCount)
                            if (orderCountText != null) {
                                missingId = R.id.textOrderId
                                val orderIdText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textOrderId)
                                if (orderIdText != null) {
                                    missingId = R.id.textOrderPrice
                                    val orderPriceText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textOrderPrice)
                                    if (orderPriceText != null) {
                                        missingId = R.id.tvCarrierName
                                        val carrierNameText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCarrierName)
                                        if (carrierNameText != null) {
                                            // The inflated root is cast to MaterialCardView, so
                                            // the layout's root must be that type or this throws
                                            // ClassCastException.
                                            val binding = OptionCardBinding(
                                                view as MaterialCardView, checkBox, image, dateText, orderCountText,
                                                orderIdText, orderPriceText, carrierNameText
                                            )
                                            return BucketViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BucketViewHolder
        // getItem can return null for a row not yet loaded; the holder is then left as it was.
        val item = getItem(position)
        item?.let {
            // Bind the data to the UI
            listener?.let { itemListener -> holder.listener = itemListener }
            val isSelectionEnabled = selectable
            holder.binding.apply {
                // Orders with a null orderValue count as 0, and a null orders list gives 0.0; e.g.
                // 120.4, null and 79.8 sum to 200.2, shown later as 200.
                val priceValue = it.orders?.sumOf { order -> order.orderValue ?: 0.0 } ?: 0.0

                // The manifest id goes into priceText; a null id leaves the previous text.
                it.manifestId?.let { id ->
                    priceText.text = id
                }
                it.carrierLogo?.let { logo ->
                    ImageLoaderUtils.loadImage(image, logo)
                }
                extraText.text = it.carrierName

                // In selection mode the date field is hidden and the checkbox mirrors the item's
                // isChecked; otherwise neither is touched here.
                if (isSelectionEnabled) {
                    checkbox.buttonDrawable =
                        ContextCompat.getDrawable(SolvApplication.getInstance(), R.drawable.checkbox_states_blue)
                    checkbox.visibility = View.VISIBLE
                    ViewUtils.hide(titleText)
                    checkbox.isChecked = it.isChecked
                }

                // The date text is set even in selection mode, where titleText is hidden.
                it.manifestGeneratedDate?.let { date ->
                    titleText.text = DateUtils.formatDateTime(date, "HH:mm, dd MMM yy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST")
                }
                // The summed value is rounded to the nearest Int and formatted with commas inside
                // the rupee string.
                stockText.text = stockText.context.getString(R.string.price_with_rupee_symbol, CommerceUtils.formatIntWithCommas(priceValue.roundToInt()))
                // The order count is passed twice, once to pick the plural form and once as the
                // format argument; a null orders list gives 0.
                subtitleText.text = subtitleText.context.resources.getQuantityString(R.plurals.order_plurals, it.orders?.size ?: 0, it.orders?.size ?: 0)
            }

            // Set up click listener for the item
            holder.binding.rootCard.setOnClickListener(ToggleClickListener(isSelectionEnabled, it, holder))

            // The card and its checkbox each get their own listener, built from the same flag,
            // item and holder.
            holder.binding.checkbox.setOnClickListener(SelectionClickListener(isSelectionEnabled, it, holder))
        }
    }

    /**
     * The row's itemView is the root view of the card binding.
     */
    class BucketViewHolder(@JvmField val binding: OptionCardBinding) :
        RecyclerView.ViewHolder(binding.rootCard.rootView) {
        /**
         * Set only during bind, and only when the adapter was given a listener.
         */
        @JvmField var listener: OnBucketItemClickListener? = null
    }

    /**
     * Callback that receives the tapped manifest record.
     */
    interface OnBucketItemClickListener {
        fun onItemClick(items: ManifestOrderListData)
    }
}
