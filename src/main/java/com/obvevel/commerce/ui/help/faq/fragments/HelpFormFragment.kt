/*
 * Collects a call-back request for one help category and sub-category, then submits it through
 * HelpViewModel and reports the outcome in a dialog. onCreateView checks the layout and builds the
 * binding, and onViewCreated then runs initPostActivityCreated, which reads the navigation
 * arguments, fills both spinners and wires the submit button. A submit click looks up stored
 * per-category timestamps in Pref, then calls initHelp either directly or through a warning
 * dialog. initHelp starts the view-model call and logs analytics. The result comes back through
 * helpSubmitObserver to SubmitResponseHandler, which reads this fragment's category fields and
 * binding, so both must still be valid when the response arrives.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.api.model.order.HelpRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.PhoneEntryFormBinding
import com.obvevel.commerce.ui.help.faq.viewmodels.HelpViewModel
import com.obvevel.commerce.ui.help.faq.viewmodels.orderHelpBody
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.button.SvButton
import com.obvevel.ui.components.edittext.SvPhoneEditLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpFormFragment : BaseFaqFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so delayed or async code must check that the view still exists before using it.
     */
    private var _binding: PhoneEntryFormBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModel: HelpViewModel
    override val pageName: String = "Help Home"

    /**
     * Filled from the arguments; used as request fields, analytics values and, joined by an
     * underscore, as the duplicate-tracking key in Pref.
     */
    private var subCategorySelected: String = ""
    private var categorySelected: String = ""

    /**
     * Both lists come from the arguments and are never modified; the time-slot list is copied
     * before it is trimmed.
     */
    private var helpLanguage: ArrayList<String> = arrayListOf()
    private var helpTimeSlot: ArrayList<String> = arrayListOf()

    /**
     * Builds the request from whatever the views hold at the moment of the call; it is reached
     * from the submit click or from the duplicate dialog's positive button.
     */
    private fun initHelp() {
        // Turns the spinner label into a code of at most three letters: "Hindi" becomes "HINDI"
        // and then "HIN", while "EN" stays "EN"; Locale.ENGLISH keeps the uppercasing the same on
        // every device locale.
        val spinnerLang = binding.firstSpinner.getSelectedItem().toString().uppercase(Locale.ENGLISH)
        val language = if (spinnerLang.length > 3) {
            spinnerLang.substring(0, 3)
        } else {
            spinnerLang
        }

        // Argument order is category, sub-category, phone, complaint text, language code,
        // time-slot label.
        val helpRequest = HelpRequest(
            categorySelected, subCategorySelected,
            binding.phoneLayout.getText().toString(),
            binding.inputField.getText().toString(), language,
            binding.secondSpinner.getSelectedItem().toString()
        )
        // Nothing is returned here; the screen reacts only through the helpResponseData observer
        // registered in initPostActivityCreated.
        viewModel.launch { viewModel.orderHelpBody(helpRequest) }
        // The event is logged as soon as the request is launched, whether or not it later
        // succeeds.
        val data = HashMap<String, java.io.Serializable>()
        data["source"] = "Button Click"
        data["help_category"] = helpRequest.category
        data["help_subcategory"] = helpRequest.subCategory
        data["mobile_number"] = helpRequest.mobileNumber
        val event = AnalyticsEvent("Browse", "call_back_request", data, "call_back_request")
        AnalyticsTracker2.trackAnalyticsEvent(event)
    }

    // A request for the same category pair counts as a duplicate for 24 hours
    private fun isDuplicateRequest(categorySelected: String, subCategorySelected: String): Boolean {
        // The map pairs "category_subCategory" keys with epoch-millisecond strings, which
        // SubmitResponseHandler writes after a successful submit.
        val data = Pref.getHelpData()
        val key = "${categorySelected}_$subCategorySelected"
        if (data.isNotEmpty()
            && data.containsKey(key)
        ) {
            var diffInHours = 0
            // If the stored value does not parse, diffInHours stays 0, so the pair still counts as
            // a duplicate.
            val helpDataLong = data[key]?.toLongOrNull()
            if (helpDataLong != null) {
                val subtractor = System.currentTimeMillis() - helpDataLong
                // Integer division truncates: 24 h 59 min gives 24 and is still a duplicate, 25 h
                // gives 25 and is not; a stored time in the future gives a negative value and also
                // counts.
                diffInHours = (subtractor / (1000 * 60 * 60)).toInt()
            }
            return diffInHours <= 24
        }
        return false
    }

    /**
     * The positive callback (Continue) submits anyway, close returns to the category screen, and the
     * negative callback (Cancel) only closes the dialog.
     */
    private fun showDuplicateDialog() {
        val dialogListener: DialogUtils.DialogActionCallback = object : DialogUtils.DialogActionCallback {
            override fun onPositiveClick() {
                initHelp()
            }

            override fun onNegativeClick() {
            }

            override fun onCloseClick() {
                handleFragPop()
            }
        }
        DialogUtils.showGenericDialog(
            requireContext(),
            R.drawable.ic_warning,
            null,
            getString(R.string.duplicate_help),
            null,
            0,
            getString(R.string.str_continue),
            getString(R.string.action_cancel),
            true,
            dialogListener,
            null,
            null,
            false,
            false,
            false
        )
    }

    /**
     * Called from onViewCreated, so the binding already exists.
     */
    fun initPostActivityCreated() {
        val arguments: Bundle? = this.arguments
        if (arguments != null) {
            // These keys match the bundle built by HelpSubCategoryFragment; missing values become
            // empty strings or lists.
            categorySelected = arguments.getString(KEY_SELECTED_CATEGORY, "")
            subCategorySelected = arguments.getString(KEY_SELECTED_SUB_CATEGORY, "")

            helpLanguage = arguments.getStringArrayList("LANGUAGE") ?: arrayListOf()
            helpTimeSlot = arguments.getStringArrayList("TIME_SLOT") ?: arrayListOf()
        }

        binding.titleText.setText(subCategorySelected)
        binding.toolbar.setNavigationOnClickListener { v: View? -> activity?.onBackPressed() }

        AnalyticsTracker2.instance.trackPageView(pageName, null)
        val language =
            ArrayAdapter(binding.firstSpinner.context, R.layout.list_line_item, helpLanguage)
        binding.firstSpinner.setAdapter(language)
        // Fills in the saved phone number 500 ms later on the main thread; the isAdded check skips
        // it if the fragment has been removed in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && binding.phoneLayout != null) {
                val nm = Pref.getMobileNumber()
                binding.phoneLayout.setText(Editable.Factory.getInstance().newEditable(nm))
            }
        }, 500)
        requestCallBackSetup()

        // Restores the language saved by the last successful submit, but only if the current
        // language list still contains it.
        val selected = Pref.getString("CBR_LANG", "")
        if (helpLanguage.contains(selected)) {
            binding.firstSpinner.setSelection(helpLanguage.indexOf(selected))
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never sees a null binding.
        viewModel.helpResponseData.observe(viewLifecycleOwner, helpSubmitObserver)

        // Drops one leading slot for each of the hours 13, 16 and 19 that have passed, always
        // keeping at least one slot. Example: at 17:00, [A,B,C,D] becomes [C,D]; at 20:00, [A,B]
        // becomes [B] because the second removal stops at size 1.
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val slotsToShow = ArrayList<String?>()
        slotsToShow.addAll(helpTimeSlot)

        val h13 = 13
        if (hour >= h13) {
            if (slotsToShow.size > 1) slotsToShow.removeAt(0)
            if (hour >= 16) {
                if (slotsToShow.size > 1) slotsToShow.removeAt(0)
                if (hour >= 19) {
                    if (slotsToShow.size > 1) slotsToShow.removeAt(0)
                }
            }
        }

        // Uses the first spinner's context, which is the same fragment context as the second
        // spinner's.
        val timeSlot =
            ArrayAdapter(binding.firstSpinner.context, R.layout.list_line_item, slotsToShow)
        binding.secondSpinner.setAdapter(timeSlot)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child view is looked up in turn, and a missing one throws with its
        // resource name. Only some of the views go into the binding; the others just have to
        // exist.
        val view = inflater.inflate(R.layout.fragment_help_form, container, false)
        val id = ViewBindings.findChildViewById<SvButton>(view, R.id.btnRequestCallback)
        if (id == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.btnRequestCallback)
            )
        }
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.callBackPreferences) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.callBackPreferences)
            )
        }
        if (ViewBindings.findChildViewById<View>(view, R.id.divider1) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.divider1)
            )
        }
        if (ViewBindings.findChildViewById<View>(view, R.id.divider2) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.divider2)
            )
        }
        val inputField = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editTextComplaint)
        if (inputField == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.editTextComplaint)
            )
        }
        val phoneLayout = ViewBindings.findChildViewById<SvPhoneEditLayout>(view, R.id.editTextPhone)
        if (phoneLayout == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.editTextPhone)
            )
        }
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.language) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.language)
            )
        }
        val firstSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.spinnerLanguage)
        if (firstSpinner == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.spinnerLanguage)
            )
        }
        val secondSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.spinnerTimeSlot)
        if (secondSpinner == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.spinnerTimeSlot)
            )
        }
        val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subCategoryHead)
        if (titleText == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.subCategoryHead)
            )
        }
        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputComplaint) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.textInputComplaint)
            )
        }
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.timeSlot) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.timeSlot)
            )
        }
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarHelp)
        if (toolbar == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.toolbarHelp)
            )
        }
        if (ViewBindings.findChildViewById<View>(view, R.id.view2) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.view2)
            )
        } else {
            // The cast requires the root of fragment_help_form to be a ConstraintLayout.
            _binding = PhoneEntryFormBinding(
                view as ConstraintLayout,
                id,
                inputField,
                phoneLayout,
                firstSpinner,
                secondSpinner,
                titleText,
                toolbar
            )
            return binding.rootLayout
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the screen before the back handler is registered.
        initPostActivityCreated()
        // Registered with viewLifecycleOwner, so this back handling lasts only as long as the
        // current view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isAdded) {
                    findNavController().navigateUp()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when
     * initPostActivityCreated registers it, even though it is declared later in the class.
     */
    private val helpSubmitObserver: Observer<Resource<ApiResponse<HelpResponse?>>> =
        Observer<Resource<ApiResponse<HelpResponse?>>> { response ->
            response.handle(
                SubmitResponseHandler(this)
            )
        }

    private fun requestCallBackSetup() {
        // Shows the duplicate warning only when isDuplicateRequest finds a recent submit for the
        // same category pair.
        binding.submitButton.setOnClickListener { v: View? ->
            if (!isDuplicateRequest(categorySelected, subCategorySelected)) {
                initHelp()
            } else {
                showDuplicateDialog()
            }
        }
    }

    fun handleFragPop() {
        if (isAdded) run {
            // Pops back to the category destination and keeps it on the stack, because inclusive
            // is false.
            findNavController().popBackStack(R.id.category, false)
        }
    }

    /**
     * Passed to Resource.handle, which calls it with the resource and its ApiResponse; it needs
     * the enclosing fragment to read the category fields and the binding.
     */
    class SubmitResponseHandler(private val fragment: HelpFormFragment) : Function2<Resource<ApiResponse<HelpResponse?>>, ApiResponse<HelpResponse?>, Unit> {
        override fun invoke(resource: Resource<ApiResponse<HelpResponse?>>, response: ApiResponse<HelpResponse?>) {
            // Success also requires a non-null payload; anything else takes the error branch.
            if (response.isSuccess && response.data != null) {
                // Writing the current time overwrites any earlier entry for the pair, which
                // restarts its duplicate window.
                val helpData = Pref.getHelpData()
                helpData["${fragment.categorySelected}_${fragment.subCategorySelected}"] =
                    System.currentTimeMillis().toString()

                // The whole map is serialized again with Gson and stored under "key_help_data".
                Pref.putString(
                    "key_help_data", Gson().toJson(helpData))

                // Reads the binding, so this must run while the view exists; the observer's view
                // lifecycle ensures that.
                val llang: String = fragment.binding.firstSpinner.getSelectedItem().toString()
                if (llang.isNotEmpty()) {
                    Pref.putString(
                        "CBR_LANG",
                        llang
                    )
                }

                // Confirmation dialog with a single OK button; HelpFormBackListener receives its
                // actions.
                DialogUtils.showGenericDialog(
                    fragment.requireContext(),
                    R.drawable.ic_check_circle_green,
                    fragment.getString(R.string.cbr_heading),
                    fragment.getString(R.string.help_confirmation),
                    null,
                    1,
                    fragment.getString(R.string.OK),
                    null,
                    false,
                    HelpFormBackListener(fragment),
                    null,
                    null,
                    false,
                    false,
                    false
                )
            } else {
                // The error is shown only if the fragment still has a context, so a detached
                // fragment skips it without crashing.
                fragment.context?.let { fragment.showError(response.getErrorMessage(it)) }
            }
        }
    }

    companion object {
        /**
         * These values must match the keys that HelpSubCategoryFragment writes into the navigation
         * bundle.
         */
        private const val KEY_SELECTED_CATEGORY = "SELECTED_CATEGORY"
        private const val KEY_SELECTED_SUB_CATEGORY = "SELECTED_SUB_CATEGORY"
    }
}
