/*
 * Hosts the seller bucket screen: it inflates the layout, sets up the navigation graph, observes
 * invoice preferences through an ObserverDispatcher and asks the view model to fetch them.
 * ResponseHandler turns a successful response into view model state (prefix, suffix, remaining
 * code length and showAllOrders), or shows an error snackbar on failure. The binding exists only
 * from onCreate to onDestroy, so code that uses binding!! must run in that window.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import android.os.Bundle
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CommissionRateBinding
import com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.settings.InvoiceFormat
import com.obvevel.ui.components.snackbar.SnackbarHelper

class SellerOrderBucketsActivity : SellerOrderBucketsBaseActivity() {
    var className:String=  SellerOrderBucketsActivity::class.java.name
    /**
     * Read through getViewModel in onCreate, so it must be assigned by then or the access throws.
     */
    internal lateinit var viewModel: SellerBucketsViewModel
    private var binding: CommissionRateBinding? = null
    private val observer = ObserverDispatcher(this, 18)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommissionRateBinding.inflate(layoutInflater)

        setSvChildContentView(binding!!.root)

        // Hands the progress controller to the view model before the fetch below starts.
        val viewModel1 = getViewModel()
        viewModel1.loader = progressController
        setActionBarVisible(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        getViewModel().invoicePreference.observe(this, observer)

        val navController = Navigation.findNavController(this, R.id.navCommissionHostFragment)
        // Passes the launching intent's extras as arguments to the graph's start destination.
        navController.setGraph(R.navigation.nav_graph_seller_revamp,intent?.extras)
        getViewModel().fetchInvoicePreference()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the layout is not held after destruction; any later binding!! access throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        binding!!.nudgeView.initialiseNudgeView(this)
    }


    override fun getAnalyticsScreenName(): String {
        return className
    }

    fun getViewModel() : SellerBucketsViewModel{
        return viewModel
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returns false even though onBackPressed has already handled the navigation.
        return false
    }

    class ResponseHandler(private val activity: SellerOrderBucketsActivity): Function2<Resource<ApiResponse<SmeInvoicePreferenceData>>?, ApiResponse<SmeInvoicePreferenceData>, Unit> {
        override fun invoke(data: Resource<ApiResponse<SmeInvoicePreferenceData>>?, response: ApiResponse<SmeInvoicePreferenceData>) {

            val isEnabled: Boolean
            if (response.isSuccess) {
                // Reset on every success, so prefix and suffix lengths from an earlier response
                // are never subtracted twice.
                activity.viewModel.pageLimit = AppConstants.maxCodeLength

                 // True when auto numbering is off, the invoice number block is inactive, or a
                 // CUSTOM format lacks either running number. Each check compares with false, so
                 // null data or a null invoice number block leaves isEnabled false.
                 if(((response.data)?.isAutoInvoiceNumberActive() == false) ||
                        (response.data?.getInvoiceNumberData()?.isActive() == false) ||
                        (response.data?.getInvoiceNumberData()?.getInvoiceFormat() == InvoiceFormat.CUSTOM.toString() &&
                                (response.data?.getInvoiceNumberData()?.getRunningNumber().isNullOrEmpty() || response.data?.getInvoiceNumberData()?.getCurrentRunningNumber().isNullOrEmpty()))
                ) {
                    isEnabled = true
                } else {
                    isEnabled = false
                }

                 // The !! cannot throw, because the checks before it ensure the invoice number
                 // data is non-null.
                 if((response.data)?.getInvoiceNumberData() !=null && response.data?.getInvoiceNumberData() !=null && (((response.data) as SmeInvoicePreferenceData?)?.getInvoiceNumberData()!!.isActive()==true)){
                     activity.viewModel.filterText = response.data?.getInvoiceNumberData()?.getPrefix() ?: ""
                     activity.viewModel.selectedFilter = response.data?.getInvoiceNumberData()?.getSuffix() ?: ""

                     // The remaining length is the limit minus the suffix and prefix lengths. For
                     // example, a limit of 16 with prefix "INV" and suffix "-A" leaves 16 - 2 - 3
                     // = 11. A missing prefix or suffix counts as 0.
                     var pageLimitAfterSettings = activity.viewModel.pageLimit - (response.data?.getInvoiceNumberData()?.getSuffix()?.length ?: 0)
                     activity.viewModel.pageLimit = pageLimitAfterSettings - (response.data?.getInvoiceNumberData()?.getPrefix()?.length ?: 0)

                     activity.viewModel.selectedSort ="0123456789"
                 }
                 else{
                     activity.viewModel.pageLimit = AppConstants.maxCodeLength
                     activity.viewModel.filterText = ""
                     activity.viewModel.selectedFilter = ""
                 }
                activity.viewModel.showAllOrders = isEnabled
            } else {
                // Requires the binding to still be set; a failure delivered after onDestroy would
                // throw on binding!!.
                val sb = SnackbarHelper.SnackbarBuilder2.createSnackbar(
                    activity.binding!!.root, response.getErrorMessage(activity), isError = true
                )
                sb?.show()
            }

        }
    }

    companion object{
        const val DEFAULT_COUNT = 0
    }

}
