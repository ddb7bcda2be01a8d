/*
 * Runs the screen for downloading service invoices and annexures and for listing recent downloads.
 * onCreate binds the layout by hand, registers observers on the view model's three data streams
 * and launches the available-invoices load. The companion helpers are shared with the observers
 * and click listeners. startInvoiceDownload reads selectedYear, selectedMonth, fileName, fileType
 * and isFromItemClick, which callers must set first, then shows a toast and enqueues the download.
 * updateButtonStates recolours the two header buttons and records the choice in buttonsEnabled.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import com.obvevel.commerce.api.helper.ServerSetting
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CategoryListBinding
import com.obvevel.commerce.databinding.FilterSheetBinding
import com.obvevel.commerce.ui.dashboard.fragment.FragmentResultObserver
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.filter.ui.fragments.LiveDataObserver
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher
import com.obvevel.commerce.ui.order.OrderClickListener
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.InvoiceSpinnerAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import java.time.Year
import kotlinx.coroutines.launch

class ServiceInvoiceActivity : ServiceInvoiceBaseActivity() {
    override fun getAnalyticsScreenName(): String = "ServiceInvoiceActivity"

    companion object {
        /**
         * Index of the select-year prompt that populateYearSpinner puts at the head of the year
         * labels.
         */
        const val DEFAULT_POSITION = 0
        fun startInvoiceDownload(
            activity: ServiceInvoiceActivity,
            fileKey: String
        ) {
            // Removes the present marker that populateYearSpinner appends to the current year. The
            // year label minus the marker keeps a trailing space, which trim() removes below; the
            // month is not trimmed.
            val fullYear = activity.selectedYear.replace(activity.getString(R.string.present), "")
            val monthFull = activity.selectedMonth.replace(activity.getString(R.string.present), "")
            // Any fileType containing INVOICE is labelled as a service invoice, and every other
            // type as an annexure.
            val isServiceInv =
                if (activity.fileType.contains("INVOICE")) activity.getString(R.string.service_inv)
                else activity.getString(R.string.annexure)
            // After a row tap the toast uses the stored file name. Otherwise it joins month, year
            // and kind with single spaces.
            val fileNameDownload = if (activity.isFromItemClick) activity.fileName else
                monthFull + " " + fullYear.trim() + " " + isServiceInv
            val downloadMessage = activity.getString(R.string.download_message, fileNameDownload)
            val toastBinding = LayoutInflater.from(activity).inflate(R.layout.layout_custom_toast, null, false)
            // The custom toast layout must contain textMessage; if it is missing, this throws
            // instead of showing an empty toast.
            val toastText = ViewBindings.findChildViewById<MaterialTextView>(toastBinding, R.id.textMessage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toastBinding.resources.getResourceName(R.id.textMessage)
                )
            // The cast requires the inflated toast root to be a FrameLayout; any other root type
            // throws ClassCastException.
            val toastLayout = toastBinding as FrameLayout
            toastText.text = downloadMessage

            val toast = Toast(activity).apply {
                duration = Toast.LENGTH_SHORT
                view = toastLayout
            }
            toast.show()

            // The file key is placed in the fileKey query parameter, and the address returned by
            // ServerSetting.url is what gets parsed.
            val downloadUri =
                Uri.parse(ServerSetting.url("https://api.invoices.example/pauth/seller-revamp/api/v1/sales/docs/invoice/mobile/download/key?fileKey=$fileKey"))
            // The download title is fileName with every ".pdf" removed, whichever caller set it.
            // The returned id goes to addDownloadId.
            val downloadId = CommerceUtils.downloadFile(
                activity,
                downloadUri,
                activity.fileName.replace(".pdf", ""),
                activity.fileType,
                true,
                null
            )
            activity.addDownloadId(downloadId)
        }

        /**
         * Hides the recent-downloads list and shows the title view in its place.
         */
        fun showEmptyState(activity: ServiceInvoiceActivity) {
            ViewUtils2.hide(activity.serviceBinding.recyclerView)
            activity.serviceBinding.title.visibility = View.VISIBLE
        }

        fun populateYearSpinner(
            activity: ServiceInvoiceActivity,
            docs: ArrayList<AvailableInvoiceData>,
        ) {
            // Builds one label per doc, in order. The current year gets the present marker
            // appended, and a null year becomes an empty label. A year string that is not numeric
            // makes toInt throw NumberFormatException.
            val yearList = ArrayList<String>()
            for (item in docs) {
                yearList.add(
                    if (item.year?.toInt() == Year.now().value) "${item.year} ${activity.getString(R.string.present)}"
                    else item.year ?: ""
                )
            }
            // Inserting the prompt at position 0 shifts each year label by one, so spinner
            // position n matches docs[n - 1]. InvoiceYearSelectedListener receives both the labels
            // and the docs.
            yearList.add(DEFAULT_POSITION, activity.getString(R.string.select_year))
            activity.serviceBinding.header.secondSpinner.adapter =
                InvoiceSpinnerAdapter(activity.serviceBinding.header.secondSpinner.context, yearList)

            activity.serviceBinding.header.secondSpinner.setSelection(
                Integer.MIN_VALUE,
                true
            )
            activity.serviceBinding.header.secondSpinner.onItemSelectedListener =
                InvoiceYearSelectedListener(activity, yearList, docs)
        }
    }


    lateinit var serviceBinding: CategoryListBinding
    lateinit var serviceInvoiceViewModel: ServiceInvoiceViewModel
    var buttonsEnabled = false
    /**
     * startInvoiceDownload reads these labels and strips the present marker from them before
     * building the toast name.
     */
    @JvmField var selectedYear: String = ""
    @JvmField var selectedMonth: String = ""
    /**
     * Callers set these three fields just before calling startInvoiceDownload, which reads them.
     */
    var fileName: String = ""
    var fileType: String = ""
    var isFromItemClick = false


    /**
     * These observers are created once as fields, so onCreate registers the same instances each
     * time.
     */
    private val availableInvoicesObserver = FragmentResultObserver(this, 20)
    private val recentDownloadedObserver = FragmentEventObserver<Any?>(this, 27)
    private val fileDataObserver = LiveDataObserver(this, 24)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.layout_service_invoice_activity, null, false)

        // Fails on the first missing view, naming its resource id
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Every lookup is required, and the first missing id throws. Views looked up without being
        // assigned are only checked for presence.
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.backButton)
            ?: missingView(R.id.backButton)
        val layoutDownload = ViewBindings.findChildViewById<View>(rootView, R.id.layoutDownload)
            ?: missingView(R.id.layoutDownload)
        val btnDownloadAnnexere =
            ViewBindings.findChildViewById<MaterialButton>(layoutDownload, R.id.btnDownloadAnnexere)
                ?: missingView(R.id.btnDownloadAnnexere)
        val btnDownloadServiceInv =
            ViewBindings.findChildViewById<MaterialButton>(layoutDownload, R.id.btnDownloadServiceInv)
                ?: missingView(R.id.btnDownloadServiceInv)
        ViewBindings.findChildViewById<MaterialCardView>(layoutDownload, R.id.cardMonth)
            ?: missingView(R.id.cardMonth)
        ViewBindings.findChildViewById<MaterialCardView>(layoutDownload, R.id.cardYear)
            ?: missingView(R.id.cardYear)
        ViewBindings.findChildViewById<Guideline>(layoutDownload, R.id.guidLine)
            ?: missingView(R.id.guidLine)
        val spinnerMonth = ViewBindings.findChildViewById<AppCompatSpinner>(layoutDownload, R.id.spinnerMonth)
            ?: missingView(R.id.spinnerMonth)
        val spinnerYear = ViewBindings.findChildViewById<AppCompatSpinner>(layoutDownload, R.id.spinnerYear)
            ?: missingView(R.id.spinnerYear)
        ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.textCustomerName)
            ?: missingView(R.id.textCustomerName)
        val textError = ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.textError)
            ?: missingView(R.id.textError)
        val textMonth = ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.textMonth)
            ?: missingView(R.id.textMonth)
        val textYear = ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.textYear)
            ?: missingView(R.id.textYear)
        ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.title)
            ?: missingView(R.id.title)
        ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.titleSelectMonth)
            ?: missingView(R.id.titleSelectMonth)
        ViewBindings.findChildViewById<MaterialTextView>(layoutDownload, R.id.titleSelectYear)
            ?: missingView(R.id.titleSelectYear)
        // layoutDownload must be a MaterialCardView for this cast to succeed.
        val filterSheet = FilterSheetBinding(
            layoutDownload as MaterialCardView,
            btnDownloadAnnexere,
            btnDownloadServiceInv,
            spinnerMonth,
            spinnerYear,
            textError,
            textMonth,
            textYear
        )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvRecentDownloads)
            ?: missingView(R.id.rvRecentDownloads)
        val textNoResultTitle = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.textNoResultTitle)
            ?: missingView(R.id.textNoResultTitle)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.textTitle)
            ?: missingView(R.id.textTitle)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.title)
            ?: missingView(R.id.title)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.toolbarService)
            ?: missingView(R.id.toolbarService)
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.webPageView)
            ?: missingView(R.id.webPageView)
        // The binding keeps only the back button, the filter sheet, the recycler and the no-result
        // title. The other root views above are only checked for presence, and the root must be a
        // ConstraintLayout.
        serviceBinding = CategoryListBinding(
            rootView as ConstraintLayout,
            backButton,
            filterSheet,
            recyclerView,
            textNoResultTitle
        )
        setSvChildContentView(rootView)
        setActionBarVisible(false)

        // loadingState must be set before the observers and coroutines use it, because they call
        // setLoading on it.
        serviceInvoiceViewModel.loadingState = progressController
        // The observers are tied to this activity's lifecycle, so updates stop reaching them once
        // it is destroyed.
        serviceInvoiceViewModel.availableInvoices.observe(this, availableInvoicesObserver)
        serviceInvoiceViewModel.recentDownloadedInvoices.observe(this, recentDownloadedObserver)
        serviceInvoiceViewModel.fileData.observe(this, fileDataObserver)
        serviceInvoiceViewModel.loadingState.setLoading(true)
        serviceInvoiceViewModel.loadingState.setLoading(true)

        // The load runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // to this activity instance.
        serviceInvoiceViewModel.viewModelScope.launch { GetDataForAvailableInvoicesCoroutine(serviceInvoiceViewModel).run() }

        // Each header control gets a dispatcher built from this activity and a fixed selector
        // number.
        serviceBinding.icon.setOnClickListener(InvoiceClickListener(this, 0))
        serviceBinding.header.valueText.setOnClickListener(ViewClickDispatcher(this, 26))
        serviceBinding.header.subtitleText.setOnClickListener(
            ClickDispatcher(
                this,
                18
            ),
        )
        serviceBinding.header.secondButton.setOnClickListener(InvoiceClickListener(this, 1))
        serviceBinding.header.firstButton.setOnClickListener(OrderClickListener(this, 13))

        // The screen starts with both header buttons greyed out and buttonsEnabled false.
        updateButtonStates(false)
    }

    /**
     * Enabling also hides the header titleText, which InvoiceListObserver uses for its no-invoices
     * notice; disabling leaves that text as it is. Only tints and text colours change here, and
     * the views' enabled state is not touched.
     */
    fun updateButtonStates(enable: Boolean) {
        if (enable) {
            ViewUtils2.hide(serviceBinding.header.titleText)
            serviceBinding.header.secondButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.orange_FF7711))
            serviceBinding.header.firstButton.apply {
                setTextColor(ContextCompat.getColor(this@ServiceInvoiceActivity, R.color.grey_2F2F2F))
                setIconTintResource(R.color.grey_600)
            }
        } else {
            serviceBinding.header.secondButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey300))


            serviceBinding.header.firstButton.apply {
                setTextColor(ContextCompat.getColor(this@ServiceInvoiceActivity, R.color.grey300))
                setIconTintResource(R.color.color_DADADA)
            }
        }
        // buttonsEnabled is updated after the recolouring, so it always matches the look last
        // applied.
        buttonsEnabled = enable
    }


}
