/*
 * Shows a bottom sheet where a business picks a category from a list and toggles four
 * business-type switches, then saves both as preferences. The view is bound by hand in
 * onCreateView, and onViewCreated wires listeners and LiveData observers on an OnboardingViewModel
 * and an SmeProfileViewModel. Inside ProfileActivity it first loads the existing profile, which
 * pre-checks the switches and the selected category and then loads the categories; elsewhere the
 * categories load directly. Saving builds a PreferencePayload from the current selection, sends it
 * through the SME view model and logs the changes to analytics. Results come back through
 * observers that post svTask with an action string.
 */
package com.obvevel.commerce.ui.onboarding.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.onboarding.profile.ProfileResponse
import com.obvevel.commerce.api.model.post.onboarding.PreferencePayload
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SettingsFormBinding
import com.obvevel.commerce.ui.onboarding.OnboardingViewModel
import com.obvevel.commerce.ui.onboarding.adapter.BusinessCategoryAdapter
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.view.MyEditText
import com.obvevel.commerce.view.MySwitchButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreferenceFragment : BaseBottomSheetFragment() {

    /**
     * Runs at construction, before any view exists, so svTask already carries this screen's name
     * when the first result is posted.
     */
    init {
        svTask.screenName = NAME
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SettingsFormBinding? = null

    private val binding: SettingsFormBinding
        get() = _binding!!

    var count = 0

    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated reads it straight
     * away; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingViewModel

    /**
     * Same rule as viewModel: it must be set before the view is created, since the save path and
     * three observers use it.
     */
    lateinit var viewModelSME: SmeProfileViewModel

    override val pageName: String = "PreferenceFragment"

    /**
     * One adapter per fragment; it holds both the category list shown and the single selected id
     * read by the save and visibility checks.
     */
    private val categoryTopAdapter = BusinessCategoryAdapter()

    /**
     * Filled from the loaded profile's buy wish list and later read as the "before" category in
     * the analytics diff.
     */
    var buyWishList: ArrayList<String> = arrayListOf()
    /**
     * Business types from the loaded profile, compared with the saved payload to report what
     * changed.
     */
    var oldBusinessTypes: ArrayList<String> = arrayListOf()
    var category: String = ""

    /**
     * Clears the loading flag first, so the spinner stops even when the result is null and only
     * the network error is shown.
     */
    private val businessCategoriesObserver =
        Observer<Resource<ApiResponse<BusinessCategory>>?> { resource ->
            viewModel.loadingState.value = false
            if (resource == null) {
                viewModel.loadingState.showError(R.string.network_error)
                return@Observer
            }
            resource.onSuccess { _, response ->
                response.data?.children?.let { children ->
                    val childrenList = ArrayList(children)
                    // The adapter list is replaced, not merged, so repeated loads never duplicate
                    // categories; a response with null children leaves the old list untouched.
                    categoryTopAdapter.categories.clear()
                    categoryTopAdapter.categories.addAll(childrenList)
                    categoryTopAdapter.notifyDataSetChanged()
                }
            }
        }

    /**
     * Observes documentLiveData, which carries the preference save started in
     * performUpdatePreference.
     */
    private val prefDetailsUpdateObserver = Observer<Resource<ApiResponse<Any>>?> { resource ->
        viewModelSME.loader.value = false
        if (resource == null) {
            viewModelSME.loader.showError(R.string.network_error)
            return@Observer
        }
        // A delivered response can still be a failure, so isSuccess picks between posting SUCCESS
        // to the SME view model and showing the server's message.
        resource.onSuccess { _, data ->
            if (data.isSuccess) {
                svTask.action = "SUCCESS"
                viewModelSME.postResult(svTask)
            } else {
                val errorMessage = data.getErrorMessage(requireContext())
                viewModelSME.loader.showError(errorMessage)
            }
        }
    }

    /**
     * Unlike the SME path, success here is decided by an exact match on the status text "Success",
     * and the returned onboarding status is stored in Pref before the result is posted.
     */
    internal val updatePreferenceObserver = Observer<Resource<ProfileResponse>?> { resource ->
        viewModel.loadingState.value = false
        if (resource == null) {
            viewModel.loadingState.showError(R.string.network_error)
            return@Observer
        }
        resource.onSuccess { _, data ->
            if (data.status == "Success") {
                Pref.setOnboardingStatus(data.data.onboardingStatus)
                svTask.action = "SUCCESS"
                viewModel.postResult(svTask)
            } else {
                // Falls back to the generic server_error text when the response has an empty error
                // list.
                val errorMessage =
                    data.errorMessage.firstOrNull() ?: getString(
                        R.string.server_error
                    )
                viewModel.loadingState.showError(errorMessage)
            }
        }
    }

    /**
     * Matches the clicked view by identity against the bound views; clicks from any other view do
     * nothing.
     */
    internal val onClickListener = View.OnClickListener { v ->
        when {
            v == binding.backIcon -> {
                svTask.action = "BACK_PRESSED"
                viewModel.postResult(svTask)
            }

            v == binding.saveButton -> {
                // The save request is started before the analytics event is sent, so tracking
                // never delays the update.
                performUpdatePreference()
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Profile",
                        action = "Update Preferences",
                        name = category,
                        value = count.toFloat(),
                        path = "/Profile/create-account"
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as onCreateView requires; the fragment attaches the returned
        // root itself.
        val view = inflater.inflate(R.layout.fragment_preference_new, container, false)
        // Bind each child by hand; the id of the first missing one is reported
        var missingId = R.id.backButton
        val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
        if (backIcon != null) {
            missingId = R.id.category_recycler_view
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.category_recycler_view)
            if (listView != null) {
                missingId = R.id.distributor
                val firstSwitch = ViewBindings.findChildViewById<MySwitchButton>(view, R.id.distributor)
                if (firstSwitch != null) {
                    missingId = R.id.email
                    val inputField = ViewBindings.findChildViewById<MyEditText>(view, R.id.email)
                    if (inputField != null) {
                        missingId = R.id.manufacturer
                        val secondSwitch =
                            ViewBindings.findChildViewById<MySwitchButton>(view, R.id.manufacturer)
                        if (secondSwitch != null) {
                            missingId = R.id.parent_nested_scroll_view
                            // The scroll view and save_profile_holder are only checked for
                            // presence; neither is passed to the binding.
                            if (ViewBindings.findChildViewById<NestedScrollView>(
                                    view,
                                    R.id.parent_nested_scroll_view
                                ) != null
                            ) {
                                missingId = R.id.retailer
                                val thirdSwitch =
                                    ViewBindings.findChildViewById<MySwitchButton>(view, R.id.retailer)
                                if (thirdSwitch != null) {
                                    missingId = R.id.save_profile
                                    val saveButton =
                                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.save_profile)
                                    if (saveButton != null) {
                                        missingId = R.id.save_profile_holder
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                view,
                                                R.id.save_profile_holder
                                            ) != null
                                        ) {
                                            missingId = R.id.top_holder
                                            val headerLayout =
                                                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.top_holder)
                                            if (headerLayout != null) {
                                                missingId = R.id.wholesaler
                                                val fourthSwitch =
                                                    ViewBindings.findChildViewById<MySwitchButton>(
                                                        view,
                                                        R.id.wholesaler
                                                    )
                                                if (fourthSwitch != null) {
                                                    // The root must be a RelativeLayout, otherwise this
                                                    // cast throws ClassCastException.
                                                    _binding = SettingsFormBinding(
                                                        view as RelativeLayout,
                                                        backIcon,
                                                        listView,
                                                        firstSwitch,
                                                        inputField,
                                                        secondSwitch,
                                                        thirdSwitch,
                                                        saveButton,
                                                        headerLayout,
                                                        fourthSwitch
                                                    )
                                                    return binding.rootLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to this sheet sends the page-view event again.
        AnalyticsTracker.sendMoeEvent("Browse Page View",
            Properties().apply {
                addAttribute("page-name", "Preference")
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        binding.run {
            // The header row of the shared layout is hidden on this screen.
            headerLayout.visibility = View.GONE
            saveButton.setText(R.string.save)
            saveButton.setOnClickListener(onClickListener)
            backIcon.setOnClickListener(onClickListener)
            listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            listView.adapter = categoryTopAdapter
            // Typing in the input field only re-runs the visibility check; its text is not read by
            // the save path.
            inputField.mEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateButtonVisibility()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
            })

            // One shared listener serves all four switches and tells them apart by identity.
            secondSwitch.setOnCheckChangeListener(businessSelectListener)
            firstSwitch.setOnCheckChangeListener(businessSelectListener)
            thirdSwitch.setOnCheckChangeListener(businessSelectListener)
            fourthSwitch.setOnCheckChangeListener(businessSelectListener)
            // Every observer is bound to viewLifecycleOwner, so it stops receiving when the view
            // is destroyed and the binding is gone.
            viewModel.businessCategoriesData.observe(
                viewLifecycleOwner,
                businessCategoriesObserver
            )
            viewModel.categoriesEvents.observe(viewLifecycleOwner, updatePreferenceObserver)
            viewModelSME.documentLiveData.observe(viewLifecycleOwner, prefDetailsUpdateObserver)
            viewModelSME.profileData.observe(viewLifecycleOwner, getProfileDetailsObserver)
            // In ProfileActivity the categories are fetched only after the profile arrives, in
            // getProfileDetailsObserver, so the saved selection is known when the list appears.
            if (activity is ProfileActivity) {
                viewModelSME.fetchProfileDetails(true)
            } else {
                viewModel.fetchBusinessCategories()
            }
        }
    }

    /**
     * Save is visible only when at least one business type is selected; outside ProfileActivity a
     * category must also be chosen. For example, Retailer checked with no category selected during
     * onboarding leaves it GONE.
     */
    fun updateButtonVisibility() {
        if (activity is ProfileActivity) {
            if (viewModel.selectedSubcategoryIds.isNotEmpty()) {
                binding.saveButton.visibility = View.VISIBLE
            } else {
                binding.saveButton.visibility = View.GONE
            }
        } else {
            if (viewModel.selectedSubcategoryIds.isNotEmpty() && categoryTopAdapter.selectedId.isNotEmpty()) {
                binding.saveButton.visibility = View.VISIBLE
            } else {
                binding.saveButton.visibility = View.GONE
            }
        }
    }

    private fun performUpdatePreference() {
        // When selectedCategoryIds is non-empty, this name refers to the view model's own set, so
        // the clear and add below change that set as well.
        var sellAndBuyList: HashSet<String> = hashSetOf()
        if (viewModel.selectedCategoryIds.isNotEmpty()) {
            sellAndBuyList = viewModel.selectedCategoryIds
        }

        // An empty selected id is read as no selection, leaving the categories taken from the view
        // model unchanged.
        val categoryId = categoryTopAdapter.selectedId.ifEmpty { null }
        if (categoryId != null) {
            sellAndBuyList.clear()
            sellAndBuyList.add(categoryId)
            // The category's title and image are stored only if the selected id is still in the
            // adapter's list; the id itself is stored either way.
            categoryTopAdapter.categories.firstOrNull {
                it.id == categoryId
            }?.let {
                Pref.setBusCat(it.title)
                Pref.setCategoryImage(it.imageKey.orEmpty())
            }
            Pref.setCategoryId(categoryId)
            AnalyticsTracker.syncUserProperties()
        }

        val preferencePayload =
            PreferencePayload().apply {
                buyWishList.addAll(sellAndBuyList)
                sellWishList.addAll(sellAndBuyList)
                businessType.addAll(viewModel.selectedSubcategoryIds)
            }
        // The loader is raised here and cleared by prefDetailsUpdateObserver when the result
        // arrives.
        viewModelSME.loader.value = true
        viewModelSME.viewModelScope.launch {
            viewModelSME.updatePrefDetails(preferencePayload)
        }

        ch.qos.logback.classic.gaffer.SessionFlags.b_3 = true
        // Report which business category and business types changed
        val beforeUpdate =
            hashMapOf<String, Any?>().apply {
                // Compares the first category loaded from the profile with the first one being
                // saved; both are null-safe, so a missing side appears as null in the event.
                val beforeBusinessCat = buyWishList.firstOrNull()
                val afterBusinessCat = sellAndBuyList.firstOrNull()
                if (beforeBusinessCat != afterBusinessCat) {
                    put("Previous Business Category", beforeBusinessCat)
                    put("Updated Business Category", afterBusinessCat)
                }
                // List equality compares contents in order, so the same types in a different order
                // still count as a change.
                if (oldBusinessTypes != preferencePayload.businessType) {
                    put("Previous Business Type", oldBusinessTypes)
                    put("Updated Business Type", preferencePayload.businessType)
                }
            }
        // The map stays empty when nothing changed, and the event is sent in that case too.
        AnalyticsTracker.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Onboarding",
                eventName = "Business Preference Updated",
                secureProps = beforeUpdate
            )
        )
    }

    private val businessSelectListener = object :
        MySwitchButton.OnCheckChangeListener {
        // Each switch adds or removes one fixed business-type string: secondSwitch Manufacturer,
        // firstSwitch Distributor, fourthSwitch Wholesaler, thirdSwitch Retailer.
        override fun onCheckChanged(view: MySwitchButton, value: Boolean) {
            when {
                view == binding.secondSwitch -> {
                    if (value) {
                        viewModel.selectedSubcategoryIds.add("Manufacturer")
                    } else {
                        viewModel.selectedSubcategoryIds.remove("Manufacturer")
                    }
                }

                view == binding.firstSwitch -> {
                    if (value) {
                        viewModel.selectedSubcategoryIds.add("Distributor")
                    } else {
                        viewModel.selectedSubcategoryIds.remove("Distributor")
                    }
                }

                view == binding.fourthSwitch -> {
                    if (value) {
                        viewModel.selectedSubcategoryIds.add("Wholesaler")
                    } else {
                        viewModel.selectedSubcategoryIds.remove("Wholesaler")
                    }
                }

                view == binding.thirdSwitch -> {
                    if (value) {
                        viewModel.selectedSubcategoryIds.add("Retailer")
                    } else {
                        viewModel.selectedSubcategoryIds.remove("Retailer")
                    }
                }
            }
            // Runs after every toggle, so the save button follows the type selection immediately.
            updateButtonVisibility()
        }

    }

    /**
     * A null result shows server_error, unlike the other observers, which show network_error.
     */
    private val getProfileDetailsObserver = Observer<Resource<ApiResponse<SmeProfile>>?> {
        viewModel.loadingState.value = false
        if (it == null) {
            viewModel.loadingState.showError(R.string.server_error)
            return@Observer
        }
        // Categories are fetched whether or not the profile load succeeded, so the list still
        // appears on failure.
        viewModel.fetchBusinessCategories()
        it.onSuccess { _, response ->
            val sme = response.data?.sme ?: return@onSuccess
            val businessType = sme.businessType.orEmpty()
            // Both lists are appended to, not cleared, so each value of the profile's business
            // types is added once per delivery.
            businessType.toMutableList().forEach { type ->
                oldBusinessTypes.add(type)
                viewModel.selectedSubcategoryIds.add(type)
            }
            // The switch states are set from the same list, so the UI matches the selected types.
            binding.secondSwitch.setChecked(businessType.contains("Manufacturer"))
            binding.firstSwitch.setChecked(businessType.contains("Distributor"))
            binding.fourthSwitch.setChecked(businessType.contains("Wholesaler"))
            binding.thirdSwitch.setChecked(businessType.contains("Retailer"))

            // Rebuilt from scratch, keeping only String elements; if the profile's list is not an
            // ArrayList it stays empty.
            buyWishList = arrayListOf()
            (sme.buyWishList as? ArrayList<*>)?.filterIsInstance<String>()
                ?.toCollection(buyWishList)
            viewModel.selectedCategoryIds.addAll(buyWishList)
            // For example, a buy wish list of ["c1", "c2"] selects "c1" in the adapter and adds
            // both to selectedCategoryIds.
            categoryTopAdapter.selectedId = buyWishList.firstOrNull().orEmpty()
            updateButtonVisibility()
        }
    }

    /**
     * The static helpers let Java callers push a value into a private observer and get the same
     * handling as a LiveData delivery; the cast to Observer<Any?> lets a Resource of any type be
     * passed in.
     */
    companion object {
        /** ObserverDispatcher case 0: the preference update, handled as prefDetailsUpdateObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPrefDetailsUpdated(fragment: PreferenceFragment, value: Resource<*>) = (fragment.prefDetailsUpdateObserver as Observer<Any?>).onChanged(value)

        /** LiveDataObserver case 8: the business categories, handled as businessCategoriesObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBusinessCategoriesResult(fragment: PreferenceFragment, value: Resource<*>) {
            (fragment.businessCategoriesObserver as Observer<Any?>).onChanged(value)
        }

        /** FragmentEventObserver case 11: the profile details, handled as getProfileDetailsObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onProfileDetailsLoaded(fragment: PreferenceFragment, value: Resource<*>) {
            (fragment.getProfileDetailsObserver as Observer<Any?>).onChanged(value)
        }

        private val TAG = "PreferenceFragment"

        /**
         * The class's fully qualified name, assigned to svTask.screenName in the init block.
         */
        @JvmField
        val NAME: String = PreferenceFragment::class.java.name
    }
}
