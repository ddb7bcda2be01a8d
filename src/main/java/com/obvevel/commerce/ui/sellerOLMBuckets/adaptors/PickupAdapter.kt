/*
 * Shows paged pickup records as rows, with optional checkboxes. onCreateViewHolder inflates
 * buckets_pickup_adapter_view and looks up the pickupViewLayout container, then the views inside
 * it and inside its nested pickupInfo layout. From these it builds TwoTextRowBinding,
 * CheckableItemBinding4 and WrapperBinding, and any absent view raises NullPointerException naming
 * its id. onBindViewHolder fills the pickup id suffix, carrier name, total amount, order count,
 * weight, vehicle and truck type, then attaches two click listeners. Paging diffs rows by
 * pickupId.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.CheckableItemBinding4
import com.obvevel.commerce.databinding.TwoTextRowBinding
import com.obvevel.commerce.databinding.WrapperBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.utils.CommerceUtils

/**
 * `selectable` switches on the checkbox at bind time and is passed to both click listeners.
 */
class PickupAdapter(
    val listener: OnPickupItemClickListener?,
    val selectable: Boolean = false
) : PagingDataAdapter<PickupOrderListData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PickupOrderListData>() {
            // Rows with equal pickupId are the same item; two null ids also match.
            override fun areItemsTheSame(
                oldItem: PickupOrderListData,
                newItem: PickupOrderListData
            ) = oldItem.pickupId == newItem.pickupId

            // Content equality uses the model's equals.
            override fun areContentsTheSame(
                oldItem: PickupOrderListData,
                newItem: PickupOrderListData
            ) = newItem == oldItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.buckets_pickup_adapter_view, parent, false)
        // The outer container is checked first because every later lookup searches inside it.
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.pickupViewLayout)
        if (contentView == null) {
            val resourceName = view.resources.getResourceName(R.id.pickupViewLayout)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Binds the included layouts by hand; the id of the first missing view is reported
        var missingId = R.id.checkBoxPickupView
        // missingId tracks lookups in contentView; infoMissingId below tracks those inside
        // pickupInfo, so each error names the id from the layout that failed.
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(contentView, R.id.checkBoxPickupView)
        // The label lets a failure after the pickupInfo checks leave this block and reach the
        // outer error, not the pickupInfo one.
        run content@{
            if (checkBox != null) {
                missingId = R.id.greyLine
                // greyLine and guidLine are only checked for presence and are not kept in the
                // binding.
                if (ViewBindings.findChildViewById<View>(contentView, R.id.greyLine) != null) {
                    missingId = R.id.guidLine
                    if (ViewBindings.findChildViewById<Barrier>(contentView, R.id.guidLine) != null) {
                        missingId = R.id.pickupInfo
                        val infoView = ViewBindings.findChildViewById<View>(contentView, R.id.pickupInfo)
                        if (infoView != null) {
                            // Tracks lookups inside pickupInfo; imageViewCarrierPickupInfo and
                            // tvPickupViewDateStatusGroup are checked for presence only.
                            var infoMissingId = R.id.imageViewCarrierPickupInfo
                            if (ViewBindings.findChildViewById<AppCompatImageView>(infoView, R.id.imageViewCarrierPickupInfo) != null) {
                                infoMissingId = R.id.textSubTextPickupInfo
                                val subText = ViewBindings.findChildViewById<MaterialTextView>(infoView, R.id.textSubTextPickupInfo)
                                if (subText != null) {
                                    infoMissingId = R.id.textTruckName
                                    val truckNameText = ViewBindings.findChildViewById<MaterialTextView>(infoView, R.id.textTruckName)
                                    if (truckNameText != null) {
                                        infoMissingId = R.id.tvPickupViewDateStatusGroup
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(infoView, R.id.tvPickupViewDateStatusGroup) != null) {
                                            // pickupInfo must have a ConstraintLayout root for
                                            // this cast to succeed.
                                            val summaryRow = TwoTextRowBinding(infoView as ConstraintLayout, subText, truckNameText)
                                            // From here the lookups are back in contentView, so
                                            // failures are tracked in missingId again.
                                            missingId = R.id.textHubID
                                            val hubIdText = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.textHubID)
                                            if (hubIdText != null) {
                                                missingId = R.id.textOrderPricePickupView
                                                val priceText = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.textOrderPricePickupView)
                                                if (priceText != null) {
                                                    missingId = R.id.textPickupId
                                                    val pickupIdText = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.textPickupId)
                                                    if (pickupIdText != null) {
                                                        missingId = R.id.tvQuantity
                                                        val quantityText = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.tvQuantity)
                                                        if (quantityText != null) {
                                                            missingId = R.id.tvWeight
                                                            val weightText = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.tvWeight)
                                                            if (weightText != null) {
                                                                val content = CheckableItemBinding4(
                                                                    contentView as ConstraintLayout, checkBox, summaryRow,
                                                                    hubIdText, priceText, pickupIdText, quantityText, weightText
                                                                )
                                                                // The inflated root must also be a ConstraintLayout;
                                                                // it wraps the content binding.
                                                                val binding = WrapperBinding(view as ConstraintLayout, content)
                                                                return PickupViewHolder(binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Without this jump a missing hubId, price, pickup id,
                                            // quantity or weight view would fall through to the
                                            // pickupInfo error and report
                                            // tvPickupViewDateStatusGroup instead.
                                            return@content
                                        }
                                    }
                                }
                            }
                            // Reached when a view inside pickupInfo is absent; the name comes from
                            // infoMissingId.
                            val resourceName = infoView.resources.getResourceName(infoMissingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        // Reached when the checkbox, greyLine, guidLine or pickupInfo is absent, or through the
        // jump above.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PickupViewHolder
        // A null item, such as a row not yet loaded, leaves the holder as it was.
        val item = getItem(position)
        if (item != null) {
            // The holder's listener is replaced only when the adapter has one.
            listener?.let { holder.listener = it }
            val isSelectionEnabled = selectable
            // In selection mode the checkbox is shown with the blue drawable and mirrors
            // isChecked; otherwise it is not touched here.
            if (isSelectionEnabled) {
                holder.binding.content.checkBox.buttonDrawable =
                    ContextCompat.getDrawable(
                        SolvApplication.getInstance(),
                        R.drawable.checkbox_states_blue
                    )
                holder.binding.content.checkBox.visibility = View.VISIBLE
                holder.binding.content.checkBox.isChecked = item.isChecked
            }

            // The whole row and the checkbox get separate listeners built from the same flag, item
            // and holder.
            holder.binding.root.setOnClickListener(
                SelectionToggleClickListener(isSelectionEnabled, item, holder)
            )
            holder.binding.content.checkBox.setOnClickListener(
                SelectionCheckClickListener(isSelectionEnabled, item, holder)
            )
            holder.binding.content.apply {
                item.pickupId?.let {
                    // Only the part after the first dash is shown, e.g. "PK-1042" becomes "1042";
                    // with no dash the whole id is kept.
                    pickupIdText.text = pickupIdText.context.getString(R.string.p_id, it.substringAfter('-'))
                }

                item.carrierName?.let {
                    // The carrier name goes into hubIdText; a null name leaves the old text.
                    hubIdText.text = it
                }
                // A null totalAmount counts as 0.0; the value is rounded to Int by NumberUtils,
                // then formatted with commas inside the rupee string.
                priceText.text = priceText.context.getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.instance.formatIntWithCommas(com.payu.custombrowser.util.NumberUtils.roundToInt(item.totalAmount ?: 0.0))
                )

                // orderCount picks the plural form and is also the format argument.
                countText.text = countText.context.resources.getQuantityString(R.plurals.order_plurals, item.orderCount, item.orderCount)
                // The weight's string form is inserted into the kg string.
                statusText.text = statusText.context.getString(R.string.kg, item.totalWeight.toString())
                // A missing trip or vehicle number leaves the first text as it was.
                item.trip?.vehicleNo?.let {
                    summaryRow.firstText.text = it
                }
                // Falls back to the loading_truck string when the trip or its truckType is null.
                summaryRow.secondText.text = item.trip?.truckType ?: summaryRow.secondText.context.getString(R.string.loading_truck)
            }

        }
    }

    /**
     * Callback that receives the tapped pickup record.
     */
    interface OnPickupItemClickListener {
        fun onItemClick(items: PickupOrderListData)
    }

    /**
     * The row's itemView is the root view of the wrapper binding.
     */
    class PickupViewHolder(@JvmField val binding: WrapperBinding) :
        RecyclerView.ViewHolder(binding.root.rootView) {
        /**
         * Set only during bind, and only when the adapter was given a listener.
         */
        @JvmField var listener: OnPickupItemClickListener? = null
    }
}
