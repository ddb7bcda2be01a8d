package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.SplitFTLBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {

    private var fromBucket: String? = null


    lateinit var sellerBucketsViewModel: SellerBucketsViewModel

    internal fun showInfoMessage(message: String?) {
        binding?.rootLayout?.let {
            SnackbarHelper.SnackbarBuilderHolder.make(
                rootView = it,
                message = message,
                contentColor = R.color.black,
                backgroundColor = R.color.yellow90,
                btnTextColor = R.color.white100
            )?.show()
        }
    }

    private fun showInvoiceNumberBottomSheetFragment() {
        InvoiceNumberBottomSheetFragment().apply {
            this.setParams(sellerBucketsViewModel.pageLimit)
            this.setTextType(sellerBucketsViewModel.selectedSort)
            this.setButtonClickListener(invoiceSaveClickListener)
            // The sheet goes on the activity's fragment manager and is silently skipped while this
            // fragment has no activity.
            this@SellerOrderDetailFragment.activity
                ?.supportFragmentManager
                ?.let { this.show(it, "") }
        }
    }

    private fun showSelectFullTruckLoad() {
        SplitFTLBottomSheetFragment(listener = onSubmitClick).apply {
            this.setData(orderData)
            // Unlike the invoice sheet, this one is attached to childFragmentManager and so is
            // tied to this fragment's lifetime.
            this.show(childFragmentManager, "")
        }
    }

    private fun showFTLShippingPartnerDetails() {
        binding?.infoBinding?.let { infoBinding ->
            orderData?.also { orderResponse ->
                orderResponse.ftlOrderVehicleDetail?.let { vehicleDetail ->
                    val statusCode = orderResponse.omsStatusCode
                    // Z0053 hides the arrival row. Z0058 prefers the arrival date and falls back
                    // to the requested date. If neither is present, the row is shown with its
                    // previous texts.
                    if (statusCode == "Z0053") {
                        infoBinding.arrivalSection.layout.hide()
                    } else if (statusCode == "Z0058") {
                        infoBinding.arrivalSection.layout.visibility = View.VISIBLE
                        infoBinding.arrivalSection.icon?.setImageResource(R.drawable.calender)
                        orderResponse.ftlOrderVehicleDetail?.vehicleArrivalDate?.let { dateTime ->
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.vehicle_arrived)
                            val formattedDate = DateUtils2.formatDateTime(
                                dateTime = dateTime,
                                outputDateFormat = "dd MMM yyyy",
                                inputDateFormat = "yyyy-MM-dd",
                                timezoneId = "IST"
                            )
                            infoBinding.arrivalSection.dateText?.text = formattedDate
                        } ?: orderResponse.ftlOrderVehicleDetail?.vehicleRequestedDate?.let { dateTime ->
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.expected_date_of_vehicle_arrival)
                            val formattedDate = DateUtils2.formatDateTime(
                                dateTime = dateTime,
                                outputDateFormat = "dd MMM yyyy",
                                inputDateFormat = "yyyy-MM-dd",
                                timezoneId = "IST"
                            )
                            infoBinding.arrivalSection.dateText?.text = formattedDate
                        }
                    }
                    // For these two codes the row appears only when a requested date exists.
                    // Otherwise its visibility is left as it was.
                    if (statusCode == "Z0055" || statusCode == "Z0057") {
                        orderResponse.ftlOrderVehicleDetail?.vehicleRequestedDate?.let {
                            infoBinding.arrivalSection.layout.visibility = View.VISIBLE
                            infoBinding.arrivalSection.icon?.setImageResource(R.drawable.calender)
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.expected_date_of_vehicle_arrival)
                            infoBinding.arrivalSection.dateText?.text = DateUtils2.formatDateTime(
                                dateTime = it,
                                outputDateFormat = "dd MMM yyyy",
                                inputDateFormat = "yyyy-MM-dd",
                                timezoneId = "IST"
                            )

                        }
                    }
                    // The partner header is shown only if at least one vehicle field is present.
                    // Fields that are null are never hidden here, so they keep whatever state they
                    // had.
                    var hasVehicleDetails = false
                    vehicleDetail.truckType?.let {
                        infoBinding.partnerSection.truckTypeText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.truckTypeText?.text = it
                        hasVehicleDetails = true
                    }
                    vehicleDetail.truckNumber?.let {
                        infoBinding.partnerSection.truckNumberText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.truckNumberText?.text =
                            getString(R.string.truck_format, it)
                        hasVehicleDetails = true
                    }
                    vehicleDetail.driverName?.let {
                        infoBinding.partnerSection.driverNameText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.driverNameText?.text = it
                        hasVehicleDetails = true
                    }
                    vehicleDetail.driverNumber?.let {
                        infoBinding.partnerSection.driverNumberText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.driverNumberText?.text =
                            getString(R.string.truck_format, "+91 $it")
                        hasVehicleDetails = true
                    }
                    if (hasVehicleDetails) {
                        infoBinding.partnerSection.layout.visibility = View.VISIBLE
                        infoBinding.partnerSection.icon?.setImageResource(R.drawable.ic_truck_grey)
                        infoBinding.partnerSection.labelText?.text =
                            getString(R.string.shipping_partner)
                    }
                }
            }
        }
    }

    /**
     * This holds the type of the last document asked for. Each download method sets it before the
     * request starts.
     */
    var docName = "SHIPPING_LABEL"


    internal fun showShimmer(show: Boolean) {
        if (show) {
            binding?.shimmerLayout?.b()
            // Hiding the content is one-sided. Passing false only stops the shimmer and does not
            // show the scroll view or info card again.
            binding?.scrollView?.hide()
            binding?.infoCard?.hide()
        } else {
            binding?.shimmerLayout?.c()
        }
    }


    private fun showTimerOnScreen(
        dateString: String?,
        expectedArrivalDate: String?,
        title: String?
    ) {
        binding?.let {
            // Set when dateString is missing or already past, so the countdown runs towards expectedArrivalDate
            var isDateExpired = true
            // If dateString is past, the countdown switches to expectedArrivalDate. If that is
            // null, the non-positive duration is kept and the expired state is shown below.
            val timeMils = dateString?.let {
                val date: Long =
                    CommerceUtils.instance.parseIstDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS") ?: -1
                val timeToCountFrom = date - System.currentTimeMillis()
                // Whole seconds are taken, so 90,500 ms left gives 90. An unparseable date falls
                // back to -1, which makes the result negative and counts as expired.
                var duration = TimeUnit.MILLISECONDS.toSeconds(timeToCountFrom)
                isDateExpired = duration <= 0
                if (isDateExpired) {
                    expectedArrivalDate?.let { exDate ->
                        val exDateTime: Long =
                            CommerceUtils.instance.parseIstDate(
                                exDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            ) ?: -1
                        val exTimeToCountFrom =
                            exDateTime - System.currentTimeMillis()
                        duration = TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                    }
                }
                duration

            } ?: kotlin.run {
                expectedArrivalDate?.let { exDate ->
                    val exDateTime: Long =
                        CommerceUtils.instance.parseIstDate(
                            exDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS"
                        ) ?: -1
                    val exTimeToCountFrom =
                        exDateTime - System.currentTimeMillis()
                    TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                }
            }
            timeMils?.let { duration ->
                if (duration <= 0) {
                    it.secondaryButton.hide()
                    it.countDownView.hide()
                    it.labelFour.text = getString(R.string.expired)
                    // This returns from showTimerOnScreen itself, not just from the lambda, so no
                    // countdown or listener is set up once the time has run out.
                    return
                }
                it.innerLayout.visibility = View.VISIBLE
                it.labelFour.text = title
                it.countDownView.resetTextStyle()
                it.countDownView.setCountDownMillis(duration)
                it.countDownView.start()
                // Colours are only set when counting towards dateString. When counting towards the
                // expected arrival, the current colours stay until onStop re-colours them.
                if (!isDateExpired) {
                    if (fromBucket == "READY_TO_PACK")
                        timerTextColor(
                            this.context,
                            R.color.red100,
                            R.color.red100)
                    else
                        timerTextColor(
                            this.context,
                            R.color.grey100,
                            R.color.black)
                }
                it.countDownView.setCountDownTimerListeners(object : NormalCountDownView.CountDownListener {
                    override fun onStart() {
                    }

                    override fun onStop() {
                        // The countdown can stop after the view is gone, so binding and resources
                        // must not be touched then.
                        if (!isAdded || view == null)
                            return
                        binding?.let { binding ->
                            val secondsLeft: Long =
                                expectedArrivalDate?.let { exDate ->
                                    val exDateTime: Long =
                                        CommerceUtils.instance.parseIstDate(
                                            exDate,
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS"
                                        ) ?: -1
                                    val exTimeToCountFrom =
                                        exDateTime - System.currentTimeMillis()
                                    TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                                } ?: 0
                            if (secondsLeft > 0L) {
                                binding.countDownView.setCountDownMillis(secondsLeft)
                                binding.countDownView.start()
                                timerTextColor(
                                    context,
                                    R.color.red100,
                                    R.color.red100
                                )
                            } else {
                                binding.secondaryButton.hide()
                                // innerLayout is made visible here because this branch may run
                                // when the first countdown never showed it.
                                binding.innerLayout.visibility = View.VISIBLE
                                binding.countDownView.hide()
                                binding.labelFour.text = getString(R.string.expired)
                            }
                        }
                    }
                })
            }
        }
    }
    private fun timerTextColor(
        context: Context?,
        textColor: Int,
        timerColor: Int
    ) {
        context?.let { context ->
            with(binding) {
                this?.labelFour?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        textColor
                    )
                )
                this?.countDownView?.setTimerTextViewColor(
                    ContextCompat.getColor(
                        context,
                        timerColor
                    )
                )
                this?.countDownView?.setTimerLabelTextViewColor(
                    ContextCompat.getColor(
                        context,
                        timerColor
                    )
                )
            }
        }
    }

    internal fun updateScreenData() {
        // An explicit orderId wins over orderData.orderId. The return stops a second fetch for the
        // same screen.
        this.orderId?.let {
            getOrderDetailsById(it)
            return
        }
        this.orderData?.orderId?.let {
            getOrderDetailsById(
                it
            )
        }
    }

    var orderId: String? = null

    internal var orderData: BucketOrderListData? = null


    override fun downloadInvoice() {
        docName = "INVOICE"
        // The order id is appended to the query string. If orderData or its id is null, no request
        // is made.
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/invoice/bulk-download?orderIds=", it)
        }
    }


    override fun downloadPOD(docName: String) {
        this.docName = docName
        orderData?.orderId?.let { it ->
            val viewModel = sellerBucketsViewModel
            // postValue is used, so the loader flag is delivered on the main thread later rather
            // than set at once.
            viewModel.showLoader.postValue(true)
            viewModel.launch {
                viewModel.fetchPodDownloadLink(it, docName)
            }
        }
    }

    override fun downloadPickList() {
        docName = "PICKLIST"
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=", it)
        }
    }

    override fun downloadPickupSheet() {
        docName = "PICKUP_SHEET"
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/pickup-sheet/bulk-download?orderIds=", it)
        }
    }

    override fun downloadShippingLabel() {
        docName = "SHIPPING_LABEL"
        orderData?.orderId?.let { it ->
            if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED")) {
                downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/shipping-label/archive/bulk-download?orderIds=", it)
            } else {
                downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/shipping-label/bulk-download?orderIds=", it)
            }
        }
    }

}
