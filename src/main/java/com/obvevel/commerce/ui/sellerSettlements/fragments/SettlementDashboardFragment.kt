/*
 * Shows a seller's settlement dashboard: the total settled amount, the payout bank account, an
 * optional message, and a paged list of settlements that can be filtered by date range or searched
 * by settlement id or UTR number. The injected SellerSettlementViewModel supplies three LiveData
 * streams to three observers, and every filter, search or reset launches a fresh Pager whose pages
 * replace the adapter's contents. Filter choices are kept in the view model's pageNumber,
 * settlementId and fileKey fields, and search choices in isSettlementIdSearch and previousQuery. A
 * download picked in the details sheet goes through the view model and ends in
 * fileDownloadObserver.
 */
package com.obvevel.commerce.ui.sellerSettlements.fragments

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SettlementDashboardFragmentBinding
import com.obvevel.commerce.ui.sellerSettlements.adapters.SettlementPagingAdapter
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerFilterRequest
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerSettlement
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SettlementData
import com.obvevel.commerce.ui.sellerSettlements.repository.SettlementDataSourceFactory
import com.obvevel.commerce.ui.sellerSettlements.viewModal.SellerSettlementViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettlementDashboardFragment : BasePageFragment() {
    private var _binding: SettlementDashboardFragmentBinding? = null
    /**
     * Non-null accessor for the view binding; it only works between onCreateView and onDestroyView
     * and throws outside that window, including from a late observer or coroutine callback.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var sellerSettlementViewModel: SellerSettlementViewModel
    lateinit var navController: NavController
    var adapter: SettlementPagingAdapter? = null
    /**
     * Set when the details sheet asks for a download and read later by fileDownloadObserver to
     * name the file; while it is null that observer starts no download.
     */
    var downLoadSettlementId: String? = null
    private var job: Job? = null
    override val pageName: String = SettlementDashboardFragment::class.java.name

    // The arrayList of Spinner
    private val spinnerList = arrayListOf<String>()
    /**
     * True searches by settlement id, false by UTR number; the spinner sets it and the text
     * listener passes it into each search request.
     */
    private var isSettlementIdSearch = true
    /**
     * Last query sent to the server; a repeat of it is skipped. It is not reset when the field is
     * emptied, so typing the same query again does not refetch.
     */
    private var previousQuery = ""
    /**
     * Lowercase extension passed to the download helper; it is overwritten each time the details
     * sheet requests a download.
     */
    var downloadFileType = "pdf"

    private fun getSettlementData() = sellerSettlementViewModel.fetchSettlementData()

    /**
     * The defaults read the view model when each call is made, so a call without dates reuses the
     * last applied filter. For example, the search back button calls this with no arguments and
     * gets the current filter with no query.
     */
    private fun getSettlementListAPI(
        dateFrom: String? = sellerSettlementViewModel.settlementId,
        dateTo: String? = sellerSettlementViewModel.fileKey,
        query: String? = null,
        isSettlementIdSearch: Boolean = true,
    ) {
        // Cancelling the previous job stops its collection, so only the most recent request can
        // push pages into the adapter.
        job?.cancel()
        job = lifecycleScope.launch {
            val viewModel = sellerSettlementViewModel
            // The query fills exactly one of the two search slots, chosen by the flag: settlement
            // id search puts it third, UTR search puts it fourth, and the other slot stays null.
            val request = SellerFilterRequest(
                dateFrom,
                dateTo,
                if (isSettlementIdSearch) query else null,
                if (!isSettlementIdSearch) query else null,
                0x300
            )
            // Page size is 6; cachedIn(this) ties the cached pages to this launched job, so
            // cancelling the job also drops that cache.
            Pager(
                PagingConfig(6),
                pagingSourceFactory = SettlementDataSourceFactory(
                    viewModel.repository,
                    request,
                    viewModel.countState
                )
            ).flow.cachedIn(this).collect {
                // Clear the list before showing the new results
                this@SettlementDashboardFragment.adapter?.run {
                    // Submitting an empty PagingData first clears rows from the previous request
                    // before the new stream's pages arrive.
                    submitData(lifecycle ,PagingData.empty())
                    submitData(it)
                }
            }

        }
    }

    /**
     * Each tap builds a new details sheet for that settlement; its download callback records the
     * id and type before asking the view model for a file key.
     */
    private val settlementClickListener =
        object : SettlementPagingAdapter.SettlementActionListener {
            override fun onItemClick(settlement: SellerSettlement) {
                val settlementDetailsBottomSheetFragment =
                    SettlementDetailsBottomSheetFragment()
                settlementDetailsBottomSheetFragment.setParams(settlement)
                settlementDetailsBottomSheetFragment.setButtonClickListener(object :
                    SettlementDetailsBottomSheetFragment.ButtonClickListener {
                    override fun onDownloadRequested(downloadType: String, settlementId: String) {
                        downLoadSettlementId = settlementId
                        // Locale.ROOT keeps the lowercasing independent of the device language, so
                        // "PDF" always becomes "pdf".
                        downloadFileType = downloadType.lowercase(Locale.ROOT)
                        sellerSettlementViewModel.fetchDownloadFileKey(
                            downloadFileType, settlementId
                        )

                    }
                })
                settlementDetailsBottomSheetFragment.show(
                    childFragmentManager,
                    SettlementDetailsBottomSheetFragment::class.java.name
                )
            }

            override fun onFirstItemBound() {}
        }
    private fun initObservers() {
        sellerSettlementViewModel.run {
            // Registering with viewLifecycleOwner removes these observers when the view is
            // destroyed, so they never touch a released binding.
            settlementLiveData.observe(viewLifecycleOwner, settlementTotalAmount)
            countLiveData.observe(viewLifecycleOwner, settlementTotalCountObserver)
            fileKeyLiveData.observe(viewLifecycleOwner, fileDownloadObserver)
        }
    }
    /**
     * A count of 0 or -1 shows the no-records text, and any other count hides it; for example, 5
     * hides it and 0 shows it.
     */
    private val settlementTotalCountObserver: Observer<Resource<Int>> = Observer { data ->
        data.consume { _, count: Int ->
            if(count != -1) {
                if(count == 0) {
                    binding.noRecordsText.visibility = View.VISIBLE
                } else {
                    binding.noRecordsText.hide()
                }
            } else {
                binding.noRecordsText.visibility = View.VISIBLE
            }

        }
    }
    /**
     * Clears the loading flag first, then either starts the download or shows the server's error
     * in a snackbar.
     */
    private val fileDownloadObserver: Observer<Resource<ApiResponse<String>>?> = Observer {data->
        data?.consume { _, response: ApiResponse<String> ->
            sellerSettlementViewModel.loading.postValue(false)
            if (response.isSuccess) {
                response.data?.let {
                    // The file key from the response is appended to the download path before being
                    // resolved through ServerSetting.
                    val fileUri = Uri.parse(ServerSetting.url("https://apis.seller.example/wauth/cmedia-store/files/$it"))
                    // If no settlement id was recorded, the elvis return leaves the let block
                    // early, so no download is started and nothing is added to the activity.
                    val downloadId: Long =  downLoadSettlementId?.let { settlementId ->
                        CommerceUtils.downloadFile(
                            binding.root.context,
                            fileUri,
                            "${getString(R.string.settlement_id)}-$settlementId",
                            null,
                            true,
                            downloadFileType,
                            false
                        )
                    } ?:return@let
                    (activity as SvBaseActivity).addDownloadId(downloadId)
                }

            } else {
                CommerceUtils.showSnackbar(
                    response.getErrorMessage(
                        requireContext()
                    ), binding.root, true, true
                )
            }
        }
    }
    /**
     * Fills the summary header; a failed response changes nothing, and a missing total shows as a
     * formatted 0.0.
     */
    private val settlementTotalAmount: Observer<Resource<ApiResponse<SettlementData>>?> =
        Observer<Resource<ApiResponse<SettlementData>>?> { data: Resource<ApiResponse<SettlementData>>? ->
            data?.consume { _, response: ApiResponse<SettlementData> ->
                if (response.isSuccess) {
                    response.data?.apply {
                        binding.totalSettledAmountValue.text = getString(
                            R.string.price_with_value,
                            (totalEarningAmount ?: 0.0).toDouble()
                         )

                        // Only runs when a bank account is present; a missing bank name turns into
                        // an empty prefix before the formatted account text.
                        sellerBankAccount?.let { bankAccount ->
                            val bankName = sellerBankName ?: ""
                            val queryText = bankName.plus(CommerceUtils.formatBankAccount(bankAccount))

                            val text = binding.root.context.getString(
                                R.string.all_upcoming_payments_will_be_made_to,
                                queryText
                            )

                            // Highlight the bank details inside the message
                            val spannableString = SpannableString(text)
                            // The span covers exactly the inserted bank text. For example, if it
                            // starts at 30 and is 12 characters long, the colour runs from 30 to
                            // 42, and the exclusive flags keep text added at either edge
                            // uncoloured.
                            val startIndex = text.indexOf(queryText)
                            val endIndex = startIndex + queryText.length
                            spannableString.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.orange_FF7711
                                    )
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            binding.textBankAccount.text = spannableString
                        }

                        // The message view is only ever made visible here; an empty or null
                        // message leaves it in whatever state it already had.
                        message?.let {
                            if(it.isNotEmpty()) {
                                binding.settlementMessage.visibility = View.VISIBLE
                                binding.settlementMessage.text = it
                            }
                        }
                    }
                }
            }
        }


    /**
     * Creates the adapter before fetching, because the paging collector only submits data when an
     * adapter exists.
     */
    private fun showSchemeList() {
        adapter = SettlementPagingAdapter( settlementClickListener)
        binding.settlementList.adapter = adapter
        binding.filterText.text = "${getString(R.string.all)} ${getString(R.string.transaction)}"

        getSettlementData()
        getSettlementListAPI()
    }
    /**
     * Matches the clicked view by identity against binding views, so only the five views
     * registered in initPostActivityCreated do anything.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v->
        val itemId = v
       binding.apply {
            when (itemId) {
                toolBarMain.searchIcon -> {
                    appBar.hide()
                    toolBarMain.rootLayout.hide()
                    toolBarSearch.root.visibility = View.VISIBLE
                    clContainer.invalidate()
                }
                toolBarMain.backButton -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // Restores the main toolbar and reloads the list with the current date filter but
                // no search query.
                toolBarSearch.backButton -> {
                    appBar.visibility = View.VISIBLE
                    toolBarMain.rootLayout.visibility = View.VISIBLE
                    toolBarSearch.root.hide()
                    // Emptying the field triggers the text listener, which only toggles visibility
                    // and sends no request.
                    toolBarSearch.searchEdit.setText("")
                    getSettlementListAPI()
                }
                // Only clears the text; the text listener then hides this button and shows the
                // group again, and the list is left as it is.
                toolBarSearch.clearButton -> {
                    toolBarSearch.searchEdit.setText("")
                }
                filterDateCard -> {
                    val settlementFilterBottomSheetFragment = SettlementFilterBottomSheetFragment()
                    settlementFilterBottomSheetFragment.buttonClickListener = (object :
                        SettlementFilterBottomSheetFragment.OnApplyClickListener {
                        // Saves the chosen index and dates into the view model so setLastSelected
                        // can preselect them the next time the sheet opens, then reloads the list.
                        override fun onApply(dateFrom: String?, dateTo: String?, selectedIndex: Int?) {
                            settlementFilterBottomSheetFragment.dismiss()
                            sellerSettlementViewModel.apply {
                                // A null index is stored as 0, which preselects the first option
                                // next time.
                                pageNumber = selectedIndex ?: 0
                                settlementId = dateFrom
                                fileKey = dateTo
                            }

                            // Indexes 0 to 4 map to fixed labels; any other value, null included,
                            // shows the two dates joined by "to", and a null date prints as
                            // "null".
                            val title = when (selectedIndex) {
                                0 -> "${getString(R.string.all)} ${getString(R.string.transaction)}"
                                1 -> getString(R.string.today)
                                2 -> getString(R.string.last_days, 7)
                                3 -> getString(R.string.last_days, 30)
                                4 -> getString(R.string.last_days, 90)
                                else -> "$dateFrom" + " to " + "$dateTo"
                            }
                            filterText.text = title
                            getSettlementListAPI(dateFrom, dateTo)

                        }})
                    settlementFilterBottomSheetFragment.setLastSelected(
                        sellerSettlementViewModel.pageNumber,
                        sellerSettlementViewModel.settlementId, sellerSettlementViewModel.fileKey
                    )
                    settlementFilterBottomSheetFragment.show(
                        childFragmentManager,
                        SettlementFilterBottomSheetFragment::class.java.name
                    )
                }
            }
        }
    }
    fun initPostActivityCreated() {
       binding.toolBarMain.apply {
            titleText.text = binding.root.context.getString(R.string.payment_summary)
            searchIcon.visibility = View.VISIBLE
        }

        binding.apply {
            toolBarMain.backButton.setOnClickListener( onClickListener)
            toolBarMain.searchIcon.setOnClickListener( onClickListener)
            filterDateCard.setOnClickListener( onClickListener)
            toolBarSearch.clearButton.setOnClickListener( onClickListener)
            toolBarSearch.backButton.setOnClickListener( onClickListener)
       }
        spinnerList.clear()
        spinnerList.add( getString(R.string.settlement_id))
        spinnerList.add( getString(R.string.utr)+" "+ getString(R.string.number))
        // Application of the Array to the Spinner
        val spinnerArrayAdapter = ArrayAdapter(
            binding.toolBarSearch.categorySpinner.context, R.layout.spinner_item_global_search,
            spinnerList
        )
        // The hint starts on the settlement id label, which matches the initial value of
        // isSettlementIdSearch.
        binding.toolBarSearch.searchEdit.hint = getString(R.string.global_search_hint,  spinnerList[0])
        binding.toolBarSearch.categorySpinner.adapter = spinnerArrayAdapter

        binding.toolBarSearch.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only position 1, the UTR entry, turns settlement id search off; every other
                // position keeps it on.
                isSettlementIdSearch = position != 1
                binding.toolBarSearch.searchEdit.hint =
                    requireContext().getString(R.string.global_search_hint, spinnerList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Empty text shows the group and hides the clear button; any other text does the opposite
        // and may start a search.
        binding.toolBarSearch.searchEdit.addTextChangeListener { text ->
            if(text.isEmpty()) {
               binding.toolBarSearch.clearButton.hide()
               binding.toolBarSearch.group.visibility = View.VISIBLE
            } else {
               binding.toolBarSearch.clearButton.visibility = View.VISIBLE
               binding.toolBarSearch.group.hide()
                // Trimmed text under 3 characters, or text equal to the previous query, stops
                // before a request. For example, "ab " is skipped, "abc" is fetched, and typing
                // "abc" again is skipped.
                if (text.trim().length < 3 || previousQuery.contentEquals(text)) {
                    return@addTextChangeListener
                }
                previousQuery = text
                getSettlementListAPI(query = text, isSettlementIdSearch = isSettlementIdSearch)
            }
        }

        // Loads the list and summary before attaching the observers; LiveData still passes its
        // latest value to an observer when it is attached.
        showSchemeList()
        initObservers()
        }

    override fun onCreateView(
        localInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SettlementDashboardFragmentBinding.inflate(localInflater, parent, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later binding access throw instead of holding on to
        // the old view tree.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController =NavHostFragment.findNavController(this)
        sellerSettlementViewModel
        svBaseViewModel
        initPostActivityCreated()
    }

    // The entry points that the shared click and observer dispatchers call.
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Runs the same click logic as a real tap, so the view passed in must be one of this
         * fragment's bound views.
         */
        @JvmStatic
        fun handleClick(fragment: SettlementDashboardFragment, view: View) =
            fragment.onClickListener.onClick(view)

        /**
         * The cast to the expected Resource type is unchecked, so callers must pass a resource
         * with the matching payload or the failure shows up when the data is read.
         */
        @JvmStatic
        fun onFileDownloadChanged(fragment: SettlementDashboardFragment, resource: Resource<*>) =
            fragment.fileDownloadObserver.onChanged(resource as Resource<ApiResponse<String>>)

        @JvmStatic
        fun onTotalAmountChanged(fragment: SettlementDashboardFragment, resource: Resource<*>) =
            fragment.settlementTotalAmount.onChanged(resource as Resource<ApiResponse<SettlementData>>)
    }
}
