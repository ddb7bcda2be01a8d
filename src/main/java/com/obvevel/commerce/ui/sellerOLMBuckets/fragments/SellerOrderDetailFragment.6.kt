package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.CardListItemBinding
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.SettlementHeaderAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.SettlementDetail
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

// Part of the seller order detail screen: the section that fills the settlement summary,
// trip and shipment details, manifest and cancel-reason sheets, and the invoice sheet.
@AndroidEntryPoint
class SellerOrderDetailFragment : BaseFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {

    private var fromBucket: String? = null
    private var isDisableShippingLabelOption: Boolean = false
    var orderData: BucketOrderListData? = null
    var bottomSheetFragment: BookShipmentBottomSheetFragment? =
        null

    var cancelReasonsBottomSheetFragment: CancelReasonsBottomSheetFragment? =
        null

    private var isIntracityApobWarehouse: Boolean = false
    private var isDisablePickListOption: Boolean = false
    private var showOnlyPOD: Boolean = true

    private fun setImageColor(view: AppCompatImageView) {
        // Dims the image: a grey_900 overlay is drawn over it and alpha is set to half.
        view.foreground = ColorDrawable(
            ContextCompat.getColor(
                view.context, R.color.grey_900
            )
        )
        view.alpha = 0.5f
    }

    private fun settlementSummaryView(d1: BucketOrderListData) {
        binding?.apply {
            val settlementStatusCode = d1.orderSettlementDetails?.settlementStatusCode
                ?: return
            val tempList = arrayListOf<SettlementDetail>()
            var expectedCollectiveAmount =
                d1.orderSettlementDetails?.expectedCollectiveAmount ?: 0.0
            d1.orderSettlementDetails?.let { orderSettlementDetails ->
                var settlementDetails = orderSettlementDetails.settlementDetails
                // An empty list is treated like null, so no rows are built, no synthetic row is
                // added and the settlement card is left as it was.
                if (settlementDetails?.isEmpty() == true) settlementDetails = null
                settlementDetails?.apply {
                    // sortBy works in place on the response's own list, so d1 is reordered too.
                    // Ascending then reversed gives newest first, and entries with a null
                    // timestamp end up last.
                    sortBy { it.settlementTimestamp }
                    reverse()
                    for (it in this) {
                        if (it.settlementStatusCode == "7000101") {
                            tempList.add(it)
                            if (it.settlementType == "CHARGEBACK") {
                                // Only CHARGEBACK entries reduce the expected amount, and a null
                                // settled value counts as 0. Example: expected 1000.0 with one
                                // chargeback of 300.0 leaves 700.0.
                                expectedCollectiveAmount -= it.settledValue ?: 0.0
                            }
                        }
                    }
                    // The synthetic row is added only when something was subtracted and a positive
                    // amount remains. With the example above, a row for 700.0 goes at index 0; a
                    // remainder of 0.0 or less adds nothing.
                    if (expectedCollectiveAmount > 0.0 && expectedCollectiveAmount != (d1.orderSettlementDetails?.expectedCollectiveAmount
                            ?: 0.0))
                        // Its failed reason comes from the first entry of the list sorted above,
                        // which is the newest one. Its status code is the order's settlement code,
                        // except that "7000104" is shown as "7000110".
                        tempList.add(
                            0,
                            SettlementDetail(
                                null, null, null,
                                d1.orderSettlementDetails?.settlementDetails?.firstOrNull()?.failedReason
                                    ?: "",
                                null, null, null, null, null, null, null, null,
                                expectedCollectiveAmount,
                                null, null, null, null, null,
                                if (settlementStatusCode == "7000104") "7000110" else settlementStatusCode,
                                "",
                                null, null, null,
                                expectedCollectiveAmount
                            )
                        )

                }
            }
            // When no rows qualify, secondCard's visibility is not changed here.
            if (tempList.isNotEmpty()) {
                secondCard.visibility = View.VISIBLE
                val settlementListAdapter = SettlementHeaderAdapter(tempList)
                recyclerView.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                recyclerView.adapter = settlementListAdapter
            }
        }
    }

    /**
     *set intracity order details visibility
     */
    private fun shipmentDetailsIntracityVisibility() {
        orderData?.let { data ->
            binding?.apply {
                data.tripDetail?.let { tripDetail ->
                    infoBinding.rootLayout.hide()
                    totalsBinding.rootView.visibility = View.VISIBLE
                    totalsBinding.titleText.visibility = View.VISIBLE
                    data.pickedUpDate?.let {
                        totalsBinding.secondItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.secondItem.titleText.text = getString(R.string.picked_on)
                        totalsBinding.secondItem.descriptionText.text =
                            DateUtils2.formatDateTime(it, "dd MMM yyyy", "yyyy-MM-dd", "IST")
                    }
                    data.pickupId?.let {
                        totalsBinding.fourthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.fourthItem.titleText.text = getString(R.string.pickup_id)
                        totalsBinding.fourthItem.descriptionText.text = it
                    }
                    data.hubId?.let {
                        totalsBinding.firstItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.firstItem.titleText.text = getString(R.string.hub)
                        totalsBinding.firstItem.descriptionText.text = it
                    }
                    tripDetail.vehicleNo?.let {
                        totalsBinding.sixthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.sixthItem.titleText.text = getText(R.string.vehicle_no)
                        totalsBinding.sixthItem.descriptionText.text = it
                    }
                    tripDetail.truckType?.let {
                        totalsBinding.fifthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.fifthItem.titleText.text = getText(R.string.vehicle)
                        totalsBinding.fifthItem.descriptionText.text = it
                        tripDetail.vehicleColor?.let { vehicleColor ->
                            totalsBinding.fifthItem.descriptionMessageText.visibility = View.VISIBLE
                            totalsBinding.fifthItem.descriptionMessageText.text = vehicleColor
                        }
                    }
                    tripDetail.driverName?.let {
                        totalsBinding.thirdItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.thirdItem.titleText.text = getString(R.string.picker)
                        totalsBinding.thirdItem.descriptionText.text = it
                    }
                    // Starts collapsed, which matches the initial "see more" label and down arrow.
                    totalsBinding.group.hide()
                    totalsBinding.titleText.apply {
                        visibility = View.VISIBLE
                        text = this@SellerOrderDetailFragment.getString(R.string.see_more_string)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_arrow_down_grey, 0
                        )
                        // toggles the extra trip details between "see more" and "see less"
                        setOnClickListener {
                            // GONE marks the collapsed state. Each click flips the group, the
                            // label and the arrow together.
                            if (totalsBinding.group.visibility == View.GONE) {
                                totalsBinding.group.visibility = View.VISIBLE
                                text =
                                    this@SellerOrderDetailFragment.getString(R.string.see_less_string)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_up_grey, 0
                                )
                                // Showing the group can also show rows whose trip value is null,
                                // so those rows are hidden again.
                                tripDetail.driverName ?: totalsBinding.thirdItem.rootLayout.hide()
                                tripDetail.truckType ?: totalsBinding.fifthItem.rootLayout.hide()
                                tripDetail.vehicleNo ?: totalsBinding.sixthItem.rootLayout.hide()
                            } else {
                                totalsBinding.group.hide()
                                text =
                                    this@SellerOrderDetailFragment.getString(R.string.see_more_string)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_down_grey, 0
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * set intercity shpment details visibility
     */
    private fun shipmentInfoIntercityVisibility() {
        orderData?.let { data ->
            binding?.apply {
                totalsBinding.rootView.hide()
                infoBinding.rootLayout.visibility = View.VISIBLE
                infoBinding.apply {
                    data.deliveryAddress?.fullAddress?.let {
                        deliverToItem.rootLayout.visibility = View.VISIBLE
                        deliverToItem.iconImage.setImageResource(R.drawable.location)
                        deliverToItem.titleText.text = getString(R.string.deliver_to)
                        deliverToItem.valueText.text = data.deliveryAddress?.fullAddress
                    }
                    data.pickupAddress?.fullAddress?.let {
                        pickupItem.rootLayout.visibility = View.VISIBLE
                        pickupItem.iconImage.setImageResource(R.drawable.location)
                        pickupItem.titleText.text = getString(R.string.pick_up_from)
                        pickupItem.valueText.text = it
                    }
                    // Expected delivery date and AWB rows are shown only for sellers that are not
                    // intracity.
                    if (!Pref.isIntraCitySeller()) {
                        data.estimatedDeliveryDate?.let {
                            expectedDeliveryItem.rootLayout.visibility = View.VISIBLE
                            expectedDeliveryItem.iconImage.setImageResource(R.drawable.calender)
                            expectedDeliveryItem.titleText.text = getString(R.string.expected_time_of_delivery)
                            expectedDeliveryItem.valueText.text = data.estimatedDeliveryDate
                        }
                        data.awb?.let {
                            awbItem.rootLayout.visibility = View.VISIBLE
                            awbItem.iconImage.setImageResource(R.drawable.calender)
                            awbItem.titleText.text = getString(R.string.awb)
                            awbItem.valueText.text = it
                        }
                    }
                    // Zero or negative parcel counts leave the row hidden.
                    data.totalParcels?.takeIf { it > 0 }?.let {
                        parcelsItem.rootLayout.visibility = View.VISIBLE
                        parcelsItem.iconImage.setImageResource(R.drawable.calender)
                        parcelsItem.titleText.text = getString(R.string.number_of_parcels_tag)
                        parcelsItem.valueText.text = it.toString()
                    }
                    // Zero or negative weights leave the row hidden.
                    data.totalWeight?.takeIf { it > 0 }?.let {
                        grossWeightItem.rootLayout.visibility = View.VISIBLE
                        grossWeightItem.iconImage.setImageResource(R.drawable.calender)
                        grossWeightItem.titleText.text = getString(R.string.gross_weight)
                        grossWeightItem.valueText.text = getString(R.string.display_kg, it.toString())
                    }
                    data.eWayBillNumber?.let {
                        eWayBillItem.rootLayout.visibility = View.VISIBLE
                        eWayBillItem.iconImage.setImageResource(R.drawable.calender)
                        eWayBillItem.titleText.text = getString(R.string.eway_bill)
                        eWayBillItem.valueText.text =
                            it.replaceRange(4, it.length - 4, "X".repeat(it.length - 8))
                    }
                    // When FTL vehicle details exist, they fill the shipping partner section;
                    // otherwise that row is hidden.
                    data.freightOrderVehicleDetail?.apply {
                        showFTLShippingPartnerDetails()
                    } ?: shippingPartnerItem.rootLayout.hide()
                }
            }
        }
    }

    /**
     * show the sheet to add more orders into the manifest, starting from [pageNumber]
     */
    private fun showAddMoreOrdersToManifest(pageNumber: Int) =
        ManifestAddMoreOrdersBottomSheetFragment().apply {
            setData(
                pageNumber = pageNumber,
                orderData?.orderDate,
                orderData?.orderId,
                viewModel = sellerBucketsViewModel
            )
            handleProceedClick {
                // Proceeding from the sheet triggers manifest creation.
                callCreateManifest()
            }
        }.show(childFragmentManager, "")

    /**
     * show the book shipment bottom sheet dialog for [bookingDetails]
     */
    fun showBookShipmentBottomSheetFragment(bookingDetails: ShipmentDetailsData) {
        // A new sheet is created on every call, and the field holds the most recent one.
        bottomSheetFragment =
            BookShipmentBottomSheetFragment()
        bottomSheetFragment?.setData(orderData, bookingDetails)
        bottomSheetFragment?.show(childFragmentManager, "")
    }

    /**
     * show reason of cancellation dialog [list] of cancellation reasons with click listener
     */
    fun showCancelReasonDialogFragment(list: List<CancelReasonData>) {
        val dialogFragment =
            CancelReasonsBottomSheetFragment()
        cancelReasonsBottomSheetFragment =
            dialogFragment
        // Remarks are kept between openings because clearRemarks is false.
        cancelReasonsBottomSheetFragment?.setParams(
            clearRemarks = false, "Cancel",
            reasons = list.map {
                // The English locale always uses the base value. Other locales use the translation
                // and fall back to the base value when it is null.
                if (Locale.getDefault().language == "en")
                    it.cancelReasonValue
                else
                    it.cancelReasonTranslatedValue ?: it.cancelReasonValue
            }
        )
        cancelReasonsBottomSheetFragment?.setButtonClickListener(cancelListItemClickListener)
        // Shown on the activity's fragment manager rather than childFragmentManager. If the
        // fragment has no activity, nothing is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            cancelReasonsBottomSheetFragment?.show(fragmentManager, "")
        }
    }

    /**
     *  show download options for [it]
     */
    private fun showDownloadDialog(it: String) {
        DialogUtils.showDownloadOptionsDialog(
            context = requireContext(),
            attributeChangeDialog = this,
            link = it,
            orderStatus = fromBucket ?: "",
            isDisableShippingLabelOption,
            isDisablePickListOption,
            Pref.isIntraCitySeller(),
            isIntracityApobWarehouse,
            isInvoiceDownloadable = orderData?.isInvoiceDownloadNotApplicable?.let { isInvoiceDownloadNotApplicable ->
                !isInvoiceDownloadNotApplicable && orderData != null
            } ?: false,
            isPickupListDownloadable = orderData?.pickupSheetApplicable == true,
            isUploadedInvoiceDownloadable = orderData?.invoiceAttachment != null,
            isPodDownloadable = orderData?.isPodAvailable ?: false,
            showPrepaid = false,
            showOnlyPOD = showOnlyPOD
        )
    }

    /**
     * show the create invoice sheet for ftl order [data]
     */
    fun showFTLCreateInvoiceSheet(
        data: FTLOrderDetailsData,
        details: FTLOrderDetailsData?
    ) {
        val fragment =
            FTLCreateInvoiceBottomSheetFragment()
        fragment.setData(data, details, viewModel = sellerBucketsViewModel)
        OrderUtils.animateSlideDown(
            requireContext(),
            binding?.frameLayout
        )
        // The frame layout is made focusable as the invoice sheet slides in.
        binding?.frameLayout?.focusable = View.FOCUSABLE
        // The sheet is placed in R.id.bottomSheet through the activity's manager and replaces
        // whatever fragment is there. Nothing is committed if the activity is null, but
        // requireContext above throws first if the fragment is detached.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.bottomSheet, fragment)?.commit()
    }
}
