/*
 * Shows a bottom sheet where the user picks an app language from a list cached as JSON in
 * preferences, sends the choice to the server and relaunches the app. isOTPScreen picks the path:
 * NewOnboardingViewModel with UpdatePrefLang when true, DashboardViewModel with
 * UpdatePrefLangCoroutine otherwise, each answering on its own LiveData. onCreateView builds
 * binding, which every later step reads. The continue button launches the request, and the result
 * observer logs analytics, saves the code with Pref and restarts at SplashScreenActivity.
 * selectedLanguageID is shared state, written by the adapter callback and the status observer and
 * read by the button and the request.
 */
package com.obvevel.commerce.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.qos.logback.core.net.ssl.f
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.LanguageData
import com.obvevel.commerce.api.model.config.UpdateLangReq
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.SvButtonListBinding
import com.obvevel.commerce.ui.bottomsheet.adapter.LanguageAdapter
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.UpdatePrefLangCoroutine
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.ui.onboarding.viewmodel.UpdatePrefLang
import com.obvevel.commerce.ui.splash.SplashScreenActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.button.SvButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangeLanguageFragment : Hilt_ChangeLanguageFragment() {

    /**
     * Set only in onCreateView once every required child view is found; every later binding!! call
     * relies on it being non-null from then on.
     */
    private var binding: SvButtonListBinding? = null
    /**
     * Must be assigned before onViewCreated, which always observes its multiLanguageResponseLive;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel

    /**
     * Read only when isOTPScreen is true, for the languages observer and the update request, so in
     * that case it must be assigned before onViewCreated.
     */
    lateinit var newOnboardingViewModel: NewOnboardingViewModel

    /**
     * Replaced by initLanguageList with the stored preference, or "en" when none is stored; an
     * empty value disables the continue button.
     */
    private var selectedLanguageID = "en"
    /**
     * Governs only whether the sheet can be dragged hidden (see onShow); back-press and
     * outside-touch dismissal are turned off separately.
     */
    private var cancellable: Boolean = true
    private var isOTPScreen = false
    /**
     * Shared with the adapter and updateLanguageSelectionInRecyclerView; its items are changed in
     * place, and initLanguageList clears and refills it.
     */
    private val languageList: ArrayList<LanguageData> = arrayListOf()
    private var languageAdapter: LanguageAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the values setParams wrote into the arguments, so they survive the fragment
        // being recreated; the current field values are the fallbacks.
        arguments?.let {
            cancellable = it.getBoolean("cancellable", cancellable)
            isOTPScreen = it.getBoolean("isOTPScreen", isOTPScreen)
        }
        // onCreate runs before onCreateDialog, so isCancelable read there is already false and the
        // dialog does not close on back press.
        setCancelable(false)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        // Tapping outside never dismisses the sheet.
        dialog.setCancelable(isCancelable)
        // The sheet's container view can only be looked up once the dialog is showing, so the
        // behaviour setup waits for this listener.
        dialog.setOnShowListener {
            onShow(it)
        }
        return dialog
    }

    private fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Get the BottomSheetBehavior
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet can be hidden only when it is cancellable
            behavior.isHideable = cancellable
            // Set the BottomSheet to be expanded
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_change_language, container, false)
        // Id of the view checked last, reported if it is missing
        var missingId = R.id.btnContinue
        // The binding is built by hand: each required child is looked up in turn, and missingId
        // tracks the one being checked so the exception names the first absent view. For example,
        // if btnContinue and progress exist but rvLanguages does not, missingId is rvLanguages
        // when the chain stops.
        val button = ViewBindings.findChildViewById<SvButton>(view, R.id.btnContinue)
        if (button != null) {
            missingId = R.id.progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
            if (progressBar != null) {
                missingId = R.id.rvLanguages
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLanguages)
                if (recyclerView != null) {
                    missingId = R.id.titleTextView
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.titleTextView) != null) {
                        missingId = R.id.view
                        if (ViewBindings.findChildViewById<View>(view, R.id.view) != null) {
                            // The root must be a ConstraintLayout for this cast; titleTextView and
                            // view are only checked for presence and are not kept in the binding.
                            val layout = view as ConstraintLayout
                            binding = SvButtonListBinding(layout, button, progressBar, recyclerView)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBottomSheet()
        // Fills the list and adapter from preferences straight away, before any server status
        // reaches languageStatusObserver.
        initLanguageList()
        //on Language Update , i have to update the language
        viewModel.multiLanguageResponseLive.observe(viewLifecycleOwner, languageStatusObserver)
        initViews()

        // The result must be observed on the same view model that onContinueClick sends the
        // request through, so both methods branch on isOTPScreen.
        if (isOTPScreen) {
            newOnboardingViewModel.languages.observe(this, languageUpdateObserver)
        } else {
            viewModel.languageDataLive.observe(this, languageUpdateObserver)
        }
        // The opening event differs by path: the onboarding path logs no language, while the other
        // logs the name of the current preferred language.
        if(isOTPScreen){
            AnalyticsTracker.trackLanguageChange(
                "Onboarding_language_pop_up",
                ActivityHolder(requireActivity()),
                null
            )
        }else{
            AnalyticsTracker.trackLanguageSelected("Onboarding_language_pop_up_hamburger",
                CommerceUtils.languageCodeToName(Pref.getPreferredLanguage()), null, null,
                ActivityHolder(requireActivity()))
        }
    }

    private fun initViews() {
        binding!!.cta.setOnClickListener { onContinueClick(it) }
        // The button starts enabled or greyed out according to the initial selection.
        updateBtnState()

    }

    private fun onContinueClick(view: View) {
        // The progress bar stays visible until languageUpdateObserver receives a result and hides
        // it.
        binding!!.shimmerProgressBar.visibility = View.VISIBLE
        if (isOTPScreen) {
            // The request runs in the view model's scope, not the view's, and its result comes
            // back only through the LiveData observed in onViewCreated.
            newOnboardingViewModel.viewModelScope.launch {
                UpdatePrefLang(
                    newOnboardingViewModel,
                    UpdateLangReq(selectedLangCode = selectedLanguageID)
                ).execute()
            }

        } else {
            viewModel.viewModelScope.launch {
                UpdatePrefLangCoroutine(
                    viewModel,
                    UpdateLangReq(selectedLangCode = selectedLanguageID)
                ).run()
            }
        }
    }

    private fun setLocalLanguage(code: String) {
        Pref.setPreferredLanguage(code)
        // Stores isOTPScreen as this flag, so a change made outside onboarding writes false.
        Pref.putBoolean("IS_ONBOARDING_LANG_SELECTED", isOTPScreen)
        val intent = Intent(context, SplashScreenActivity::class.java)
        // Clearing the task relaunches the app from SplashScreenActivity with no older activities
        // left on it, and finish ends the current one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Needs binding from onCreateView; BottomSheetBehavior.from throws IllegalArgumentException
     * unless the root's parent has CoordinatorLayout layout params carrying a BottomSheetBehavior.
     */
    private fun setUpBottomSheet() {
        val behavior =
            BottomSheetBehavior.from((binding!!.rootView.parent) as View)
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun updateBtnState() {
        // An empty ID can only come from the adapter callback or the status response, since
        // initLanguageList falls back to "en".
        binding!!.let { mBinding ->
            if (selectedLanguageID.isEmpty()) {
                mBinding.cta.isEnabled = false
                mBinding.cta.setBackgroundColor(
                    ContextCompat.getColor(
                        mBinding.rootView.context,
                        R.color.grey
                    )
                )
            } else {
                mBinding.cta.isEnabled = true
                mBinding.cta.setBackgroundColor(
                    ContextCompat.getColor(
                        mBinding.rootView.context,
                        R.color.color_button_primary_background
                    )
                )
            }
        }
    }

    /**
     *  check the language status
     */
    private val languageStatusObserver =
        Observer<ApiResponse<MultiLanguageResponse>> { response ->
            if (response.isSuccess) {
                val data: MultiLanguageResponse? = response.data
                // initLanguageList resets selectedLanguageID from Pref, so the server's selection
                // has to be assigned after it; null data or a null selectedLang falls back to
                // "en".
                initLanguageList()
                selectedLanguageID = data?.selectedLang ?: "en"
                // Rebuilds the adapter a second time so the server's choice is the one marked
                // selected.
                updateLanguageList()
                updateBtnState()
            } else {
                CommerceUtils.showSnackbar(
                    response.getErrorMessage(binding!!.rootView.context),
                    binding!!.rootView,
                    true,
                    true
                )
            }
        }

    /**
     * Update Language Observer
     */
    private val languageUpdateObserver =
        Observer<ApiResponse<LanguageData>> { response ->
            ViewUtils.hide(binding!!.shimmerProgressBar)
            if (response.isSuccess) {
                // The success event differs by path; the non-onboarding one also records the
                // language being replaced.
                if(isOTPScreen){
                    AnalyticsTracker.trackLanguageChange(
                        "Onboarding_language_selected",
                        ActivityHolder(requireActivity()),
                        CommerceUtils.languageCodeToName(selectedLanguageID)
                    )
                }else{
                    AnalyticsTracker.trackLanguageSelected("Onboarding_language_selected_hamburger",
                        CommerceUtils.languageCodeToName(selectedLanguageID),
                        CommerceUtils.languageCodeToName(Pref.getPreferredLanguage()), null,
                        ActivityHolder(requireActivity()))
                }
                // Analytics above reads Pref.getPreferredLanguage() as the previous language, so this
                // overwrite has to come after it.
                setLocalLanguage(selectedLanguageID)
            } else {
                // On failure the sheet stays open with the same selection, so the user can tap
                // continue again.
                CommerceUtils.showSnackbar(
                    response.getErrorMessage(binding!!.rootView.context),
                    binding!!.rootView,
                    true,
                    true
                )
            }
        }

    private fun initLanguageList() {
        // ifEmpty covers a stored empty code: "" becomes "en".
        selectedLanguageID = Pref.getPreferredLanguage().ifEmpty { "en" }
        languageList.clear()
        //Populate with language list
        val gson = Gson()
        // The list is stored as a JSON array under languageListKey; with no preferences or no
        // stored string, languageList1 is null and the list stays empty. Malformed JSON makes Gson
        // throw, and nothing here catches it.
        val jsonEmployeeList = Pref.getDevicePreferences()?.getString("languageListKey", null)
        val languageList1 = jsonEmployeeList?.let {
            // The anonymous TypeToken keeps the generic element type, so Gson builds LanguageData
            // objects rather than plain maps.
            gson.fromJson<ArrayList<LanguageData>>(
                it,
                object : TypeToken<ArrayList<LanguageData>>() {}.type
            )
        }

        if (languageList1 != null) {
            languageList.addAll(languageList1)
        }
        updateLanguageList()
    }

    private fun updateLanguageList() {
        // Each call creates a new adapter; the click callback only updates selectedLanguageID and
        // the button state and does not touch the items' isSelected flags.
        languageAdapter = LanguageAdapter(languageList,selectedLanguageID){
            selectedLanguageID = it.langCode
            updateBtnState()
        }

        binding!!.shimmerRecyclerView.let {
            // Two languages per row.
            it.layoutManager = GridLayoutManager(it.context,2)
            it.adapter = languageAdapter
        }
        updateLanguageSelectionInRecyclerView()
    }

    private fun updateLanguageSelectionInRecyclerView() {
        for (l in languageList) {
            l.isSelected = f.g(l.langCode, selectedLanguageID)
        }
        // languageAdapter is non-null here because updateLanguageList, the only caller, assigns it
        // first; each item's isSelected comes from f.g on its langCode and the current selection,
        // and then the whole list is redrawn.
        languageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Designate whether the bottom sheet is hideable or not
     * @param cancellable [Boolean] set to true to allow the sheet to be cancelled
     */
    fun setParams(cancellable: Boolean,isOTPScreen:Boolean = false) {
        // Writes both the fields and the arguments; onCreate reads the arguments back, so the
        // values still hold after the fragment is recreated.
        this.cancellable = cancellable
        this.isOTPScreen = isOTPScreen
        // Creates and attaches a new Bundle when the fragment has no arguments yet.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putBoolean("cancellable", cancellable)
        args.putBoolean("isOTPScreen", isOTPScreen)
    }
}
