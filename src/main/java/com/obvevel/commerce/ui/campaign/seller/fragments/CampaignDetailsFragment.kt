/*
 * Shows one seller campaign taken from the fragment arguments, with its offer text, banner,
 * categories, description, terms, dates and status, plus a paged list of the seller's products in
 * it. onViewCreated reads the MyCampaignsDetail, registers observers and calls initView. initView
 * uses the "FROM" argument to pick the joined or upcoming layout, and setCampaignDataStatus then
 * builds the adapter and starts setupSearchAPI. Joining, adding products through a bottom sheet,
 * removing a variant through a dialog and filtering all go to the two view models. Their observers
 * reload the list through setupSearchAPI, and the search term, filter flag, selected filters and
 * job are shared across every reload.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import com.obvevel.commerce.api.model.campaigns.sellermodels.Result
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CountDownItemBinding
import com.obvevel.commerce.databinding.FragmentCampaignDetailsBinding
import com.obvevel.commerce.databinding.LayoutRemoveProductFromCampaignsBinding
import com.obvevel.commerce.ui.campaign.seller.adaptor.SellerProductAdapter
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.AdvancedFilterBottomSheetDialogFragment
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.SellerProductsBottomSheetFragment
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFiltersApiData
import com.obvevel.commerce.ui.campaign.seller.model.OptionFilterType
import com.obvevel.commerce.ui.campaign.seller.repository.SellerCampaignDataSourceFactory
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import androidx.core.widget.addTextChangedListener
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CampaignDetailsFragment : Hilt_CampaignDetailsFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. The binding getter throws outside that
     * window, and that includes callbacks that arrive after the view is gone.
     */
    private var _binding: FragmentCampaignDetailsBinding? = null
    val binding: FragmentCampaignDetailsBinding get() = _binding!!
    override val pageName: String = CampaignDetailsFragment::class.java.name
    /**
     * lateinit, so reading it before assignment throws. onViewCreated reads it first, through
     * navigator and observers().
     */
    lateinit var viewModel: SellerCampaignsViewModel
    /**
     * Its selectedFilters list is the shared filter state. livAdvanceFilterData and livCategories
     * write to it, setupSearchAPI reads it, and onDestroyView empties it.
     */
    lateinit var advanceFilterViewModel: AdvancedFiltersViewModel
    /**
     * Assigned in setCampaignDataStatus, which every initView branch calls. The paging collector
     * in setupSearchAPI submits into whichever adapter is current.
     */
    private lateinit var adapter: SellerProductAdapter
    /**
     * Set from the "FROM_PUSH" argument in onViewCreated. When it or its id is null, joining,
     * loading categories and setting the sheet params are all skipped.
     */
    var campaignsDetail: MyCampaignsDetail? = null
    /**
     * The row picked in the remove dialog. removeRequest takes its variantId, and
     * removeVariantObserver reloads only when this is set. Nothing here clears it.
     */
    private var removeVariantItem: Result? = null

    /**
     * Trimmed text of the search field. Every reload path passes it again, so refreshes keep the
     * current query.
     */
    var searchTerm = ""
    /**
     * The running paging collection. It is cancelled before a new one starts, so only one Pager
     * feeds the adapter at a time.
     */
    private var job: Job? = null
    /**
     * Set by the advanced filter callbacks. On a refresh error it keeps the search and filter
     * controls visible while filters are active.
     */
    var isFilterApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCampaignDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every clickable view shares onClickListener, which branches on which view was clicked.
     */
    private fun addClickListeners() {
        binding.btnJoinCampaign.setOnClickListener(onClickListener)
        binding.imgAddIcon.setOnClickListener(onClickListener)
        binding.btnJoinCampaign.setOnClickListener(onClickListener)
        binding.textTermsHint.setOnClickListener(onClickListener)
        binding.textShowMore.setOnClickListener(onClickListener)
        binding.buttonAdd.setOnClickListener(onClickListener)
    }

    /**
     * For an upcoming campaign it only disables joining and hides the timer. Otherwise it shows
     * the add icon greyed out and disabled, hides the add hint and disables the add button.
     */
    private fun campaignPause(isUpcomingCampaign: Boolean = false) {
        if (isUpcomingCampaign) {
            binding.btnJoinCampaign.isEnabled = false
            binding.includeTimerValue.rootLayout.hide()
            return
        }
        binding.imgAddIcon.visibility = View.VISIBLE
        binding.imgAddIcon.isEnabled = false
        binding.imgAddIcon.imageTintList =
            ContextCompat.getColorStateList(binding.imgAddIcon.context, R.color.grey120)
        binding.textAddHint.hide()
        binding.buttonAdd.isEnabled = false
    }

    /**
     * Same as campaignPause except that it leaves the timer and the add hint untouched.
     */
    private fun expairedCampaign(isUpcomingCampaign: Boolean) {
        if (isUpcomingCampaign) {
            binding.btnJoinCampaign.isEnabled = false
            return
        }
        binding.imgAddIcon.visibility = View.VISIBLE
        binding.imgAddIcon.isEnabled = false
        binding.imgAddIcon.imageTintList =
            ContextCompat.getColorStateList(binding.imgAddIcon.context, R.color.grey120)
        binding.buttonAdd.isEnabled = false
    }

    /**
     * No-op without a campaign id. The response comes back through filtersResponseData to
     * livCategories.
     */
    private fun getAdvanceFilterCategories() {
        campaignsDetail?.id?.let {
            advanceFilterViewModel.getAdvanceFilterCategories(it)
        }
    }

    private fun initView() {
        val offerValue = campaignsDetail?.offerValue
        val offerOn = campaignsDetail?.offerOn
        val offerType = campaignsDetail?.offerType
        // The offer text is set only when both fields exist and the type is one of the three
        // listed. Otherwise textOffer keeps its layout text. Example: type "PERCENTAGE" with value
        // 10 formats campaigns_management_percentage_off with "10" and offerOn.
        if (offerOn != null && offerType != null) {
            when (offerType) {
                "FIXED" -> {
                    binding.textOffer.text = getString(R.string.campaigns_management_fixed_off,offerValue.toString(),offerOn)
                }
                "PERCENTAGE" -> {
                    binding.textOffer.text = getString(R.string.campaigns_management_percentage_off,offerValue.toString(),offerOn)
                }

                "FLAT" -> {
                    binding.textOffer.text = getString(R.string.campaigns_management_flat_off,offerValue.toString(),offerOn)
                }
            }

        }
        val mobileBannerKey = campaignsDetail?.mobileBannerKey
        // The placeholder copies textOffer's current text, so the offer text must be set before
        // this point.
        if (mobileBannerKey.isNullOrBlank()) {
            noCampaignsURl(campaignsDetail?.name, binding.textOffer.text.toString())
        } else {
            // When the load fails, the callback falls back to the same placeholder used for a
            // missing key.
            ImageLoaderUtils.loadImageWithCallback(binding.imgCampaign, mobileBannerKey, onImageLoadComplete = { isSuccess ->
                if (!isSuccess) {
                  noCampaignsURl(campaignsDetail?.name, binding.textOffer.text.toString())
                }
            })

        }
        binding.textCampaignTitle.text = campaignsDetail?.name
        val categories = campaignsDetail?.category
        // Each entry uses its subcategory name, then its category name. Non-last entries add a
        // newline only when a name exists. Example: [sub "Shoes"], [cat "Bags"], [no names] gives
        // "Shoes\nBags\n".
        categories?.let {
            var categoryText = ""
            for (index in categories.indices) {
                val name = if (index == categories.size - 1) {
                    categories[index].subCategoryName ?: categories[index].categoryName ?: ""
                } else {
                    val name = categories[index].subCategoryName ?: categories[index].categoryName
                    if (name != null) {
                        "${name}\n"
                    } else {
                        ""
                    }
                }
                categoryText += name
            }
            // An empty list, or entries that all lack names, leave textCategories as it was.
            if (!categoryText.isNullOrEmpty()) {
                binding.textCategories.text = categoryText
            }
        }
        val description = campaignsDetail?.description
        if (!description.isNullOrEmpty()){
            binding.descriptionGroup.visibility = View.VISIBLE
            binding.textDescriptionHint.text = description
        } else {
            binding.descriptionGroup.hide()
        }
        val termsAndConditionUrl = campaignsDetail?.termsAndConditionUrl
        if (!termsAndConditionUrl.isNullOrEmpty()){
            binding.termsGroup.visibility = View.VISIBLE
            binding.textTermsHint.text = termsAndConditionUrl
        } else {
            binding.termsGroup.hide()
        }

        // Fires on every edit. Example: "ab" is ignored, "abc" searches, and clearing the field
        // reloads the full list. Each search cancels the previous job.
        binding.searchTextFeild.addTextChangedListener {
            searchTerm = binding.searchTextFeild.text.toString().trim()
            if (searchTerm.length > 2 || searchTerm.isEmpty()) {

                binding.emptyProductsLayout.hide()
                setupSearchAPI(searchTerm, campaignsDetail?.id)
            }
        }
        // The opening screen passes its own class name under "FROM"
        val from = arguments?.get("FROM")
        // Compared with simple class names. Joined campaigns show offer-live dates, upcoming ones
        // show opt-in dates and the upcoming layout, and any other caller gets status only.
        if (from == MyCampaignsFragment::class.simpleName) {
            val offerLiveEndDate = campaignsDetail?.offerLiveEndDate
            val offerLiveStartDate = campaignsDetail?.offerLiveStartDate
            if (offerLiveEndDate != null && offerLiveStartDate != null) {
                setCampaignsDate(offerLiveStartDate, offerLiveEndDate)
            }
            setCampaignDataStatus()
        } else if (from == UpcomingCampaignsFragment::class.simpleName) {
            val optInEndDate = campaignsDetail?.optInEndDate
            val optInStartDate = campaignsDetail?.optInStartDate
            if (optInEndDate != null && optInStartDate != null) {
                setCampaignsDate(optInStartDate, optInEndDate)
            }
            setCampaignDataStatus(true)
        } else {
            setCampaignDataStatus()
        }
        addClickListeners()
        // Must follow addClickListeners, because performClick needs the listener already set. It
        // opens the add-products sheet straight away.
        if (arguments?.getBoolean("IS_PROD_CLICK") == true) {
            binding.buttonAdd.performClick()
        }
        // The filter selections live in advanceFilterViewModel.selectedFilters. Both callbacks
        // only set the flag and rerun the search with the current term.
        binding.txtAdvancedFilter.setOnClickListener {
            activity?.let {
                val advancedFilterBottomSheetDialogFragment =
                    AdvancedFilterBottomSheetDialogFragment()
                advancedFilterBottomSheetDialogFragment.show(it.supportFragmentManager, "")
                advancedFilterBottomSheetDialogFragment.setOnAdvancedFilterApplied(object :
                    AdvancedFilterBottomSheetDialogFragment.AdvancedFilterListener {
                    override fun onFilterApplied() {
                        isFilterApplied = true
                        setupSearchAPI(searchTerm, campaignsDetail?.id)
                    }

                    override fun onFilterCleared() {
                        isFilterApplied = false
                        setupSearchAPI(searchTerm, campaignsDetail?.id)

                    }
                })
            }
        }
    }

    /**
     * Joined-campaign layout: the product list and the show-more toggle are shown with the details
     * collapsed, bottomCardLayout is hidden and stickLayout is shown.
     */
    private fun myCampaignUI() {
        binding.swipeCampaignLayout.visibility = View.VISIBLE
        binding.textShowMore.visibility = View.VISIBLE
        binding.groupShowMore.hide()
        binding.bottomCardLayout.hide()
        binding.stickLayout.visibility = View.VISIBLE
    }

    /**
     * Bound to viewLifecycleOwner, so observers go away with the view. They are registered before
     * initView, which can already start requests.
     */
    private fun observers() {
        viewModel.loading.observe(viewLifecycleOwner,isLoadingObserver)
        viewModel.actionResult.observe(viewLifecycleOwner, joinCampaignObserver)
        viewModel.updateResult.observe(viewLifecycleOwner, removeVariantObserver)
        advanceFilterViewModel.advanceFilterData.observe(viewLifecycleOwner, livAdvanceFilterData)
        advanceFilterViewModel.filtersResponseData.observe(viewLifecycleOwner, livCategories)
        viewModel.badgeCount.observe(viewLifecycleOwner, livProductTotalCount)
    }

    /**
     * Called only from the remove dialog's remove button. It sends an opt-out for
     * removeVariantItem.
     */
    private val removeListener = object : DialogUtils.ConfirmCallback {
        override fun onConfirmed() {
            viewModel.removeVariantCampaign(removeRequest())
        }
    }
    /**
     * Forwards the view model's loading flag to the join button's setLoading.
     */
    private val isLoadingObserver = Observer<Boolean> { loading ->
        binding.btnJoinCampaign.setLoading(loading)

    }

    /**
     * Null is skipped because onDestroy resets actionResult to null. On success it switches to the
     * joined layout and loads products and filter categories. The adapter keeps the isPause value
     * it was built with.
     */
    private val joinCampaignObserver =
        Observer<com.obvevel.commerce.api.model.ApiResponse<Any>> { response ->
            if (response == null) return@Observer
            if (response.isSuccess) {
                myCampaignUI()
                setupSearchAPI(searchTerm, campaignsDetail?.id)
                getAdvanceFilterCategories()
            } else {
                val context = this.context

                if (context != null) {
                    SnackbarHelper.make(
                        binding.btnJoinCampaign,
                        response.getErrorMessage(context),
                        showActionButton = true
                    )?.show()

                }
            }
        }

    /**
     * Reloads only when a variant was chosen through the dialog. Errors show a snackbar while a
     * context is attached.
     */
    private val removeVariantObserver =
        Observer<com.obvevel.commerce.api.model.ApiResponse<String>> { response ->
            if (response == null) return@Observer
            if (response.isSuccess) {
                if (removeVariantItem != null) {
                    setupSearchAPI(searchTerm, campaignsDetail?.id)
                    getAdvanceFilterCategories()
                }
            } else {
                val context = this.context

                if (context != null) {
                    SnackbarHelper.make(
                        binding.btnJoinCampaign,
                        response.getErrorMessage(context),
                        showActionButton = true
                    )?.show()
                }
            }

        }
    /**
     * Runs after the product sheet applies. It shows the returned message, starts the refresh
     * spinner, then reloads the list and categories.
     */
    private val submitListener = object : SellerProductsBottomSheetFragment.ApplyListener {
        override fun onApply(s: String) {
            CustomSnackbar.build(binding.imgCampaign, s, 0, iconRes = R.drawable.ic_roundtick).show()
            binding.swipeCampaignLayout.isRefreshing = true
            setupSearchAPI(searchTerm, campaignsDetail?.id)
            getAdvanceFilterCategories()
        }

    }
    private val productListener = object : SellerProductAdapter.SellerProductActionListener {
        // A count of 0 shows the empty state and hides search and filters. Any other count shows
        // them. The title shows the count in both cases.
        override fun onTotalCountChanged(count: Int) {
            if (count == 0) {
                binding.emptyProductsLayout.visibility = View.VISIBLE
                binding.searchTextFeild.hide()
                binding.txtAdvancedFilter.hide()
            } else {
                binding.searchTextFeild.visibility = View.VISIBLE
                binding.txtAdvancedFilter.visibility = View.VISIBLE
                binding.emptyProductsLayout.hide()
            }
            binding.textProducts.text = getString(R.string.products, count)
        }

        // Remembers the row before showing the dialog, because removeRequest reads it later.
        override fun onItemAction(result: Result) {
            removeVariantItem = result
            val context = binding.buttonAdd.context
            val dialogBinding =
                LayoutRemoveProductFromCampaignsBinding.inflate(LayoutInflater.from(context))
            // Not cancelable, so only the three buttons close it. Back and outside taps do
            // nothing.
            val dialog = AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.bottomsheet_transparent_background)
            )
                .setView(dialogBinding.root)
                .setCancelable(false)
                ?.show()
            // Dismisses first, then sends removeVariantCampaign(removeRequest()) through
            // removeListener.
            dialogBinding.buttonRemovProduct.setOnClickListener {
                dialog?.dismiss()
                removeListener.onConfirmed()
            }
            dialogBinding.buttonCancel.setOnClickListener { dialog?.dismiss() }
            dialogBinding.imgCancleDialogbox.setOnClickListener { dialog?.dismiss() }
            result.primaryImage?.let {
                ImageLoaderUtils.loadImageWithCallback(dialogBinding.imgProductImage, it)
            }

        }

    }
    /**
     * Matches the clicked view by identity against binding views, so it relies on a live binding.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.imgAddIcon, binding.buttonAdd -> {
                val sellerProductsBottomSheetFragment = SellerProductsBottomSheetFragment()
                // Without a campaign id the sheet is still shown, but setParams is not called.
                campaignsDetail?.id?.let { campaignId ->
                    val offerOn = campaignsDetail?.offerOn.orEmpty()
                    sellerProductsBottomSheetFragment.setParams(campaignId,submitListener, offerOn)
                }
                sellerProductsBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    ""
                )
            }

            binding.btnJoinCampaign -> {
                // Builds the join request with the org id from Pref. Nothing is sent without a
                // campaign id.
                campaignsDetail?.id?.let { campaignId ->
                    viewModel.joinCampaign(
                        JoinCampaignRequest(
                            campaignId = campaignId,
                            sellerId = Pref.getOrgId()
                        )
                    )
                }
            }

            binding.textTermsHint -> {
                // Opens the terms URL in SecureWebActivity under the "WEB_URL" extra.
                campaignsDetail?.termsAndConditionUrl?.let { url ->
                    val intent = Intent(context, SecureWebActivity::class.java)
                    intent.putExtra("WEB_URL", url)
                    startActivity(intent)
                }
            }

            binding.textShowMore -> {
                toggleShowMoreContent()
            }
        }
    }

    /**
     * Replaces the contents of selectedFilters instead of the list object, so code holding the
     * list sees the new entries.
     */
    private val livAdvanceFilterData = Observer<List<AdvancedFilterType>> {
        advanceFilterViewModel.selectedFilters.clear()
        advanceFilterViewModel.selectedFilters.addAll(it)

    }

    /**
     * Inside the forEach, `it` is the ApiResponse, because the element is named filterType. Each
     * CATEGORIES entry gets the fetched categories.
     */
    private val livCategories =
        Observer<ApiResponse<AdvancedFiltersApiData>> {
            if (it == null) return@Observer
            if (it.isSuccess) {
                advanceFilterViewModel.selectedFilters.filter {
                    it.optionFilterType == OptionFilterType.CATEGORIES
                }.forEach { filterType ->
                    filterType.apply {
                        categories = null
                        categories = it.data?.categories
                    }
                }
            } else {
                val context = this.context
                if (context != null) {
                    SnackbarHelper.make(
                        binding.btnJoinCampaign,
                        it.getErrorMessage(context),
                        showActionButton = true
                    )?.show()

                }
            }
        }

    /**
     * A null value shows a count of 0. Otherwise showProductCount receives the count passed by
     * handleResults.
     */
    private val livProductTotalCount = Observer<Resource<Int>> {
        if (it != null) {
            it.handleResults { _, count ->
                showProductCount(count)
            }
        } else {
            showProductCount(0)
        }

    }

    /**
     * Takes the first STATUS, SORT_BY and CATEGORIES entries, and any missing type becomes null.
     * Launched in the view lifecycle scope, so it is cancelled when the view is destroyed. Calling
     * it without a view throws.
     */
    fun setupSearchAPI(query: String = "", campaignId: String?) {
        val status = advanceFilterViewModel.selectedFilters.find {
            it.optionFilterType == OptionFilterType.STATUS
        }?.selectedStatus?.value
        val sortBy = advanceFilterViewModel.selectedFilters.find {
            it.optionFilterType == OptionFilterType.SORT_BY
        }?.selectedSortBy?.value
        val categories = advanceFilterViewModel.selectedFilters.find {
            it.optionFilterType == OptionFilterType.CATEGORIES
        }?.selectedCategories

        // Stops the previous Pager's collection before a new query replaces it.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            val repository = viewModel.repository
            val totalCount = viewModel.badgeCount
            // Pages hold 6 items. The factory gets badgeCount, which is how the total reaches
            // livProductTotalCount.
            Pager(
                PagingConfig(pageSize = 6),
                pagingSourceFactory = SellerCampaignDataSourceFactory(
                    repository, query, campaignId, status, sortBy, categories, totalCount
                )
            ).flow.cachedIn(this).collect {
                // submitData suspends while it collects this generation, so the load-state
                // listener is what mostly clears the spinner.
                adapter.submitData(it)
                binding.swipeCampaignLayout.isRefreshing = false

            }

        }
    }

    /**
     * Zero or a negative count shows the empty layout with the plain title instead of a number.
     */
    fun showProductCount(count: Int) {
        if (count > 0) {
            binding.emptyProductsLayout.hide()
            binding.textProducts.text = getString(R.string.products, count)
        } else {
            binding.emptyProductsLayout.visibility = View.VISIBLE
            binding.textProducts.text = getString(R.string.products_title)
        }
    }

    /**
     * Example: variantId "v1" gives optIn [] and optOut ["v1"]. With no variantId, optOut is
     * empty. A missing campaign id becomes "".
     */
    private fun removeRequest(): AddProductsRequest {
        val removeItemsList = arrayListOf<String>()
        removeVariantItem?.variantId?.let {
            removeItemsList.add(it)
        }
        return AddProductsRequest(
            campaignsDetail?.id ?: "",
            optInVariantIds = listOf(),
            optOutVariantIds = removeItemsList
        )
    }

    /**
     * Picks the layout, maps status to a badge and disabled controls, rebuilds the adapter and
     * loads products only for joined campaigns. Example: "Stopped" builds the adapter with isPause
     * true, while "Live" and "Paused" pass false.
     */
    private fun setCampaignDataStatus(isUpcomingCampaign: Boolean = false) {
        var isPause = false
        if (isUpcomingCampaign) {
            upComingCampaign()
        } else {
            myCampaignUI()
        }
        // A null detail or status ends in the else branch, which hides the badge.
        val campaignStatus = campaignsDetail?.getCampaignStaus(isUpcomingCampaign)
        when (campaignStatus) {
            "Live" -> {
            }

            "Paused" -> {
                campaignPause(isUpcomingCampaign)
                isPause = false
                binding.textCampaignStatus.visibility = View.VISIBLE
                binding.textCampaignStatus.text = "Paused"
            }

            "Stopped" -> {
                campaignPause(isUpcomingCampaign)
                isPause = true

                binding.textCampaignStatus.visibility = View.VISIBLE
                binding.textCampaignStatus.text = "Stopped"
            }

            "Expired" -> {
                isPause = true

                binding.textCampaignStatus.visibility = View.VISIBLE
                binding.textCampaignStatus.text = "Expired"
                binding.textCampaignStatus.backgroundTintList =
                    ContextCompat.getColorStateList(
                        binding.textCampaignStatus.context,
                        R.color.grey100
                    )
                expairedCampaign(isUpcomingCampaign)
            }

            else -> {
                // Any other non-empty status is shown as is with a blue tint. For an upcoming
                // campaign it also disables joining and hides the timer.
                if (!campaignStatus.isNullOrEmpty()) {
                    binding.textCampaignStatus.visibility = View.VISIBLE
                    binding.textCampaignStatus.text = campaignStatus
                    binding.textCampaignStatus.backgroundTintList =
                        ContextCompat.getColorStateList(
                            binding.textCampaignStatus.context,
                            R.color.blue100
                        )
                    if (isUpcomingCampaign) {
                        binding.btnJoinCampaign.isEnabled = false
                        binding.includeTimerValue.rootLayout.hide()
                    }
                } else {
                    binding.textCampaignStatus.hide()
                }
            }
        }
        // Checked apart from the status, so an expired opt-in greys out the add controls, or
        // disables joining when upcoming.
        if (campaignsDetail?.optInStatus == "OptInExpired") {
            expairedCampaign(isUpcomingCampaign)
        }

        binding.campaignProductList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Rebuilt on every call. isPause is fixed when the adapter is constructed.
        adapter = SellerProductAdapter(productListener, isPause)
        binding.campaignProductList.adapter = adapter
        // A refresh that is loading shows the spinner. On an error the empty state is shown, and
        // search and filter are hidden only when neither is active, so the user can still change
        // the query.
        adapter.addLoadStateListener { loadState ->
            // Handle the state of the refresh action
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.swipeCampaignLayout.isRefreshing = true
                }

                is LoadState.Error -> {
                    if (searchTerm.isEmpty() && !isFilterApplied) {
                        binding.searchTextFeild.hide()
                        binding.txtAdvancedFilter.hide()
                    }
                    binding.emptyProductsLayout.visibility = View.VISIBLE
                    binding.textProducts.text = getString(R.string.products_title)
                    binding.swipeCampaignLayout.isRefreshing = false
                }

                else -> {
                    binding.swipeCampaignLayout.isRefreshing = false
                }
            }

            // Handle the state of the append/prepend actions (useful for handling errors)
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error

            errorState?.let {
                binding.swipeCampaignLayout.isRefreshing = false
            }

            // The refresh listener is reassigned on every load-state change. It reloads with the
            // current searchTerm.
            binding.swipeCampaignLayout.setOnRefreshListener {
                setupSearchAPI(searchTerm, campaignsDetail?.id)
            }
        }

        // Upcoming campaigns load no products. The list loads after a successful join.
        if (!isUpcomingCampaign) {
            setupSearchAPI(campaignId = campaignsDetail?.id)
        }
    }

    /**
     * The start is formatted as "MMM dd" and the end as "MMM dd, yyyy", then both are joined
     * through campaigns_dash.
     */
    private fun setCampaignsDate(startDate: String, endDate: String) {
        val start = DateUtils2.formatDateTime(startDate, "MMM dd", null, "IST", false, 52)
        val end = DateUtils2.formatDateTime(endDate, "MMM dd, yyyy", null, "IST", false, 52)
        val campaignDate = getString(R.string.campaigns_dash, start, end)
        binding.textCampaignDate.text = campaignDate
    }

    /**
     * The opt-in end is parsed to epoch millis, and a failed parse gives -1, which lands in the
     * past branch. toSeconds truncates toward zero. Example: 90 s ahead gives 90 and starts the
     * timer, and 500 ms past gives 0, which also starts it.
     */
    private fun showTimerOnScreen(toDate: String) {
        val timerBinding: CountDownItemBinding = binding.includeTimerValue
        val optInStart = CommerceUtils.parseIsoTimestamp(toDate)
        var timeRemaining = (optInStart ?: -1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            timeRemaining - System.currentTimeMillis()
        )
        // Already over, so joining is disabled and the timer stays hidden.
        if (seconds <= -1) {
            binding.btnJoinCampaign.isEnabled = false
            timerBinding.rootLayout.hide()

        } else {
            timerBinding.imgTimerIcon.hide()
            timerBinding.rootLayout.backgroundTintList =
                ContextCompat.getColorStateList(timerBinding.rootLayout.context, R.color.white100)
            timerBinding.txtOfferTitle.setTextColor(
                ContextCompat.getColor(
                    timerBinding.rootLayout.context, R.color.orange
                )
            )
            timerBinding.txtOfferTitle.text = getString(R.string.opt_ends_in)
            timerBinding.normalCountDownTimer.resetTextStyle()
            timerBinding.normalCountDownTimer.setCountDownMillis(seconds)
            timerBinding.normalCountDownTimer.start()
            timerBinding.normalCountDownTimer.setTimerTextViewColor(
                ContextCompat.getColor(
                    timerBinding.rootLayout.context, R.color.orange
                )
            )
            timerBinding.normalCountDownTimer.setTimerLabelTextViewColor(
                ContextCompat.getColor(
                    timerBinding.rootLayout.context, R.color.orange
                )
            )
            timerBinding.normalCountDownTimer.setCountDownTimerListeners(object :
                NormalCountDownView.CountDownListener {
                override fun onStart() {
                }

                // When the countdown stops, joining is disabled and the timer hides, just as in
                // the past branch.
                override fun onStop() {
                    binding.btnJoinCampaign.isEnabled = false
                    timerBinding.rootLayout.hide()
                }
            })
        }

    }

    /**
     * isShown picks the direction. Collapsing animates up and then hides, and expanding makes the
     * group visible first so it can animate down.
     */
    private fun toggleShowMoreContent() {
        if (binding.groupShowMore.isShown) {
            OrderUtils.animateSlideUp(context, binding.groupShowMore)
            binding.groupShowMore.hide()
            binding.textShowMore.text = getString(R.string.show_more)

        } else {
            binding.groupShowMore.visibility = View.VISIBLE
            OrderUtils.animateSlideDown(context, binding.groupShowMore)
            binding.textShowMore.text = getString(R.string.show_less_text)

        }
    }

    /**
     * Pull-to-refresh is disabled and the details are expanded. The countdown starts only when an
     * opt-in end date exists.
     */
    private fun upComingCampaign() {
        binding.swipeCampaignLayout.visibility = View.VISIBLE
        binding.swipeCampaignLayout.isEnabled = false

        binding.textShowMore.hide()
        binding.groupShowMore.visibility = View.VISIBLE
        binding.bottomCardLayout.visibility = View.VISIBLE
        binding.stickLayout.hide()
        binding.emptyProductsLayout.hide()
        campaignsDetail?.optInEndDate?.let { showTimerOnScreen(it) }
    }

    /**
     * LiveData replays its last value to new observers. Setting it to null makes a later observer
     * receive null, which both observers skip.
     */
    override fun onDestroy() {
        viewModel.actionResult.value = null
        viewModel.updateResult.value = null
        super.onDestroy()
    }

    /**
     * Clearing selectedFilters stops filters carrying into the next view, and dropping the binding
     * releases the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        advanceFilterViewModel.selectedFilters.clear()
        _binding = null
    }

    /**
     * INVISIBLE keeps the banner's layout space while the placeholder shows the name and offer
     * text.
     */
    fun noCampaignsURl(name: String?, offerText: String) {
        binding.imgCampaign.visibility = View.INVISIBLE
        binding.campaignsUrlNotAvaibale.root.visibility = View.VISIBLE
        binding.campaignsUrlNotAvaibale.campaignsOfferText.text = offerText
        binding.campaignsUrlNotAvaibale.campaignsNameText.text = name
    }

    /**
     * The cast requires an AppCompatActivity host. The detail is read before observers and
     * initView, because both depend on it. A "FROM_PUSH" value of another type fails the cast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar =
            (activity as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.manage_campaign)
        viewModel.navigator = svBaseViewModel
        campaignsDetail = arguments?.get("FROM_PUSH") as MyCampaignsDetail?
        observers()
        initView()
        advanceFilterViewModel.loadAdvanceFilterData()
        getAdvanceFilterCategories()
    }
}
