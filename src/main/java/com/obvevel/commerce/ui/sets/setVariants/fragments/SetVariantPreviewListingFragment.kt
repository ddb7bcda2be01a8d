/*
 * Shows every item of the set held in SetViewModel as product cards under a plural count, and lets
 * the user open one item's details, return to the landing screen or submit the set. Submitting
 * builds a payload in the view model and sends it as an update or a new product. The results come
 * back through two LiveData observers registered in setRecyclerAdapter. Each observer turns off
 * loading and then shows a success dialog or posts an error message. viewModel is lateinit and
 * must be assigned before onViewCreated, because initViews reads it at once.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

import android.content.Intent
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
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.sets.setVariants.adapter.ProductCardAdapter
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

class SetVariantPreviewListingFragment : Hilt_SetVariantPreviewListingFragment() {

    /**
     * This value is sent as the path of every analytics event built in trackEvent.
     */
    init { path = "SetVariantPreviewListingFragment" }

    lateinit var viewModel: SetViewModel

    private var _binding: SetVariantPreviewListingBinding? = null
    /**
     * The !! throws if this is read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var navController: NavController? = null

    /**
     * Both observers are bound in setRecyclerAdapter; each calls setLoading(false) before it looks
     * at the result.
     */
    private val postAddProductObserver = Observer<Resource<ApiResponse<Any>>> { onAddProductResult(it) }

    internal val postDraftProductObserver = Observer<Resource<ApiResponse<Any>>> { onDraftProductResult(it) }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetVariantPreviewListingBinding.inflate(inflater, container)
        return binding.previewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // This must run before the observers are registered, otherwise the results' setLoading and
        // postMessage calls are skipped by the safe calls on loadingHandler.
        viewModel.loadingHandler = svBaseViewModel
        navController = findNavController()
        initSetVariantTitle()
        initViewListener()
        setRecyclerAdapter()

    }

    private fun initSetVariantTitle() {
        binding.actionBar.titleText.text = resources.getString(R.string.product_listing_preview)
        binding.actionBar.backIcon.setImageResource(R.drawable.ic_arrow_left_white)

    }

    private fun initViewListener() {
        binding.actionBar.backIcon.setOnClickListener(::onBackClick)
        binding.backButton.setOnClickListener { onCreateLandingClick(it) }
    }

    private fun setRecyclerAdapter() {
        // The size both picks the plural form and fills the placeholder, so three items format the
        // "other" form with 3.
        binding.countText.text = resources.getQuantityString(R.plurals.x_set_variant, viewModel.setItems.size, viewModel.setItems.size)
        val listener = object : ProductCardAdapter.OnProductClickListener {
            override fun onPositionClick(position: Int) {
                // The details screen receives the tapped card's adapter position under the key
                // "position".
                val bundle = bundleOf("position" to position)
                navController?.navigate(R.id.actionSetVariantPreviewListingFragmentToviewProductDetailsFragment, bundle)
            }
        }
        // The schema value map is built once, when the adapter is created.
        val adapter = ProductCardAdapter(viewModel.setItems, viewModel.buildSchemaValueMap(), listener)
        binding.previewList.adapter = adapter
        binding.qcButton.setOnClickListener(::onSubmitClick)
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed; a new
        // view registers them again through initViews.
        viewModel.submitLiveData.observe(viewLifecycleOwner, postAddProductObserver)
        viewModel.draftResultLiveData.observe(viewLifecycleOwner, postDraftProductObserver)
    }

    private fun onBackClick(view: View) {
        // The back icon and the back button both go to the same landing destination with no
        // arguments.
        navController?.navigate(R.id.actionSetVariantPreviewListingFragmentToCreateSetVariantLandingFragment,null)

    }

    private fun onCreateLandingClick(view: View) {
        navController?.navigate(R.id.actionSetVariantPreviewListingFragmentToCreateSetVariantLandingFragment,null)

    }
    private fun onSubmitClick(view: View) {
        // The format string resource is what buildPayload receives as its name argument.
        val name = resources.getString(R.string.set_name_regex_format)
        viewModel.buildPayload(name)
        // A product that already has an id is updated instead of created
        val isUpdate = (viewModel.productDetail?.id?.isNotEmpty() == true)
        // If buildPayload leaves payload null, the click sends no event and no request.
        viewModel.payload?.let { jsonObject ->
            if (isUpdate) {
                // isUpdateMode only chooses the analytics event name; both branches call
                // updateProduct.
                if(viewModel.isUpdateMode) trackEvent("request_for_qc_from_clone") else trackEvent("product_publish_from_full_edit")
                viewModel.updateProduct(jsonObject)
            } else {
                trackEvent("request_for_qc")
                viewModel.postAddProduct(jsonObject)
            }
        }

    }

    private fun onAddProductResult(resource: Resource<ApiResponse<Any>>) {
        viewModel.loadingHandler?.setLoading(false)
        // The response is dropped when the fragment is no longer attached to an activity.
        resource.handle { _, response ->
            activity?.let {
                if (response.isSuccess) {
                    showPublishSuccessDialogue(getString(R.string.request_for_qc_success_message))
                } else {
                    // The activity serves as context and the create-failed text as fallback for
                    // getErrorMessage.
                    viewModel.loadingHandler?.postMessage(response.getErrorMessage(it, getString(R.string.product_create_failed)))
                }
            }
        }
    }

    private fun onDraftProductResult(resource: Resource<ApiResponse<Any>>) {
        viewModel.loadingHandler?.setLoading(false)
        resource.handle { _, response ->
            activity?.let {
                if (response.isSuccess) {
                    // A successful draft is tracked under the event name "product_published".
                    trackEvent("product_published")
                    showPublishSuccessDialogue(getString(R.string.product_drafted_successfully))
                } else {
                    viewModel.loadingHandler?.postMessage(response.getErrorMessage(it, getString(R.string.product_draft_failed)))
                }
            }
        }
    }

    /**
     * Every dialog outcome finishes the current activity; the negative button first starts the
     * dashboard.
     */
    internal fun showPublishSuccessDialogue(msg: String) {
        activity?.let {activity ->
            val action1Label = getString(R.string.go_to_home)
            val action2Label = getString(R.string.add_another_product)
            DialogUtils.showGenericDialog(
                context = activity,
                iconRes = R.drawable.ic_roundtick,
                title = msg,
                label = 0,
                negativeBtnTxt = action1Label,
                positiveBtnTxt = action2Label,
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        activity.finish()
                    }

                    override fun onNegativeClick() {
                        val intent = Intent(activity, DashboardActivity::class.java).apply {
                            // Combining CLEAR_TASK with NEW_TASK clears the task's existing
                            // activities, so the dashboard starts as the root of a fresh task.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }

                    override fun onCloseClick() {
                        activity.finish()
                    }
                })
        }
    }


    internal fun trackEvent(event: String) {
        // For example, "request_for_qc" becomes "SET_VARIANT-request_for_qc", filed under the view
        // model's submitAction category.
        val eventName = "SET_VARIANT-" + event
        AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent(category = viewModel.submitAction, eventName = eventName, secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path),
        )
    }

    override fun getPageName() = "SetVariantPreviewListingFragment"

    companion object {
        /** The shared click dispatchers' cases for this screen's back, create and submit buttons. */
        @JvmStatic
        fun onBackClicked(fragment: SetVariantPreviewListingFragment, view: View) = fragment.onBackClick(view)

        @JvmStatic
        @JvmName("setupListeners\$lambda9")
        fun onCreateLandingClicked(fragment: SetVariantPreviewListingFragment, view: View) = fragment.onCreateLandingClick(view)

        @JvmStatic
        fun onSubmitClicked(fragment: SetVariantPreviewListingFragment, view: View) = fragment.onSubmitClick(view)
    }
}
