/*
 * Shows the help categories screen. Once the view exists it observes the view model's help config,
 * requests it and wires the toolbar back arrow. A successful response fills the list and shows the
 * chat button only when the onboarding status allows it. A failed response shows a snackbar whose
 * action requests the config again. Tapping a category navigates on with that category's items
 * plus the language and time slot lists kept from the last response; the binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.helpconfig.Help
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ListActivityBinding
import com.obvevel.commerce.ui.help.faq.viewmodels.HelpViewModel
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpCategoriesFragment : Hilt_HelpCategoriesFragment() {
    override val pageName: String
        get() = "Help Home"

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: ListActivityBinding? = null

    lateinit var viewModel: HelpViewModel
    var help: ArrayList<Help>? = null
    private val binding get() = _binding!!
    /**
     * Stays null until a successful config arrives, and is put into the navigation bundle as it
     * stands, so the next screen can receive null.
     */
    private var timeSlot: ArrayList<String>? = null
    private var language: ArrayList<String>? = null


    /**
     * Returns early when the fragment isn't attached, because the binding and requireContext below
     * need it; this also covers calls that come through the companion entry point.
     */
    private val helpConfigObserver = Observer<ApiResponse<HelpConfig>> { response ->
        if (!isAdded) return@Observer
        // A success with null data goes to the error path too.
        if (response.isSuccess && response.data != null) {
            val data = response.data as HelpConfig
            timeSlot = data.timeSlot
            language = data.language
            // A new adapter is built on every successful response, replacing the list rather than
            // merging into it.
            binding.recyclerView.adapter = HelpCategoryAdapter(data.help, itemClickListener)

            // The button is shown only for a non-blank URL and an allowed status; a null URL, ""
            // or a disallowed status all end in hide().
            data.freshChatUrl?.takeIf { it.isNotBlank() && canShowFreshChat() }
                ?.let { url ->
                    binding.button.visibility = View.VISIBLE
                    binding.button.setOnClickListener { openFreshChat(url) }
                } ?: binding.button.hide()

        } else {
            showErrorScreen(response.getErrorMessage(requireContext()))
        }
    }

    private fun showErrorScreen(error: String) {
        // The snackbar is anchored to the activity's coordinator, not to this fragment's view; if
        // make returns null, nothing is shown.
        val coordinator = requireActivity().findViewById<CoordinatorLayout>(R.id.coordinator)
        SnackbarHelper.make(
            coordinator,
            error,
            actionText = requireContext().getString(R.string.try_again),
            listener = object : SnackBarListener {
                override fun onAction() {
                    // The retry only requests the config; its result comes back through
                    // helpConfigObserver while the view is alive.
                    viewModel.getHelpScreenItems()
                }

                override fun onDismiss() {
                }
            }
        )?.show()
    }


    private fun openFreshChat(url: String) {
        // Checked again on click because the onboarding status can change after the button was
        // shown.
        if (!canShowFreshChat()) return
        val context = context ?: return
        val intent = Intent(context, SecureWebActivity::class.java).apply {
            putExtra("WEB_URL", url)
        }
        context.startActivity(intent)
    }

    // Chat is only offered to registered users and sellers
    private fun canShowFreshChat(): Boolean {
        val status = Pref.getOnboardingStatus()
        // Exact, case-sensitive string match, so any other status, including null, hides chat.
        return status == "REGISTERED" || status == "SELLER"
    }


    /**
     * A null item is ignored. Otherwise the category title, its items and the stored language and
     * time slot lists travel to the subcategory destination under these keys.
     */
    private val itemClickListener: ((Help?) -> Unit) = {
        it?.let {
            findNavController().navigate(
                R.id.action_category_to_subCategory,
                Bundle().apply {
                    putString("HELP_CATEGORY", it.title)
                    putStringArrayList("HELP_SUB_CATEGORY", it.items)
                    putStringArrayList("LANGUAGE", language)
                    putStringArrayList("TIME_SLOT", timeSlot)
                }
            )
        }
    }

    /**
     * Has to run after the view exists, since it uses viewLifecycleOwner and the binding; the
     * observer is removed with the view lifecycle.
     */
    fun initPostActivityCreated() {
        viewModel.helpConfigData.observe(viewLifecycleOwner, helpConfigObserver)
        viewModel.getHelpScreenItems()
        setup()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_help_categories, container, false)
        // Each required view is checked in turn, and missingId is advanced before each check so
        // the exception names the first one absent. For example, a layout without recyclerView
        // fails with R.id.recyclerView's resource name. Some checked views are not kept in the
        // binding.
        var missingId = R.id.btnHelpChat
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnHelpChat)
        if (button != null) {
            missingId = R.id.emailAddress
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.emailAddress) != null) {
                missingId = R.id.emailMsg
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.emailMsg) != null) {
                    missingId = R.id.headingText
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.headingText) != null) {
                        missingId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.toolbarCategories
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarCategories)
                            if (toolbar != null) {
                                missingId = R.id.tvNoResults
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvNoResults) != null) {
                                    // The layout root is cast to ConstraintLayout, so the layout's
                                    // root must be one.
                                    _binding = ListActivityBinding(view as ConstraintLayout, button, recyclerView, toolbar)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; any binding access after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    private fun setup() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        /** FragmentEventObserver case 5: the help config, handled as helpConfigObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHelpConfigResponse(fragment: HelpCategoriesFragment, response: ApiResponse<*>) {
            // Routes the response through the same observer, so the attachment check and the
            // success and error handling are identical.
            fragment.helpConfigObserver.onChanged(response as ApiResponse<HelpConfig>)
        }

        /** FilterClickDispatcher case 1: the toolbar's back arrow, as setup's listener does. */
        @JvmStatic
        fun onHelpViewClick(fragment: HelpCategoriesFragment, view: View) {
            // Does the same as the toolbar listener in setup, and does nothing when the fragment
            // has no activity.
            fragment.activity?.onBackPressed()
        }
    }
}
