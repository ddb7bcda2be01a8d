package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountConsent
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountUserSchemeStatus
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedChangeObserver
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.DiscountSlabAdapter
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel
import com.obvevel.commerce.utils.DateUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * One discount scheme, opened with its "schemeId" and the seller's "customerId": its slabs, dates
 * and consent, with the actions its state allows. An upcoming scheme that still waits for the
 * seller can be joined or declined; a live one that allows it can be left.
 */
@AndroidEntryPoint
class SellerSlabDetailsFragment : BaseAppFragment() {
    lateinit var sellerSlabViewModel: SellerSlabViewModel
    private var scheme: SellerDiscount? = null
    private var customerId = ""
    private var schemeId = ""

    override fun getPageName(): String = SellerSlabDetailsFragment::class.java.name

    override fun inject() {
        (generatedComponent() as SellerSlabDetailsInjector).injectSellerSlabDetailsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_seller_slab_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerId = arguments?.getString("customerId").orEmpty()
        schemeId = arguments?.getString("schemeId").orEmpty()
        view.findViewById<View>(R.id.imgArrayBack).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.btnOptIn).setOnClickListener {
            scheme?.let { sellerSlabViewModel.updateDiscountConsent("ACCEPTED", customerId, false, it.discountCode, "") }
        }
        view.findViewById<View>(R.id.btnDecline).setOnClickListener {
            val reason = view.findViewById<EditText>(R.id.edtRejectionMessage).text.toString().trim()
            scheme?.let { sellerSlabViewModel.updateDiscountConsent("DECLINED", customerId, false, it.discountCode, reason) }
        }
        view.findViewById<View>(R.id.btnOptOut).setOnClickListener {
            scheme?.let { sellerSlabViewModel.updateDiscountOptOut(it.consent, customerId, it.discountCode) }
        }
        sellerSlabViewModel.discountDetails.observe(viewLifecycleOwner, IndexedChangeObserver(this, 27))
        sellerSlabViewModel.consentResult.observe(viewLifecycleOwner) { it.handle { _, response -> onUpdated(response) } }
        sellerSlabViewModel.optOutResult.observe(viewLifecycleOwner) { it.handle { _, response -> onUpdated(response) } }
        sellerSlabViewModel.fetchSlabDiscountSchemeDetails(schemeId, customerId)
    }

    internal val schemeDetailsObserver = Observer<Resource<ApiResponse<SellerDiscount>>> { resource ->
        resource.handle { _, response ->
            if (response.isSuccess) showScheme(requireView(), response.data) else showError(response.getErrorMessage(requireContext()))
        }
    }

    // A successful consent or opt-out reloads the scheme, which then shows its new state.
    private fun onUpdated(response: ApiResponse<*>) {
        if (response.isSuccess) {
            showSuccess(getString(R.string.slab_discount_updated))
            sellerSlabViewModel.fetchSlabDiscountSchemeDetails(schemeId, customerId)
        } else {
            showError(response.getErrorMessage(requireContext()))
        }
    }

    private fun showScheme(view: View, data: SellerDiscount?) {
        scheme = data ?: return
        view.findViewById<TextView>(R.id.txtOfferName).text = data.discountName
        view.findViewById<TextView>(R.id.txtCode).text = data.discountCode
        view.findViewById<TextView>(R.id.txtStatus).text = SellerDiscountUserSchemeStatus.entries.firstOrNull { it.name == data.status }?.statusValue ?: data.status
        view.findViewById<TextView>(R.id.txtConsent).text = SellerDiscountConsent.entries.firstOrNull { it.name == data.consent }?.consentValue ?: data.consent
        view.findViewById<TextView>(R.id.txtStartEndDate).text =
            getString(R.string.slab_discount_start_end_date, formatDate(data.liveStartDate), formatDate(data.liveEndDate))
        view.findViewById<RecyclerView>(R.id.rcvSlabs).adapter = DiscountSlabAdapter(data.slabs.orEmpty())
        val canDecide = data.isUserSchemeStatusIsUpComing && data.consent == "INITIATED"
        val decide = if (canDecide) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btnOptIn).visibility = decide
        view.findViewById<View>(R.id.btnDecline).visibility = decide
        view.findViewById<View>(R.id.edtRejectionMessage).visibility = decide
        view.findViewById<View>(R.id.btnOptOut).visibility =
            if (data.isUserSchemeStatusIsLive && data.canOptOut) View.VISIBLE else View.GONE
    }

    // As the scheme list shows them.
    private fun formatDate(date: String) = DateUtils2.formatDateTime(date, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48)

    companion object {
        /** FragmentResultObserver case 26: an opt-out result, handled as the optOutResult observer does. */
        @JvmStatic
        fun onOptOutResultChanged(fragment: SellerSlabDetailsFragment, value: Resource<ApiResponse<*>>) =
            value.handle { _, response -> fragment.onUpdated(response) }
    }
}
