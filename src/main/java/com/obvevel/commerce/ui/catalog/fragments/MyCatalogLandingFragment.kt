/*
 * Shows a landing screen of product counts by status, turns taps on each status card into a
 * navigation task for the view model, and only lets the user add a product once a business
 * category is saved. onCreateView binds the layout and shares the base loading state with the view
 * model. onViewCreated registers the count observer, builds the category bottom sheet and wires
 * every card to one click listener. onResume reloads the counts each time the screen returns.
 * Counts arriving in getSMEProductsCountObserver fill the card labels, set activeCount and are
 * cached on the view model, where countMap reads them as analytics properties. Adding a product
 * first checks Pref for a category id, then fetches categories and either proceeds or shows the
 * bottom sheet; choosing a category saves it and proceeds.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProgressCardBinding
import com.obvevel.commerce.ui.bottomsheet.category.CategoryBottomSheet
import com.obvevel.commerce.ui.bottomsheet.category.CategorySelectListener
import com.obvevel.commerce.ui.catalog.SolvCommissionActivity
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject

/**
 * Holds a single svTask that every card tap and the add-product path rewrite and send to
 * CatalogLandingViewModel.taskNow; its module is set once at construction in init.
 */
@AndroidEntryPoint
class MyCatalogLandingFragment : Hilt_MyCatalogLandingFragment() {
    /**
     * Fixed page label, the same text that onResume sends as the page-name attribute.
     */
    override fun getPageName(): String = "My Catalog"

    /**
     * One listener is shared by all ten cards. It finds the tapped card by comparing the view with
     * the binding properties, so it reads binding and must only run while the view exists. Each
     * tab branch logs an analytics event built from the current countMap and path, then puts the
     * matching GOTO constant in svTask.value.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view == binding.publishedLayout -> {
                AnalyticsTracker2
                        .trackAnalyticsEvent(
                                AnalyticsEvent(
                                        "catalog",
                                        "open_catalog_tabs",
                                        countMap,
                                        "Tab Click",
                                        "Published",
                                        null, path
                                )
                        )
                svTask.value = GOTO_PUBLISHED
            }
            view == binding.inActiveLayout -> {
                AnalyticsTracker2
                        .trackAnalyticsEvent(
                                AnalyticsEvent(
                                        "catalog",
                                        "open_catalog_tabs",
                                        countMap,
                                        "Tab Click",
                                        "InActive",
                                        null, path
                                )
                        )
                svTask.value = GOTO_IN_ACTIVE
            }
            view == binding.addProduct -> {
                AnalyticsTracker2
                        .trackAnalyticsEvent(
                                AnalyticsEvent(
                                        "add_product",
                                        "open_catalog_tabs",
                                        countMap,
                                        "Button Click",
                                        "add_single_product",
                                        null, path
                                )
                        )
                // A null id from Pref is turned into an empty string, so both a missing id and an
                // empty one are treated as no category chosen.
                val catId = Pref.getCategoryId() ?: ""
                if (catId.isEmpty()) {
                    // No task is sent on this path; the category check finishes asynchronously and
                    // calls showAddProduct later, from businessCategoryObserver or from the select
                    // listener.
                    showSelectCategory()
                    return@OnClickListener
                }
                svTask.value = GOTO_ADD_PRODUCT
            }
            view == binding.approvalPendingView -> {
                AnalyticsTracker2
                        .trackAnalyticsEvent(
                                AnalyticsEvent(
                                        "catalog",
                                        "open_catalog_tabs",
                                        countMap,
                                        "Tab Click",
                                        "ApprovalPending",
                                        null, path
                                )
                        )
                svTask.value = GOTO_APPROVAL_PENDING
            }
            view == binding.draftView -> {
                AnalyticsTracker2
                        .trackAnalyticsEvent(
                                AnalyticsEvent(
                                        "catalog",
                                        "open_catalog_tabs",
                                        countMap,
                                        "Tab Click",
                                        "Draft",
                                        null, path
                                )
                        )
                svTask.value = GOTO_DRAFT_LIST
            }
            view == binding.changeRequestedView -> {
                AnalyticsTracker2
                    .trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            "open_qc_change_requested_tabs",
                            countMap,
                            "Tab Click",
                            "QC Change Requested",
                            null, path
                        )
                    )
                svTask.value = GOTO_QC_CHANGE_REQUESTED
            }
            view == binding.approvalRequestedView -> {
                AnalyticsTracker2
                    .trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            "open_qc_approval_requested_tabs",
                            countMap,
                            "Tab Click",
                            "QC Approval Requested",
                            null, path
                        )
                    )
                svTask.value = GOTO_QC_APPROVAL_REQUESTED
            }
            view == binding.rejectedView -> {
                AnalyticsTracker2
                    .trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            "open_qc_rejected_tabs",
                            countMap,
                            "Tab Click",
                            "QC Rejected",
                            null, path
                        )
                    )
                svTask.value = GOTO_QC_REJECTED
            }
            view == binding.holdOnView -> {
                AnalyticsTracker2
                    .trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            "open_qc_on-hold_tabs",
                            countMap,
                            "Tab Click",
                            "QC OnHold",
                            null, path
                        )
                    )
                svTask.value = GOTO_QC_ON_HOLD
            }
            view == binding.rateCardView -> {
                // The commission screen opens without extras only when at least one product is
                // published and the commission flag is set. For example, activeCount 3 with the
                // flag false takes the else branch and adds the categories-commission extra.
                // activeCount is 0 until the first count response, so an early tap always takes
                // the else branch.
                if (activeCount > 0 && Pref.getBoolean("COMMISSION_ACCEPT_STATUS")) {
                    requireActivity().startActivity(
                            Intent(requireActivity(), SolvCommissionActivity::class.java)
                    )
                } else {
                    requireActivity().startActivity(
                            Intent(
                                    requireActivity(),
                                    SolvCommissionActivity::class.java
                            ).putExtra(
                                    "KEY_GOTO_CATEGORIES_COMMISSION",
                                    true
                            )
                    )
                }
                // Returns before the shared dispatch, so a rate-card tap sends no svTask.
                return@OnClickListener
            }
        }
        // This runs after every branch except the early returns for a missing category and the
        // rate card, so whatever svTask.value now holds is sent to the view model with status
        // SUCCESS.
        svTask.status = "SUCCESS"
        viewModel.taskNow(svTask)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding unwraps it with !!, so any read
     * outside that window, such as a late click or observer callback, throws.
     */
    private var _binding: ProgressCardBinding? = null
    val binding: ProgressCardBinding
        get() = _binding!!

    @Inject
    lateinit var viewModel: CatalogLandingViewModel
    /**
     * Published count from the latest successful count response; it is not reset when a later
     * response fails.
     */
    var activeCount: Int = 0

    /**
     * Rebuilt on every read from the view model's cached ProductCount. It stays empty until a
     * successful response has been stored, so taps before the first load log no counts. Only these
     * seven fields go in; the four review counts shown on the QC cards are not included.
     */
    private val countMap: Map<String, Serializable>
        get() {
            val countMap = HashMap<String, Serializable>()
            viewModel.productCount?.let {
                countMap["published"] = it.published
                countMap["drafted"] = it.drafted
                countMap["inactive"] = it.inactive
                countMap["pendingForApproval"] = it.pendingForApproval
                countMap["lowStock"] = it.lowStock
                countMap["discarded"] = it.discarded
                countMap["rejected"] = it.rejected
            }
            return countMap
        }

    /**
     * Sends the same task as the add-product tap but skips the category check, so callers must
     * already have a valid category saved.
     */
    private fun showAddProduct() {
        svTask.value = GOTO_ADD_PRODUCT
        svTask.status = "SUCCESS"
        viewModel.taskNow(svTask)
    }

    @Inject
    lateinit var profileViewModel: SmeProfileViewModel

    /**
     * The fragment itself, not viewLifecycleOwner, owns this registration, so it outlives the
     * view. Because LiveData ignores adding the same observer again with the same owner, repeated
     * taps keep a single registration.
     */
    private fun showSelectCategory() {
        viewModel.businessCategory.observe(this, businessCategoryObserver)
        // The fetch runs in a coroutine; its result reaches businessCategoryObserver through
        // viewModel.businessCategory rather than being returned here.
        viewModel.launch {
            viewModel.fetchBusinessCategories()
        }
    }

    /**
     * Clears the shared loading flag for every resource it receives. On success it hides all eight
     * progress indicators before checking the API result, so they disappear even when the response
     * carries an error.
     */
    private val getSMEProductsCountObserver: Observer<Resource<ApiResponse<ProductCount>>>  =
            Observer { resource ->
        viewModel.loadingState.setValue(false)
        resource.handle(
                success = { _, response ->
                    ViewUtils2.hide(binding.progressSeven)
                    ViewUtils2.hide(binding.progressFive)
                    ViewUtils2.hide(binding.progressSix)
                    ViewUtils2.hide(binding.progressThree)
                    ViewUtils2.hide(binding.progressOne)
                    ViewUtils2.hide(binding.progressTwo)
                    ViewUtils2.hide(binding.progressFour)
                    ViewUtils2.hide(binding.progressEight)
                    if (response.isSuccess && response.data != null) {
                        // Each label passes the count twice: once to choose the plural form and
                        // once as the format argument. For example, 1 selects the form defined for
                        // one and 5 the form defined for other, with 5 inserted.
                        val productCount = response.data!!
                        // Feeds the rate-card check in onClickListener.
                        activeCount = productCount.published
                        binding.textFour.text = resources.getQuantityString(
                                R.plurals.n_products,
                                productCount.published,
                                productCount.published
                        )
                        binding.textTwo.text = resources.getQuantityString(
                                R.plurals.n_products,
                                productCount.inactive,
                                productCount.inactive
                        )
                        binding.textThree.text = resources.getQuantityString(
                                R.plurals.n_products,
                                productCount.pendingForApproval,
                                productCount.pendingForApproval
                        )
                        binding.textOne.text = resources.getQuantityString(
                                R.plurals.n_products,
                                productCount.drafted,
                                productCount.drafted
                        )
                        binding.textSix.text = resources.getQuantityString(
                            R.plurals.n_products,
                            productCount.reviewChangeRequested,
                            productCount.reviewChangeRequested
                        )
                        binding.textFive.text = resources.getQuantityString(
                            R.plurals.n_products,
                            productCount.reviewPendingForApproval,
                            productCount.reviewPendingForApproval
                        )
                        binding.textEight.text = resources.getQuantityString(
                            R.plurals.n_products,
                            productCount.reviewRejected,
                            productCount.reviewRejected
                        )
                        binding.textSeven.text = resources.getQuantityString(
                            R.plurals.n_products,
                            productCount.reviewOnHold,
                            productCount.reviewOnHold
                        )
                        binding.textFour.visibility = View.VISIBLE
                        binding.textTwo.visibility = View.VISIBLE
                        binding.textThree.visibility = View.VISIBLE
                        binding.textOne.visibility = View.VISIBLE
                        binding.textFive.visibility = View.VISIBLE
                       binding.textSix.visibility = View.VISIBLE
                        binding.textSeven.visibility = View.VISIBLE
                        binding.textEight.visibility = View.VISIBLE
                        // Cached only after all labels are filled; a later failed response leaves
                        // this cache and activeCount at their old values.
                        viewModel.productCount = productCount
                    } else {
                        // context is null once the fragment is detached, and the error is then
                        // dropped without being shown.
                        context?.let {
                            showError(response.getErrorMessage(it))
                        }
                    }
                }
        )
    }

    // Asks for a category when the saved one is not among the available categories
    private val businessCategoryObserver = Observer<ApiResponse<BusinessCategory>> { response ->
        if (response.isSuccess) {
            // Only the direct children of the response are compared. For example, a saved id equal
            // to one child's id goes straight to showAddProduct, while an empty id or a list with
            // no match opens the sheet. A response that is not successful does nothing.
            val categoryId = Pref.getCategoryId() ?: ""
            if ((response.data?.children ?: emptyList()).map { it.id }.contains(categoryId)) {
                showAddProduct()
            } else {
                // The sheet is shown first and its list is filled afterwards with the same
                // children that were just checked.
                categoryBottomSheet.show(true)
                val children = response.data?.children ?: emptyList()
                categoryBottomSheet.updateCategories(children)
            }
        }
    }
    /**
     * Created in initPostActivityCreated, which also wires the add-product tap that starts the
     * category fetch, so the sheet exists before businessCategoryObserver can use it.
     */
    private lateinit var categoryBottomSheet: CategoryBottomSheet

    private val businessCategorySelectListener =
            object : CategorySelectListener {
                // Saves the id, the image key (empty when it is absent) and the title to Pref,
                // then proceeds to add a product without waiting for the remote update. The update
                // runs in the profile view model's scope, so it is not tied to this fragment, and
                // its result is not checked here. withAttribute is ignored.
                override fun onCategorySelected(
                                category: BusinessCategory,
                                withAttribute: Boolean?
                        ) {
                    Pref.setCategoryId(category.id)
                    Pref.setCategoryImage(category.imageKey ?: "")
                    val payload = BusinessCategoryPayload(
                            arrayListOf(
                                    category.id
                            )
                    )
                    profileViewModel.viewModelScope.launch {
                        profileViewModel.updateBusinessCategories(
                                payload = payload
                        )
                    }
                    Pref.setBusCat(category.title)
                    showAddProduct()
                }
            }

    /**
     * Must run after the view exists because it uses viewLifecycleOwner and binding; onViewCreated
     * calls it. The count observer is bound to the view lifecycle, so it is removed when the view
     * is destroyed. Each call builds a new bottom sheet.
     */
    fun initPostActivityCreated() {
        viewModel.productCountResult.observe(viewLifecycleOwner, getSMEProductsCountObserver)
        categoryBottomSheet =
                CategoryBottomSheet(
                        requireContext(), null, businessCategorySelectListener, null, null, null, 0
                )
        binding.draftView.setOnClickListener(onClickListener)
        binding.addProduct.setOnClickListener(onClickListener)
        binding.publishedLayout.setOnClickListener(onClickListener)
        binding.inActiveLayout.setOnClickListener(onClickListener)
        binding.rateCardView.setOnClickListener(onClickListener)
        binding.approvalPendingView.setOnClickListener(onClickListener)
        binding.changeRequestedView.setOnClickListener(onClickListener)
        binding.approvalRequestedView.setOnClickListener(onClickListener)
        binding.rejectedView.setOnClickListener(onClickListener)
        binding.holdOnView.setOnClickListener(onClickListener)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Assigned before the layout is built so the count observer can clear this shared state
        // with setValue(false).
        viewModel.loadingState = getSvBaseViewModel()
        val view = inflater.inflate(R.layout.fragment_catalog_landing, container, false)
        // The layout is inflated from fragment_catalog_landing but bound as ProgressCardBinding,
        // so every view that binding declares must exist in that layout, or bind fails.
        _binding = ProgressCardBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access to binding throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    override fun onResume() {
        super.onResume()
        // Counts reload on every resume, including returns from screens opened by the cards, so
        // the labels refresh; the result arrives through productCountResult.
        viewModel.loadSmeProductsCount()
        val properties = Properties()
        properties.addAttribute("page-name", "My Catalog")
        // Sent on every resume, so returning from a child screen logs another page view.
        AnalyticsTracker2.instance.sendMoeEvent("Browse Page View", properties)
    }

    companion object {
        /**
         * The full class name, which init writes into svTask.module.
         */
        @JvmField
    val NAME: String = MyCatalogLandingFragment::class.java.name
        const val GOTO_PUBLISHED: String = "GOTO_PUBLISHED"
        const val GOTO_IN_ACTIVE: String = "GOTO_IN_ACTIVE"
        const val GOTO_APPROVAL_PENDING: String = "GOTO_APPROVAL_PENDING"
        const val GOTO_DRAFT_LIST: String = "GOTO_DRAFT_LIST"
        const val GOTO_ADD_PRODUCT: String = "GOTO_ADD_PRODUCT"
        const val GOTO_QC_APPROVAL_REQUESTED: String = "GOTO_QC_APPROVAL_REQUESTED"
        const val GOTO_QC_REJECTED: String = "GOTO_QC_REJECTED"
        const val GOTO_QC_CHANGE_REQUESTED: String = "GOTO_QC_CHANGE_REQUESTED"
        const val GOTO_QC_ON_HOLD: String = "GOTO_QC_ON_HOLD"
        val TAG: String = "MyCatalogLandingFragment"
    }

    /**
     * Runs at construction, before any view or injection-dependent code; it tags the shared svTask
     * so every task sent to the view model carries this fragment's class name as its module.
     */
    init {
        svTask.module = NAME
    }
}
