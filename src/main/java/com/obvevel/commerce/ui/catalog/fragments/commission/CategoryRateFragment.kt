/*
 * Shows the seller's commission rate card by product category and lets the seller accept its
 * terms. onCreateView reads the arguments and builds the binding, and onViewCreated sets the
 * title, the category list, the terms link and the button before calling initPostActivityCreated.
 * On the top-level screen (no category argument), the status response triggers the category rates
 * request, whose result fills categoryItems and categoriesId. The accept button posts those IDs.
 * Tapping a category with children opens this same fragment for that category, which shows the
 * children directly and fetches nothing.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionCategoryData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.CommissionListBinding
import com.obvevel.commerce.databinding.FragmentCategoryCommissionBinding
import com.obvevel.commerce.ui.catalog.adapters.CommissionAdapter
import com.obvevel.commerce.ui.catalog.adapters.CommissionCategoryAdapter
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.termsandconditions.TermsActivity
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryRateFragment : Hilt_CategoryRateFragment(), View.OnClickListener {
    /**
     * Must be assigned before onViewCreated runs, because initPostActivityCreated reads it and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel
    override fun getPageName(): String {
        return CategoryRateFragment::class.java.name
    }

    /**
     * Rows given to the category adapter: the children of the passed category on a subcategory
     * screen, otherwise the server's category list, refilled in place when rates arrive.
     */
    private var categoryItems = ArrayList<SolvCommissionCategoryData>()
    /**
     * Non-null only when opened for a subcategory; it decides whether initPostActivityCreated
     * registers the loading observers and fires requests.
     */
    private var specificCategoryData: SolvCommissionCategoryData? = null
    private var adapter: CommissionCategoryAdapter? = null
    private var additionalAdapter: CommissionAdapter? = null
    /**
     * Stays null until rates arrive, so a tap before then posts an empty list through orEmpty.
     */
    private var categoriesId: ArrayList<String>? = null
    /**
     * Chooses which self-navigation action onCategoryClick uses, and is passed on so deeper levels
     * keep it.
     */
    private var fromCategoryCommission: Boolean = false
    private var _binding : FragmentCategoryCommissionBinding?= null
    /**
     * Throws outside the span between onCreateView and onDestroyView, since _binding is only set
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Observers are tied to viewLifecycleOwner so they detach with the view. The post-status
     * observer is registered on every screen, but the three loading observers and both requests
     * only on the top-level screen. There the content stays hidden until handleRateCardStatus
     * shows it.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        viewModel.commissionStatusPostLive.observe(viewLifecycleOwner, postRateCardStatusLiveDataObserver)
        if (specificCategoryData == null) {
            viewModel.commissionStatusLive.observe(viewLifecycleOwner, rateCardStatusLiveDataObserver)
            viewModel.solvCommissionDataLive.observe(viewLifecycleOwner, categoriesCommissionRates)
            viewModel.dashboardModelListLive.observe(viewLifecycleOwner, getAdditionalDataLiveDataObserver)
            ViewUtils2.hide(binding.contentLayout)
            viewModel.getRateCardStatus()
            viewModel.fetchAdditionalCommissionData()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.actionButton) {
            // Sends the fixed "COMMERCE" value together with every category ID loaded so far.
            val tncRequest = SolvCommissionTncRequest("COMMERCE", categoriesId.orEmpty())
            viewModel.postRateCardStatus(tncRequest)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // These keys must match the ones onCategoryClick writes into the bundle for the next
            // level.
            specificCategoryData = it.getParcelable("KEY_SUB_CATEGORY_LIST_COMMISSION")
            fromCategoryCommission = it.getBoolean("KEY_GOTO_CATEGORIES_COMMISSION")
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_category_commission, container, false)

        // Reports a required child view that the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val additionalGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.additionalGroup)
            ?: missingView(R.id.additionalGroup)
        val agree = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.agree)
            ?: missingView(R.id.agree)
        val categoryGst = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.categoryGST)
            ?: missingView(R.id.categoryGST)
        val categoryLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.categoryLayout)
            ?: missingView(R.id.categoryLayout)
        val categoryList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.categoryList)
            ?: missingView(R.id.categoryList)
        ViewBindings.findChildViewById<View>(rootView, R.id.commissionHeaderView)
            ?: missingView(R.id.commissionHeaderView)
        val commissionLayout = ViewBindings.findChildViewById<View>(rootView, R.id.commissionLayout)
            ?: missingView(R.id.commissionLayout)
        val listItemBinding = CommissionListBinding.bind(commissionLayout)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.dateHint)
            ?: missingView(R.id.dateHint)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.dateHintLine)
            ?: missingView(R.id.dateHintLine)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.dateHintLine2)
            ?: missingView(R.id.dateHintLine2)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.headerText)
            ?: missingView(R.id.headerText)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.hintText)
            ?: missingView(R.id.hintText)
        val hintTextLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.hintTextLayout)
            ?: missingView(R.id.hintTextLayout)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.noteText)
            ?: missingView(R.id.noteText)
        val sellerAcceptLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.sellerAcceptLayout)
            ?: missingView(R.id.sellerAcceptLayout)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.solvCommissionHeader)
            ?: missingView(R.id.solvCommissionHeader)
        val textTnC = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.textTnC)
            ?: missingView(R.id.textTnC)
        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.txtCommissionTerms)
            ?: missingView(R.id.txtCommissionTerms)

        // Built by hand from the views found above, so the argument order must match the binding
        // constructor's parameter order. Each lookup above throws with the resource name if the
        // layout lacks that ID.
        _binding = FragmentCategoryCommissionBinding(
            rootView as NestedScrollView,
            additionalGroup,
            agree,
            categoryGst,
            categoryLayout,
            categoryList,
            listItemBinding,
            hintTextLayout,
            sellerAcceptLayout,
            textTnC
        )
        return binding.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes later binding access throw instead of holding views from
        // a destroyed hierarchy.
        _binding = null
    }

    lateinit var navController: NavController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works only once the view sits inside a navigation host, which is why this happens in
        // onViewCreated rather than earlier.
        navController = Navigation.findNavController(view)
        val supportActionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = getString(R.string.category_rate_card)
        // A subcategory screen replaces the default title with the category's title, shows the
        // content at once and hides the first layout and the detail group. Its children become the
        // list rows.
        specificCategoryData?.children?.let {
            (activity as AppCompatActivity).supportActionBar?.title =
                specificCategoryData?.title
            binding.contentLayout.visibility = View.VISIBLE
            ViewUtils2.hide(binding.firstLayout)
            ViewUtils2.hide(binding.detailGroup)
            this.categoryItems = it as ArrayList<SolvCommissionCategoryData>
        }
        // On the top-level screen categoryItems is still empty here, so the list stays blank until
        // handleCategoriesCommissionRates fills it and notifies the adapter.
        binding.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = CommissionCategoryAdapter(categoryItems)
            it.recyclerView.adapter = adapter
            adapter?.listener = object : CommissionCategoryAdapter.CategoryClickListener {
                override fun onCategoryClick(item: SolvCommissionCategoryData) {
                    val bundle = Bundle()
                    // Only categories with a non-empty children list navigate. Leaf rows and rows
                    // with null children do nothing when tapped.
                    item.children?.let { children ->
                        if (children.isNotEmpty()) {
                            bundle.putParcelable("KEY_SUB_CATEGORY_LIST_COMMISSION", item)
                            // For example, with the flag true the next screen receives the flag
                            // again and is reached through the fragment2 action. Every deeper
                            // level therefore stays on that route.
                            if (fromCategoryCommission) {
                                bundle.putBoolean("KEY_GOTO_CATEGORIES_COMMISSION", true)
                                navController.navigate(R.id.action_categoryRateFragment2_self, bundle)
                            } else{
                                navController.navigate(R.id.action_categoryRateFragment_self, bundle)
                            }
                        }
                    }

                }
            }
        }
        // Spannable to link to Terms and Condition
        val msg = getString(R.string.category_commission_tnc_msg)
        val builder = SpannableStringBuilder(msg)
        val myClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, TermsActivity::class.java)
                intent.putExtra("WebViewParameter", "terms-of-services")
                startActivity(intent)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // The colour is resolved from priceText's context, and underlining makes the
                // linked phrase look like a link.
                textPaint.color = ContextCompat.getColor(binding.priceText.context, R.color.blue)
                textPaint.isUnderlineText = true
            }
        }
        // Links only the agree-terms phrase inside the message. If the phrase sits at index 20
        // with length 18, the span covers 20 to 38. If the phrase is absent, indexOf returns -1
        // and no span is set.
        val first = msg.indexOf(resources.getString(R.string.agree_terms_conditions))
        val last = first + getString(R.string.agree_terms_conditions).length
        if (first != -1 && last <= msg.length) {
            builder.setSpan(myClickableSpan, first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.priceText.text = builder
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        binding.priceText.movementMethod = LinkMovementMethod.getInstance()
        binding.actionButton.setOnClickListener(this)
        initPostActivityCreated()
    }

    private val rateCardStatusLiveDataObserver =
        Observer<ApiResponse<CommissionStatus>> { response -> handleRateCardStatus(response) }

    /**
     * Ends the loading state and shows the content, then chains the category rates request
     * whatever the response was. A null response, data or category list counts as empty and
     * reveals the second layout.
     */
    private fun handleRateCardStatus(response: ApiResponse<CommissionStatus>?) {
        viewModel.progressController.isLoading = false
        binding.contentLayout.visibility = View.VISIBLE
        viewModel.getCategoriesCommissionRates()
        if (response?.data?.categories.isNullOrEmpty()) {
            binding.secondLayout.visibility = View.VISIBLE
        }

    }
    private val categoriesCommissionRates =
        Observer<ApiResponse<SolvCommissionData>> { response -> handleCategoriesCommissionRates(response) }
    /**
     * On success with a GST value such as "18", the title becomes "* 18" followed by the gst_text
     * string. A non-empty category list rebuilds categoriesId and categoryItems in the same order,
     * one ID per category. A null or empty list leaves the previous rows in place. A failure shows
     * the error message.
     */
    private fun handleCategoriesCommissionRates(response: ApiResponse<SolvCommissionData>) {
        viewModel.progressController.isLoading = false
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                if (!data.solvCommissionGstTaxPercentage.isNullOrEmpty()) {
                    binding.titleText.text = "* " + data.solvCommissionGstTaxPercentage + getString(R.string.gst_text)
                }
                val productCategoryData = data.productCategoryDataList
                if (productCategoryData != null) {
                    if (productCategoryData.isNotEmpty()) {
                        categoriesId = ArrayList()
                        categoryItems.clear()
                        for (category in productCategoryData) {
                            var id = category.id
                            if (id == null) {
                                id = ""
                            }
                            categoriesId!!.add(id)
                            categoryItems.add(category)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            showError(response.getErrorMessage(requireContext()))
        }
    }

    private val postRateCardStatusLiveDataObserver =
        Observer<ApiResponse<CommissionStatus>> { response -> handlePostRateCardStatus(response) }

    /**
     * On success the accepted flag is stored in preferences and the second layout is hidden. On
     * failure a toast uses the application context, but only while the fragment still has a
     * context.
     */
    private fun handlePostRateCardStatus(response: ApiResponse<CommissionStatus>) {
        viewModel.progressController.isLoading = false
        if (response.isSuccess) {
            Pref.setCommissionAcceptStatus(true)
            binding.secondLayout.visibility = View.GONE
        } else {
            context?.let {
                val message = response.getErrorMessage(it)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    private val getAdditionalDataLiveDataObserver =
        Observer<ApiResponse<ArrayList<CategoryAdditionalCommissionData>>> { response -> handleAdditionalData(response) }
    /**
     * Only a successful, non-empty result shows the detail group and attaches a new adapter. Empty
     * or failed responses change nothing and show no error.
     */
    private fun handleAdditionalData(response: ApiResponse<ArrayList<CategoryAdditionalCommissionData>>) {
        if (response.isSuccess){
            val data = response.data
            if (!data.isNullOrEmpty()){
                binding.detailGroup.visibility = View.VISIBLE
                binding.listItemBinding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                additionalAdapter = CommissionAdapter(data)
                binding.listItemBinding.list.adapter = additionalAdapter
            }
        }
    }

}
