/*
 * Shows a preview list of the set variants held in SetRevampViewModel and lets the user publish
 * them or go back to editing. onViewCreated calls initViews, which wires the progress controller,
 * action bar, list adapter and click handlers, and then observes the add and draft LiveData. A
 * publish click builds the payload and sends either an update or an add request. Add results reach
 * PublishResponseHandler and draft results reach DraftResponseHandler. Both handlers call back
 * into showPublishSuccessDialogue and trackEvent, so those two and viewModel must stay
 * non-private.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SetVariantPreviewListingBinding
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantPreviewAdapter
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetVariantPreviewListingRevampFragment : Hilt_SetVariantPreviewListingRevampFragment() {
    override val pageName: String get() = "SetVariantPreviewListingRevampFragment"
    private var _binding: SetVariantPreviewListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: SetVariantPreviewListingBinding get() = _binding!!
    /**
     * Nothing in this class assigns it, so it must be set before onViewCreated. Otherwise
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetRevampViewModel

    private var navController: NavController? = null

    /**
     * The loading indicator is hidden before the result is handled, whatever the outcome. A new
     * handler is built for each emission.
     */
    private val postAddProductObserver = Observer<Resource<ApiResponse<Any>?>> { response ->
        viewModel.progressController?.showLoading(false)
        response.handle(PublishResponseHandler(this))
    }

    private val postDraftProductObserver = Observer<Resource<ApiResponse<Any>?>> { response ->
        viewModel.progressController?.showLoading(false)
        response.handle(DraftResponseHandler(this))
    }

    private fun initViews(){
        // Must run before the observers start, because both handlers and both observers reach the
        // progress controller through the view model.
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        binding.actionBar.title.text = resources.getString(R.string.product_listing_preview)

        binding.actionBar.backIcon.setImageResource(R.drawable.ic_arrow_left_white)
        binding.actionBar.backIcon.setOnClickListener{ onBackClick(it) }

        binding.backButton.setOnClickListener { onAddVariantClick(it) }

        // The variant count serves as both the plural selector and the format argument. For
        // example, 1 variant picks the singular form and 3 picks the plural form with "3" filled
        // in.
        binding.countText.text =
            resources.getQuantityString(
                R.plurals.x_set_variant,
                viewModel.variants.size,
                viewModel.variants.size
            )
        val adapter = SetVariantPreviewAdapter(
            viewModel.variants,
            viewModel.getSchemaValueMap(),
            object : SetVariantPreviewAdapter.OnSetVariantClickListener {
                override fun onPositionClicked(position: Int) {
                    // The tapped index goes under the key "position", which the details
                    // destination has to read to find the variant.
                    val bundle =
                        bundleOf(Pair("position", position))
                    navController?.navigate(
                        R.id.actionSetVariantPreviewListingFragmentToviewProductDetailsFragment,
                        bundle
                    )
                }
            },
            viewModel.colorItems
        )
        binding.previewList.adapter = adapter
        binding.qcButton.setOnClickListener { onPublishClick(it) }

        // Both are tied to viewLifecycleOwner, so they detach in onDestroyView together with the
        // cleared binding. Re-observing after the view is recreated does not double the callbacks.
        viewModel.addProductLiveData.observe(viewLifecycleOwner, postAddProductObserver)
        viewModel.draftLiveData.observe(viewLifecycleOwner, postDraftProductObserver)
    }

    private fun onAddVariantClick(view: View) {
        navController?.navigate(
            R.id.actionSetVariantPreviewListingFragmentToCreateSetVariantLandingFragment,
            null
        )
    }

    /**
     * Takes the same navigation action as onAddVariantClick, so the action-bar back icon and the
     * back button lead to the same screen.
     */
    private fun onBackClick(view: View) {
        navController?.navigate(
            R.id.actionSetVariantPreviewListingFragmentToCreateSetVariantLandingFragment,
            null
        )
    }

    private fun onPublishClick(view: View) {
        // The payload is built first and then read back from the view model. If it is still null,
        // nothing is sent and no event is tracked.
        viewModel.buildProductPayload(resources.getString(R.string.set_name_regex_format))
        // An existing product with a non-empty id goes through the update path. A null detail, a
        // null id or an empty id all lead to the add path.
        val isUpdateLikeCase = viewModel.productDetail?.id?.isNotEmpty() ?: false
        val productPayload = viewModel.productPayload
        productPayload?.let { productAddPayload ->
            if (isUpdateLikeCase) {
                // In the update path, the isDraftSaved flag decides which of the two analytics
                // events is sent.
                if (viewModel.isDraftSaved)
                    trackEvent("request_for_qc_from_clone")
                else
                    trackEvent("product_publish_from_full_edit")
                viewModel.updateProduct(productAddPayload)
            } else {
                trackEvent("request_for_qc")
                viewModel.postAddProduct(productAddPayload)
            }

        }
    }

    fun showPublishSuccessDialogue(message: String) {
        // Skipped when the fragment has no activity, because the dialog and its listener both need
        // it.
        activity?.let {
            DialogUtils.showGenericDialog(
                it,
                R.drawable.ic_roundtick,
                message,
                null,
                null,
                0,
                getString(R.string.go_to_home),
                getString(R.string.add_another_product),
                false,
                PublishSuccessDialogListener(it),
                null,
                null,
                true,
                false,
                false
            )
        }
    }

    fun trackEvent(eventName: String) {
        // The event name is prefixed, so "request_for_qc" becomes "SET_VARIANT-request_for_qc".
        // The category and properties come from the view model.
        val updatedEventName = "SET_VARIANT" + "-" + eventName
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = viewModel.analyticsEventName, eventName = updatedEventName, secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path)
        )
    }

    override var path: String = "SetVariantPreviewListingRevampFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SetVariantPreviewListingBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
