/*
 * Feeds an expandable list with exactly one group and one child: a heading row and a panel of
 * shipment information built from the delivery and parcel details passed in at construction. The
 * child view fills in addresses, invoice value, weight and box count, and decides whether the
 * e-way bill links appear. It also decides whether the package download card is shown, enabled or
 * disabled, depending on the delivery state and the read-only flag. Taps are forwarded to a
 * listener set after construction; while no listener is set, taps do nothing. Both views are
 * inflated fresh on every call, and convertView is never reused.
 */
package com.obvevel.commerce.ui.order.adapter.expand

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.camera.camera2.internal.compat.p
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.DeliveryDetails
import com.obvevel.commerce.api.model.order.ParcelDetails
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.OrderDetailsParentBinding
import com.obvevel.commerce.databinding.ShipmentDetailsChildBinding
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2

/***
 * Parcel details (If it exists)
 * Weight
 * Box  No.s (No. s of Quantity)
 *
 * Address/ Pickup Address - pickupAddress
 * Delivery Address - deliveryAddress
 *
 * Invoice Value: gstinNumber (parcel details)
 *
 * Download Package
 *
 * **/
class ShipmentDetailsAdapter(
    private val isReadOnly: Boolean,
    val deliveryDetails: DeliveryDetails?,
    val parcelDetails: ParcelDetails?,
    val eWayBillEnabled: Boolean?,
    val eWayBillDetails: EWayBillResultDetails?
) : BaseExpandableListAdapter() {
    /**
     * The click lambdas read this property when the tap happens, so a listener set after the views
     * are bound still receives the calls.
     */
    @JvmField var listener: ShipmentDetailsListener? = null
    fun setListener(listener: ShipmentDetailsListener?) {
        this.listener = listener
    }

    interface ShipmentDetailsListener {
        fun onEWayBillClick()
        fun onLearnEWayBillClick()
        fun onDownloadPackageClick(id: String)
    }


    /**
     * This label is only the group item; the heading text shown on screen comes from resources in
     * getGroupView.
     */
    override fun getGroup(groupPosition: Int): Any {
        return "Shipment Details"
    }

    override fun getGroupCount(): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding = OrderDetailsParentBinding.inflate(LayoutInflater.from(parent.context), parent)
        val context = parent.context
        binding.orderHeading?.text = context.getString(R.string.shipment_details)
        // The arrow follows the current expand state: an up arrow while open and a grey
        // expand-more icon while collapsed.
        if (isExpanded) {
            binding.navigationIcon?.setBackgroundResource(R.drawable.sv_arrow_up)
        } else {
            binding.navigationIcon?.setBackgroundResource(R.drawable.expand_more_grey)
        }
        return binding.root
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returns the position itself, because the single child has no backing data item.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding = ShipmentDetailsChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.run {
            pickupAddTxt.text = deliveryDetails?.pickupAddress?.getFullAddress()
            deliverLocTxt.text = deliveryDetails?.deliveryAddress?.getFullAddress()
            invoiceValTxt.text = this@ShipmentDetailsAdapter.parcelDetails?.gstinNumber

            // When eWayBillEnabled is null, neither branch runs and both links keep their layout
            // visibility. Read-only mode or a false flag hides both links; otherwise both show,
            // with the upload text on the link.
            if (eWayBillEnabled != null) {
                if (isReadOnly || !eWayBillEnabled) {
                    ViewUtils2.hide(eWayBillLink)
                    ViewUtils2.hide(learnEWayBill)
                } else {
                    eWayBillLink.visibility = View.VISIBLE
                    learnEWayBill.visibility = View.VISIBLE
                    eWayBillLink.text = root.context.getString(R.string.Upload_E_way_Bill)
                }
            }

            // Runs after the block above, so existing bill details make the link visible with the
            // view text even when eWayBillEnabled is false. learnEWayBill keeps whatever
            // visibility the earlier block gave it.
            if (eWayBillDetails != null && !isReadOnly) {
                eWayBillLink.visibility = View.VISIBLE
                eWayBillLink.text = root.context.getString(R.string.View_EWay_Bill)
            }

            learnEWayBill.setOnClickListener { listener?.onLearnEWayBillClick() }
            eWayBillLink.setOnClickListener { listener?.onEWayBillClick() }

            // Only the weight decides whether the parcel section is hidden. Weight and quantity
            // are still written either way, and calling toString on a null value yields the text
            // null.
            if (this@ShipmentDetailsAdapter.parcelDetails?.weight == null) {
                parcelDetails.visibility = View.GONE
            }
            weightValue.text = this@ShipmentDetailsAdapter.parcelDetails?.weight.toString()
            boxNumValue.text = this@ShipmentDetailsAdapter.parcelDetails?.quantity.toString()

            // In read-only mode none of the download card handling below runs.
            if (!isReadOnly) {
                // Any state outside this list, other than PICKUP_INFO_RECEIVED, leaves the
                // download views as the layout defines them.
                if (deliveryDetails?.state == "PICKUP_REQUESTED"
                    || deliveryDetails?.state == "CANCELLED"
                    || deliveryDetails?.state == "INFO_RECEIVED"
                    || deliveryDetails?.state == "INTRANSIT"
                    || deliveryDetails?.state == "PICKEDUP"
                    || deliveryDetails?.state == "DELIVERED"
                    || deliveryDetails?.state == "RETURN"
                    || deliveryDetails?.state == "PICKUP_FAILED"
                    || deliveryDetails?.state == "PICKUP_RESCHEDULED"
                    || deliveryDetails?.state == "OUT_FOR_PICKUP"
                    || deliveryDetails?.state == "OUTFORDELIVERY"
                ) {
                    // For intra-city orders both download views are hidden and the method returns
                    // at once. All fields set above are already filled in by then.
                    if (deliveryDetails?.isIntraCityOrder == true) {
                        ViewUtils2.hide(downloadPackage)
                        ViewUtils2.hide(shipmentLabelNotAvlbl)
                        return root
                    }
                    downloadPackage.visibility = View.VISIBLE
                    // With a deliveryId, the label is hidden, the card becomes transparent and a
                    // tap passes that id on. Without one, the not-available label shows, the icon
                    // and text go through OrderUtils.disableView, and the card's alpha is set to
                    // 1.
                    this@ShipmentDetailsAdapter.parcelDetails?.deliveryId?.let { idEncrypted ->
                        downloadPackage.visibility = View.VISIBLE
                        ViewUtils2.hide(shipmentLabelNotAvlbl)
                        downloadPackage.setCardBackgroundColor(Color.TRANSPARENT)
                        downloadPackage.setOnClickListener { listener?.onDownloadPackageClick(idEncrypted) }
                    } ?: run {
                        shipmentLabelNotAvlbl.visibility = View.VISIBLE
                        OrderUtils.disableView(downloadIcon)
                        OrderUtils.disableView(downLoadText)
                        downloadPackage.alpha = 1f
                    }
                } else if (deliveryDetails?.state == "PICKUP_INFO_RECEIVED") {
                    if (deliveryDetails?.isIntraCityOrder == true) {
                        ViewUtils2.hide(downloadPackage)
                        ViewUtils2.hide(shipmentLabelNotAvlbl)
                    } else {
                        // The card, icon and text all go through OrderUtils.disableView, and
                        // afterwards the card's alpha is set back to 1, so it is drawn fully
                        // opaque.
                        OrderUtils.disableView(downloadPackage)
                        OrderUtils.disableView(downloadIcon)
                        OrderUtils.disableView(downLoadText)
                        shipmentLabelNotAvlbl.visibility = View.VISIBLE
                        downloadPackage.visibility = View.VISIBLE
                        downloadPackage.alpha = 1f
                        // A serviceable order gets its own label text and a red20 card tint.
                        // Otherwise the label is resolved through a context in the app's chosen
                        // language.
                        if (deliveryDetails?.isServiceable == true) {
                            shipmentLabelNotAvlbl.text =
                                shipmentLabelNotAvlbl.context.getString(R.string.shipment_not_genrated_but_serviceable)
                            downloadPackage.setCardBackgroundColor(downloadPackage.context.getColor(R.color.red20))
                        } else {
                            // Resolve the text in the language chosen in the app's preferences
                            val appContext = SolvApplication.appContext
                            // When no application context exists, the label is set to an empty
                            // string.
                            val context: Context? = if (appContext != null) {
                                val locale = p.h(Pref.getAppLanguage())
                                // The current configuration is copied so that only the locale
                                // differs from it.
                                val configuration = Configuration(appContext.resources.configuration)
                                configuration.setLocale(locale)
                                appContext.createConfigurationContext(configuration)
                            } else {
                                null
                            }
                            shipmentLabelNotAvlbl.text =
                                context?.resources?.getString(R.string.shipment_not_genrated_servicebility) ?: ""
                        }
                    }
                }
            }
        }
        // Every path except the intra-city early return ends here, and both return the same root
        // view.
        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    /**
     * Returning false means taps on the child row are not treated as a selection. The links and
     * the download card handle their own clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
