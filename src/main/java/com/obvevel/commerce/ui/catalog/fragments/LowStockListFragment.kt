/*
 * Shows a paged list of low-stock product variants where each row can be edited or deactivated,
 * then saves every edited row in one request. The list comes from viewModel.pagedSmeVariants and
 * is reloaded on resume, on swipe-to-refresh and after a successful status update. Edits live in
 * adapter.modelCache, which both gates the save button and becomes the save payload. Results come
 * back through view-model LiveData observers, which clear the shared loading state and show a
 * toast, an error or a success dialog. onCreateView must build the binding before onViewCreated
 * wires listeners and observers, and onDestroyView drops the binding again.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.LowStockListFragmentBinding
import com.obvevel.commerce.databinding.RootLayoutBinding
import com.obvevel.commerce.ui.catalog.adapters.LowStockQuickEditAdapter
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.settings.SettingsActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LowStockListFragment : SolvBaseFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: LowStockListFragmentBinding? = null
    override fun getPath() = "/LowStockListFragment"
    override fun getPageName(): String = "LowStockListFragment"
    /**
     * Throws NullPointerException if read after onDestroyView and before the next onCreateView,
     * for example from a callback that outlives the view.
     */
    val binding: LowStockListFragmentBinding get() = _binding!!

    /**
     * Must be assigned before onViewCreated runs, or the first access in initPostActivityCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogLandingViewModel
    /**
     * Created once per fragment instance, so it outlives each view and keeps its modelCache across
     * view recreation.
     */
    val adapter = LowStockQuickEditAdapter()
    /**
     * Holds the current list collector so setupGetList can cancel it before starting a new one.
     */
    private var job: Job? = null
    /**
     * Stored as a field so the same lambda instance can be passed to removeLoadStateListener in
     * onDestroyView.
     */
    private val loadStateListener = { loadState: CombinedLoadStates -> handleLoadState(loadState) }

    /**
     * Tags the base-class task with this fragment's class name at construction time.
     */
    init {
        svTask.source = NAME
    }

    /**
     * Builds a one-element status request with status false for the tapped variant; the response
     * arrives through updateVariantObserver.
     */
    private val onDeactivateClick = { variant: SMEVariant ->
        val variants = mutableListOf<VariantStatus>()
        val variantStatus = VariantStatus().apply {
            status = false
            variantId = variant.variantId
        }
        variants.add(variantStatus)
        val variantStatusUpdateRequest = VariantStatusUpdateRequest()
        variantStatusUpdateRequest.variantStatusList = variants
        viewModel.updateVariantStatus(variantStatusUpdateRequest)
    }

    /**
     * find returns the first cached row with a blank moq, mrp, selling price or stock, so a null
     * result means every row is complete. With rows A complete and B missing stock, find returns B
     * and saving is disabled. An empty cache also yields null, which enables the button.
     */
    private val onDataChangedListener = { _: Boolean ->
        val isEverythingFilled = adapter.modelCache.values.find {
            OrderUtils.isBlankOrNull(it.moq) ||
                    OrderUtils.isBlankOrNull(it.mrp) ||
                    OrderUtils.isBlankOrNull(it.sellingPrice) ||
                    OrderUtils.isBlankOrNull(it.stock)
        } == null
        binding.secondaryButton.isEnabled = isEverythingFilled
    }

    /**
     * Matches the clicked view by identity against the current binding's views.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.primaryButton -> {
                // Reports success with no action set, unlike the dialog path, which also sets an
                // action.
                svTask.status = "SUCCESS"
                viewModel.postResult(svTask)
            }
            binding.secondaryButton -> {
                handleSaveClick()
            }
            binding.messageText -> {
                val intent = Intent(requireActivity(), SettingsActivity::class.java)
                // The extra tells SettingsActivity which section to open.
                intent.putExtra("GOTO", "GOTO_INVENTORY_PREF")
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * Sends all cached rows, not just visible ones, as a single payload.
     */
    private fun handleSaveClick() {
        val d = adapter.modelCache
        val b1 = EditVariantPayload()
        b1.variantDetails = ArrayList()
        b1.variantDetails?.addAll(d.values)
        // Loading is set before the launch; saveVariantDetailsObserver clears it when
        // variantNamesResult emits.
        viewModel.loadingState.setLoading(true)
        // Launched in the view model's scope, so the save keeps running if the fragment view is
        // destroyed first.
        viewModel.viewModelScope.launch {
            viewModel.saveVariantDetails(b1)
        }
    }

    private var updateVariantObserver =
        Observer<Resource<ApiResponse<Any>>?> { resource ->
            viewModel.loadingState.setLoading(false)
            // A null emission is treated as a server failure.
            if (resource == null) {
                viewModel.loadingState.showErrorRes(R.string.server_error)
                return@Observer
            }
            // Only the success branch is handled here; other Resource states just leave loading
            // cleared.
            resource.handle(success = { _, data ->
                if (data.isSuccess) {
                    // Restarts paging so the deactivated variant drops out of the low-stock list.
                    setupGetList()
                    Looper.getMainLooper()
                    // Uses the application context, so the toast does not depend on this fragment
                    // still being attached.
                    Toast.makeText(SolvApplication.appContext, R.string.product_update_success, Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.loadingState.showErrorRes(R.string.server_error)
                }
            })
        }

    private val saveVariantDetailsObserver = Observer<Resource<ApiResponse<String>>> { resource ->
        viewModel.loadingState.setLoading(false)
        resource.handle(success = { _, response ->
            if (response.isSuccess) {
                showSuccessDialogue()
            } else {
                // The message needs a context; if the fragment is detached, no error is shown.
                context?.let {
                    viewModel.loadingState.showError(response.getErrorMessage(it))
                }
            }
        })
    }

    private val noItemsObserver =
        Observer<Resource<Boolean>?> {
            // Only a true value changes the UI; a later false does not restore the list, so the
            // empty state stays until the view is rebuilt.
            it?.handle(success = { _, isNoItems ->
                if (isNoItems) {
                    binding.loadingState.root.visibility = View.VISIBLE
                    binding.recyclerView.hide()
                    binding.contentLayout.hide()
                }
            })
        }

    // ***********************************************************************************************
    // Utils
    // ***********************************************************************************************
    private fun handleLoadState(loadState: androidx.paging.CombinedLoadStates) {
        with(binding) {
            // Spinner shows only during refresh; any other refresh state also stops the swipe
            // indicator.
            if (loadState.refresh is LoadState.Loading) progressBar.visibility = View.VISIBLE
            else {
                swipeRefresh.isRefreshing = false
                progressBar.hide()
            }

            // Source append or prepend errors are checked before the combined ones; the first
            // match wins, and a refresh error is not part of this check.
            val errorState = when {
                loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                else -> null
            }

            // An error only hides the indicators; nothing is shown to the user here.
            if (errorState != null) {
                swipeRefresh.isRefreshing = false
                progressBar.hide()
            }
        }
    }

    fun setupGetList() {
        // Cancelling first keeps a single collector; two would both call submitData on the same
        // adapter.
        job?.cancel()
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch {
            // The string is passed to the view model as the filter for this list.
            viewModel.pagedSmeVariants("LOW_IN_STOCK", null).collect {
                adapter.submitData(it)
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    fun initPostActivityCreated() {
        // Must come first, because every observer and save path below uses viewModel.loadingState.
        viewModel.loadingState = svBaseViewModel
        binding.swipeRefresh.setOnRefreshListener { setupGetList() }
        viewModel.variantUpdateResult.observe(viewLifecycleOwner, updateVariantObserver)
        viewModel.variantNamesResult.observe(viewLifecycleOwner, saveVariantDetailsObserver)
        adapter.onDeactivateClick = onDeactivateClick
        adapter.onSelectionChanged = onDataChangedListener
        binding.recyclerView.adapter = adapter
        viewModel.booleanResult.observe(viewLifecycleOwner, noItemsObserver)
        binding.primaryButton.setOnClickListener(onClickListener)

        // Builds a grey prefix and a blue link-styled label; the whole text view is clickable, not
        // just the anchor.
        val updatePref = StringBuilder().apply {
            append("<font color=#797979>")
            append(getString(R.string.or_update))
            append("</font> ")
            append("<a><font color=#004FFA>")
            append(getString(R.string.hamburger_menu_inventory_preferences))
            append("</font></a>")
        }.toString()

        binding.messageText.text =
            HtmlCompat.fromHtml(updatePref, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.messageText.setOnClickListener(onClickListener)
        binding.secondaryButton.setOnClickListener(onClickListener)
        // Removed in onDestroyView so the adapter, which outlives the view, stops calling into a
        // cleared binding.
        adapter.addLoadStateListener(loadStateListener)
    }

    fun showSuccessDialogue() {
        // Only the negative button, labelled OK, acts: it posts success with an action. The
        // positive and close callbacks do nothing.
        val h = object : DialogUtils.DialogActionCallback {
            override fun onPositiveClick() {}
            override fun onNegativeClick() {
                svTask.action = "LAUNCH_PUBLISHED_LIST_FRAGMENT"
                svTask.status = "SUCCESS"
                viewModel.postResult(svTask)
            }
            override fun onCloseClick() {}
        }
        DialogUtils.showGenericDialog(
            requireActivity(),
            title = getString(R.string.products_list_published),
            label = 2,
            negativeBtnTxt = getString(R.string.ok),
            callbacks = h
        )
    }
    // ***********************************************************************************************

    // ***********************************************************************************************
    // Fragment's life cycle methods.
    // ***********************************************************************************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each required child is looked up in turn, and id is advanced just before each lookup, so
        // a failure names the view that was missing. For example, if buttonSave is absent, id is
        // R.id.buttonSave and the exception names that resource.
        val view = inflater.inflate(R.layout.low_stock_list_fragment, container, false)
        // Id of the child view that is looked up, reported if it is missing
        var id = R.id.buttonHolder
        val buttonHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonHolder)
        if (buttonHolder != null) {
            id = R.id.buttonIgnore
            val buttonIgnore = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonIgnore)
            if (buttonIgnore != null) {
                id = R.id.buttonSave
                val buttonSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSave)
                if (buttonSave != null) {
                    id = R.id.editTextUpdateInventoryPref
                    val updateInventoryPref = ViewBindings.findChildViewById<MaterialTextView>(
                        view, R.id.editTextUpdateInventoryPref
                    )
                    if (updateInventoryPref != null) {
                        id = R.id.editTextsubTitle
                        // This view must exist but is not passed to the binding.
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.editTextsubTitle) != null) {
                            id = R.id.noItems
                            val noItems = ViewBindings.findChildViewById<View>(view, R.id.noItems)
                            if (noItems != null) {
                                // Children of the noItems layout use their own id variable and are
                                // resolved against noItems, so their error names come from that
                                // subtree.
                                var noItemsId = R.id.imageProductStub
                                if (ViewBindings.findChildViewById<AppCompatImageView>(
                                        noItems, R.id.imageProductStub
                                    ) != null
                                ) {
                                    noItemsId = R.id.textNoProductAdded
                                    if (ViewBindings.findChildViewById<MaterialTextView>(
                                            noItems, R.id.textNoProductAdded
                                        ) != null
                                    ) {
                                        // Throws ClassCastException if the noItems root is not a
                                        // ConstraintLayout.
                                        val noItemsBinding = RootLayoutBinding(noItems as ConstraintLayout)
                                        id = R.id.progressBar
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(
                                            view, R.id.progressBar
                                        )
                                        if (progressBar != null) {
                                            id = R.id.recyclerViewLowStock
                                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                                                view, R.id.recyclerViewLowStock
                                            )
                                            if (recyclerView != null) {
                                                id = R.id.swipeRefresh
                                                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                    view, R.id.swipeRefresh
                                                )
                                                if (swipeRefresh != null) {
                                                    // Also throws ClassCastException if the inflated
                                                    // root is not a ConstraintLayout.
                                                    _binding = LowStockListFragmentBinding(
                                                        view as ConstraintLayout, buttonHolder, buttonIgnore,
                                                        buttonSave, updateInventoryPref, noItemsBinding,
                                                        progressBar, recyclerView, swipeRefresh
                                                    )
                                                    return binding.root
                                                }
                                            }
                                        }
                                        val resourceName = view.resources.getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                    }
                                }
                                val resourceName = noItems.resources.getResourceName(noItemsId)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * LiveData observers bound to viewLifecycleOwner stop on their own; the adapter listener must
     * be removed by hand.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.removeLoadStateListener(loadStateListener)
        _binding = null
    }

    /**
     * Reloading on each resume picks up changes made elsewhere, such as after returning from
     * SettingsActivity.
     */
    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so viewLifecycleOwner and binding are available here.
        setupGetList()
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    companion object {
        private val TAG = "LowStockListFragment"
        /**
         * Exposed to Java as a static field; it becomes svTask.source in the init block.
         */
        @JvmField
        val NAME = LowStockListFragment::class.java.name
    }
}
