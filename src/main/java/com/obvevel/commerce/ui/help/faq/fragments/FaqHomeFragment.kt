/*
 * Shows help-centre FAQs grouped by category chips, with a paged question list, pull-to-refresh
 * and a footer offering call, mail and chat. Data comes from FAQViewModel LiveData through four
 * observers. The categories response builds the chips and picks a category, and the selected
 * category starts a paging collection that feeds one FaqPagingAdapter. The chat config and the
 * callback result update the footer or show errors. The binding is valid only between onCreateView
 * and onDestroyView, and the companion object lets outside dispatch code push values into the same
 * observers.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.chip.Chip
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.FAQModel
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.api.model.order.post.HelpIvrRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentFaqHomeBinding
import com.obvevel.commerce.ui.help.faq.FreshchatHelper
import com.obvevel.commerce.ui.help.faq.pager.FaqPagingAdapter
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaqHomeFragment : BaseFaqFragment(), View.OnClickListener {

    /**
     * Not assigned in this class; every observer and handler below reads it, so it must be set
     * before onViewCreated runs, or the lateinit access throws.
     */
    lateinit var viewModel: FAQViewModel

    private var _binding: FragmentFaqHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why observers are tied
     * to viewLifecycleOwner and handleLoadState checks isAdded first.
     */
    private val binding: FragmentFaqHomeBinding get() = _binding!!

    lateinit var adapter: FaqPagingAdapter // ← Single paging adapter

    /**
     * Collection job for the current category, kept so the next loadCategory can cancel it and
     * only one flow ever feeds the adapter.
     */
    private var job: Job? = null
    /**
     * Set only when the help config carries a non-blank chat URL and the onboarding status is
     * REGISTERED or SELLER; onClick ignores chat taps while it is null or empty.
     */
    private var chatUrl: String? = null
    /**
     * Filled from the hosting activity's FAQ_ORDER_ID intent extra when present and sent with the
     * callback request from the phone footer; otherwise it stays null.
     */
    private var orderId: String ?=null

    override val pageName: String = "Faq Home"

    // ------------------------
    // Load state UI
    // ------------------------
    private fun handleLoadState(states: CombinedLoadStates) {
        // Load-state callbacks can arrive after the fragment is detached, when reading binding
        // would throw.
        if (!isAdded) return

        // Clears the spinner first so only the Loading branch turns it back on; e.g. Loading then
        // NotLoading with zero items leaves the spinner off and the no-results text shown.
        binding.refreshLayout.isRefreshing = false
        when (states.refresh) {
            is LoadState.Loading -> {
                ViewUtils2.hide(binding.tvNoResults)
                binding.refreshLayout.isRefreshing = true
            }
            is LoadState.Error -> {
                binding.tvNoResults.visibility = View.VISIBLE
            }
            else -> {
                // Only the empty case shows the no-results text; with items present the text keeps
                // its earlier visibility, which the Loading branch already hid.
                if (adapter.itemCount == 0)
                    binding.tvNoResults.visibility = View.VISIBLE

            }
        }
    }

    // ------------------------
    // Chips + category load
    // ------------------------
    private val categoriesObserver = Observer<ApiResponse<Map<String, String>>> { response ->
        val data = response.data
        // A failed or empty response leaves the chips as they are and shows a snackbar whose
        // dismissal refetches the categories.
        if (response.isSuccess && !data.isNullOrEmpty()) {
            // Populate chips
            binding.chipGroup.removeAllViews()
            val inflater = LayoutInflater.from(requireContext())
            // Keys are category ids passed to setSearchInput and values are chip labels; chips
            // appear in the map's iteration order.
            data.forEach { entry ->
                val chip = inflater.inflate(
                    R.layout.chip_faq_category, binding.chipGroup, false
                ) as Chip
                chip.text = entry.value
                chip.setOnClickListener {
                    // Trigger category change; selectedCategoryObserver will load
                    viewModel.setSearchInput(entry.key)
                }
                binding.chipGroup.addView(chip)
            }

            // Ensure a default/selected category
            val current = viewModel.searchInputLive.value.orEmpty()
            // If the stored category is not among the new keys (for example while it is still
            // empty), the first key becomes the category; otherwise only the chip check is
            // refreshed and the list is not reloaded here.
            if (!data.keys.contains(current)) {
                viewModel.setSearchInput(data.keys.first())
            } else {
                // Update chip selection
                updateSelectedCategory(current)
            }
        } else {
            showCategoriesError(response.getErrorMessage(requireContext()))
        }
    }

    // React to category selection and load paging for that category
    private val selectedCategoryObserver = Observer<String> { category ->
        loadCategory(category)
    }

    /**
     * Runs for every value delivered by searchInputLive, including the same category again, and
     * restarts paging each time.
     */
    private fun loadCategory(category: String) {
        // Update chip selection
        updateSelectedCategory(category)

        // Clear current list
        adapter.submitData(lifecycle, PagingData.empty())

        // Cancel any in-flight flow and start a new paging collection
        job?.cancel()
        // Launched in the view's lifecycle scope so the collection ends with the view and never
        // writes to a cleared binding.
        job = viewLifecycleOwner.lifecycleScope.launch {
            // The flag is raised only while the flow is built, not while pages load; page progress
            // reaches the UI through handleLoadState.
            viewModel.loadingFlag.value = true

            // The home list browses by category, so no search text is passed.
            val searchInput: String? = null

            // Sellers query the category with an SP_ prefix, so category X is requested as SP_X;
            // other users query the id unchanged.
            val dataFlow = if (Pref.isSeller()) {
                // cachedIn(this) scopes the cached pages to this job, so cancelling the job drops
                // them.
                viewModel.faqRepository.getFaqPagingFlow(
                    searchInput,
                    "SP_$category"
                ).cachedIn(this)
            } else {
                viewModel.faqRepository.getFaqPagingFlow(
                    searchInput,
                    category
                ).cachedIn(this)
            }

            viewModel.loadingFlag.value = false

            // This collect suspends until the job is cancelled, either by the next loadCategory
            // call or when the view's lifecycle scope ends.
            dataFlow.collect { pagingData: PagingData<FAQModel> ->
                adapter.submitData(pagingData)
            }
        }
    }

    /**
     * Returns early until categories have loaded; chips hold only their label, so the match
     * compares the selected id's label with each chip's text.
     */
    private fun updateSelectedCategory(selected: String) {
        val categories = viewModel.categoriesResponseLive.value?.data ?: return
        for (i in 0 until binding.chipGroup.childCount) {
            val chip = binding.chipGroup.getChildAt(i) as? Chip ?: continue
            chip.isChecked = categories[selected] == chip.text
        }
    }

    // ------------------------
    // Chat / Help config
    // ------------------------
    private val helpConfigObserver = Observer<ApiResponse<HelpConfig>> { config ->
        if (!isAdded) return@Observer
        if (config.isSuccess && config.data != null) {
            val chatUrl = config.data?.freshChatUrl
            // The chat row is shown only for the REGISTERED or SELLER onboarding status and is
            // hidden for any other status or a blank URL.
            if (!chatUrl.isNullOrBlank() && (Pref.getOnboardingStatus() == "REGISTERED" || Pref.getOnboardingStatus() == "SELLER")) {
                this.chatUrl = chatUrl
                binding.incFooter.chatWithUs.root.visibility = View.VISIBLE
            } else {
                ViewUtils2.hide(binding.incFooter.chatWithUs.root)
            }
        } else {
            // Dismissing this snackbar requests the chat config again.
            showErrorScreen(config.getErrorMessage(requireContext()))
        }
    }

    /**
     * Only failures are acted on; a successful callback request gives no feedback here, and
     * context?.let skips the message once detached.
     */
    private val helpData = Observer<Resource<ApiResponse<HelpResponse>>> { resource ->
        resource.handle { _, responseWrapper ->
            if (!responseWrapper.isSuccess || responseWrapper.data == null) {
                context?.let {
                    showError(responseWrapper.getErrorMessage(it))
                }
            }
        }
    }

    // Item click → navigate to answer screen
    private val itemClickListener: (FAQModel, Int) -> Unit = { item, _ ->
        val item1 = HashMap<String, String?>()
        item1["REFERENCE_KEY"] = item.referenceKey
        item1["Question_selected"] = item.question
        item1["Category_selected"] = item.referenceCategory
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "FAQ",
                "FAQ_Questions"
            )
        )

         findNavController().navigate(R.id.actionFaqAnswer, Bundle().apply {
             // Passes the tapped FAQModel to the answer destination as a Parcelable under the key
             // FAQ.
             putParcelable("FAQ", item)
         })
    }

    /**
     * Binds the view model to the chat helper only for REGISTERED or SELLER users; other statuses
     * return without action.
     */
    private fun openFreshChat(
        chatUrl: String,
    ) {
        if (!(Pref.getOnboardingStatus() == "REGISTERED" || Pref.getOnboardingStatus() == "SELLER")) return
        FreshchatHelper.bindViewModel(viewModel)
    }

    /**
     * Fills the two fixed footer rows from resources and routes all three footer taps to onClick,
     * which tells them apart by root view.
     */
    private fun setFooterData() {
        val phoneBinding = binding.incFooter.phone
        phoneBinding.footerTitleText.text = resources.getString(R.string.call_us)
        phoneBinding.footerSubtitleText.text = resources.getString(R.string.we_are_available_mon_to_sat)
        phoneBinding.footerImage.setImageResource(R.drawable.ic_call)
        phoneBinding.root.setOnClickListener(this)

        val mailBinding = binding.incFooter.mail
        mailBinding.footerTitleText.text = resources.getString(R.string.mail_your_query_at)
        mailBinding.footerSubtitleText.text = resources.getString(R.string.support_email)
        mailBinding.footerImage.setImageResource(R.drawable.ic_mail)
        mailBinding.root.setOnClickListener(this)

        // chat binding click
        binding.incFooter.chatWithUs.root.setOnClickListener(this)
    }

    /**
     * Runs from initPostActivityCreated and again on every onResume; each setter replaces the
     * previous listener rather than adding another.
     */
    private fun setup() {
        binding.toolbarFaq.apply {
            setNavigationIcon(R.drawable.ic_arrow_left_black)
            title =activity?.resources?.getString(R.string.side_menu_help_and_support)

            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Pull-to-refresh refetches the categories rather than reloading the current page list
        // directly.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchFaqCategories()
        }
    }

    /**
     * Anchored to the activity's coordinator view; the retry is wired to onDismiss, while onAction
     * does nothing.
     */
    private fun showCategoriesError(errorMessage: String) {
        val root = requireActivity().findViewById<CoordinatorLayout>(R.id.coordinator)
        SnackbarHelper.make(
            root,
            errorMessage,
            actionText = requireContext().getString(R.string.try_again),
            listener = object : SnackBarListener {
                override fun onAction() {
                }

                override fun onDismiss() {
                    viewModel.fetchFaqCategories()
                }
            })?.show()
    }
    /**
     * Same snackbar as showCategoriesError, except that its dismissal re-requests the chat config.
     */
    private fun showErrorScreen(errorMessage: String) {
        val root = requireActivity().findViewById<CoordinatorLayout>(R.id.coordinator)
        SnackbarHelper.make(
            root,
            errorMessage,
            actionText = requireContext().getString(R.string.try_again),
            listener = object : SnackBarListener {
                override fun onAction() {
                }

                override fun onDismiss() {
                    viewModel.getChatOptionDataFromConfig()
                }
            })?.show()
    }
    /**
     * Footer taps are matched by root view identity, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.incFooter.chatWithUs.root) {
            chatUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                openFreshChat(url)
            }
        } else if (v == binding.incFooter.phone.root) {
            // Opens the dialer with the number filled in (ACTION_DIAL places no call by itself)
            // and separately files a callback request with the customer name, mobile number,
            // orderId, org id and solvId.
            val callNumber = "tel:" + "5550100100"
            val call = Uri.parse(callNumber)
            val customer = Pref.getCustomer()
            val customerName = customer?.customerName
            val phoneNumber = Pref.getMobileNumber()
            val solvId = Pref.getSolvId()

            val requestData = HelpIvrRequest(
                customerName, phoneNumber, orderId, Pref.getOrgId(), solvId
            )
            viewModel.launch {
                viewModel.createCallBackRequest(requestData)
            }
            startActivity(Intent(Intent.ACTION_DIAL, call))
        }
    }
    /**
     * LiveData holds back values until the view lifecycle reaches STARTED, so the adapter assigned
     * further down already exists when loadCategory first runs.
     */
    fun initPostActivityCreated() {
        // Observe
        viewModel.categoriesResponseLive.observe(viewLifecycleOwner, categoriesObserver)
        viewModel.searchInputLive.observe(viewLifecycleOwner, selectedCategoryObserver)
        viewModel.chatConfigResponseLive.observe(viewLifecycleOwner, helpConfigObserver)
        viewModel.callBackResultLive.observe(viewLifecycleOwner, helpData)
        // loading2 drives the same refresh spinner that handleLoadState sets, so whichever updates
        // last wins.
        viewModel.loading2.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        })
        // Load chips first
        viewModel.fetchFaqCategories()

        // Adapter
        adapter = FaqPagingAdapter(itemClickListener)

        // Show loading/error/empty states from paging
        adapter.addLoadStateListener { loadStates ->
            handleLoadState(loadStates)
        }

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context, DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter

        // Returns before resource lookups if detached; the observers and the adapter are already
        // in place by then.
        context ?: return
        setup()
        setFooterData()
        updateUnreadBadge()
    }

    // ------------------------
    // Fragment lifecycle
    // ------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id is read only after setup, but before the view is shown, so it is set before
        // any footer tap can use it.
        initPostActivityCreated()
        activity?.intent?.getStringExtra("FAQ_ORDER_ID") ?.let { orderId ->
        this.orderId = orderId
        }
        // Requests the chat config, whose answer shows or hides the chat footer row through
        // helpConfigObserver.
        viewModel.getChatOptionDataFromConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqHomeBinding.inflate(inflater, container, false)
        // Needed for onCreateOptionsMenu to be called and the toolbar to get faq_menu with its
        // search item.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held past the view's life; any later read of binding
        // throws.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.faq_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item opens the separate search destination; other items go to the default
        // handling.
        return if (item.itemId == R.id.search) {
            findNavController().navigate(R.id.actionFaqSearch)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbarFaq)
        // Clears the activity title so only the toolbar title set in setup is displayed.
        activity?.setTitle(null)
        setup()
        updateUnreadBadge()
    }

    /**
     * The count fills the footer badge, e.g. 3 shows "3"; a count of 0 makes it INVISIBLE, so it
     * keeps its layout space.
     */
    private fun updateUnreadBadge() {
        FreshchatHelper.fetchUnreadCount { count ->
        binding.incFooter.chatWithUs.notificationCountText.text = count.toString()
        binding.incFooter.chatWithUs.notificationBadge.visibility =
        if (count > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Static hooks that hand a value to the matching private observer, giving outside dispatch
     * code the same handling as the LiveData path.
     */
    companion object {
        /** FragmentResultObserver case 2: the chat config, handled as helpConfigObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHelpConfigChanged(fragment: FaqHomeFragment, value: ApiResponse<*>) {
            (fragment.helpConfigObserver as Observer<Any?>).onChanged(value)
        }

        /** LiveDataObserver case 1: a help request result, handled as helpData does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHelpDataChanged(fragment: FaqHomeFragment, value: Resource<*>) {
            (fragment.helpData as Observer<Any?>).onChanged(value)
        }

        /** FragmentEventObserver case 3: the selected category, handled as selectedCategoryObserver does. */
        @JvmStatic
        fun onSelectedCategoryChanged(fragment: FaqHomeFragment, category: String) {
            // Reloads the list for that category exactly as a searchInputLive change does.
            fragment.selectedCategoryObserver.onChanged(category)
        }

        /** ObserverDispatcher case 0: a categories response, handled as categoriesObserver does. */
        @Suppress("UNCHECKED_CAST")
        fun onCategoryListChanged(fragment: FaqHomeFragment, response: ApiResponse<*>) {
            // The response's data must be a map from category id to label, since
            // categoriesObserver reads its keys and values that way.
            fragment.categoriesObserver.onChanged(response as ApiResponse<Map<String, String>>)
        }
    }
}
