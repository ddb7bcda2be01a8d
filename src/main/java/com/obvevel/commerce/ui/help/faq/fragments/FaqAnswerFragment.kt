package com.obvevel.commerce.ui.help.faq.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.FAQModel
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.api.model.order.post.HelpIvrRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ContactOptionsBinding
import com.obvevel.commerce.databinding.ScrollToolbarBinding
import com.obvevel.commerce.ui.help.faq.FreshchatHelper
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaqAnswerFragment : Hilt_FaqAnswerFragment(), View.OnClickListener {
    private var faqModel: FAQModel? = null
    private var orderId: String? = null
    private var chatUrl: String? = null
    private var _binding: ScrollToolbarBinding? = null
    private val binding get() = _binding!!
    lateinit var viewModel: FAQViewModel

    override val pageName: String = "Faq Answer"


    private val helpConfigObserver = Observer<ApiResponse<HelpConfig>> { response ->
        if (!isAdded) return@Observer

        if (response.isSuccess && response.data != null) {
            // A chat URL counts only when it is non-blank and the onboarding status is REGISTERED
            // or SELLER. Otherwise the chat row is hidden.
            var chatUrl =
                response.data?.freshChatUrl?.takeIf { it.isNotBlank() }
                    ?.takeIf {
                        val onboardingStatus = Pref.getOnboardingStatus()
                        onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER"
                    }

            if (chatUrl != null) {
                this@FaqAnswerFragment.chatUrl = chatUrl
                binding.progressLayout.chatWithUs.root.isVisible = true
            }
            if (chatUrl == null) {
                binding.progressLayout.chatWithUs.root.hide()
            }



        } else {
            val errorMessage = response.getErrorMessage(requireContext())
            showErrorScreen(errorMessage)
        }
    }
    private val helpData: Observer<Resource<ApiResponse<HelpResponse>>> =
        Observer { resource ->
            resource.handle { _, response ->
                if (!response.isSuccess || response.data == null) {
                    // Once detached there is no context, so the error is dropped silently.
                    context?.let {
                        showError(
                            response.getErrorMessage(it)
                        )
                    }

                }
            }
        }


    private fun openFreshChat(caseId: String?) {
        // This repeats the observer's onboarding gate, so other statuses return without binding
        // the view model.
        val onboardingStatus = Pref.getOnboardingStatus()
        if (onboardingStatus != "REGISTERED" &&
            onboardingStatus != "SELLER"
        ) {
            return
        }


        FreshchatHelper.bindViewModel(viewModel)

    }

    private fun setFooterData() {

        with(binding.progressLayout.phone) {
            footerTitleText.text = resources.getString(R.string.call_us)
            footerSubtitleText.text = resources.getString(R.string.we_are_available_mon_to_sat)
            footerImage.setImageResource(R.drawable.ic_call)
            root.setOnClickListener(this@FaqAnswerFragment)

        }
        with(binding.progressLayout.mail) {
            footerTitleText.text = resources.getString(R.string.mail_your_query_at)
            footerSubtitleText.text = resources.getString(R.string.support_email)
            footerImage.setImageResource(R.drawable.ic_mail)
            root.setOnClickListener(this@FaqAnswerFragment)
        }
        with(binding.progressLayout.chatWithUs) {
            root.setOnClickListener(this@FaqAnswerFragment)
        }
    }

    private fun showErrorScreen(errorMessage: String?) {
        val anchor = requireActivity().findViewById<CoordinatorLayout>(R.id.coordinator)
        val snackbar = SnackbarHelper.make(
            anchor = anchor,
            topMessage = errorMessage ?: "",
            actionText = requireContext().getString(R.string.try_again),
            listener = object : SnackBarListener {
                override fun onAction() {}
                // The config request is re-issued whenever the snackbar is dismissed. Tapping the
                // action itself does nothing extra.
                override fun onDismiss() {
                    viewModel.getChatOptionDataFromConfig()
                }
            }
        )

        snackbar?.show()
    }

    fun initPostActivityCreated() {

        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView, when
        // _binding becomes null.
        viewModel.chatConfigResponseLive.observe(viewLifecycleOwner, helpConfigObserver)
        viewModel.callBackResultLive.observe(viewLifecycleOwner, helpData)


        arguments?.apply {
            faqModel = getParcelable(KEY_FAQ)
        }
        // The category label is looked up by referenceCategory in the categories that are already
        // loaded. It is empty if they are not loaded or there is no match.
        binding.subtitleText.text =
            (viewModel.categoriesResponseLive.value?.data?.get(faqModel?.referenceCategory ?: "") ?: "")
        binding.bodyText.text = faqModel?.question
        // Compact mode separates HTML block elements with single newlines. With no FAQ, the text
        // is cleared to null.
        binding.titleText.text =
            faqModel?.answerHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        binding.toolbar.setNavigationOnClickListener { _ ->
            activity?.onBackPressed()
        }

        // The footer and badge setup read resources, which throws once the fragment is detached.
        context ?: return

        setFooterData()
        updateUnreadBadge()

    }

    override fun onClick(view: View?) {
        when (view) {
            binding.progressLayout.chatWithUs.root -> {
                // A tap is ignored until a non-empty chat URL has been stored by the config
                // observer.
                if (chatUrl?.isNotEmpty() == true) {
                    openFreshChat(chatUrl)
                }
            }

            binding.progressLayout.phone.root -> {

                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:5550100000")
                )
                // The callback request is sent before the dialer opens. A failed or empty response
                // is shown through helpData as a snackbar.
                val request = HelpIvrRequest(
                    Pref.getCustomer()?.customerName,
                    Pref.getMobileNumber(),
                    orderId,
                    Pref.getOrgId(),
                    Pref.getSolvId()
                )
                viewModel.launch {
                    viewModel.createCallBackRequest(request)
                }
                startActivity(callIntent)


            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_faq_answer, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.incFooter
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view. For example, if the toolbar is found but tvAnswer is not, tvAnswer is reported.
        val footerView = ViewBindings.findChildViewById<View>(view, R.id.incFooter)
        if (footerView != null) {
            val footer = ContactOptionsBinding.bind(footerView)
            missingId = R.id.toolbarFaq
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarFaq)
            if (toolbar != null) {
                missingId = R.id.tvAnswer
                val answerText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvAnswer)
                if (answerText != null) {
                    missingId = R.id.tvCategory
                    val categoryText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCategory)
                    if (categoryText != null) {
                        missingId = R.id.tvQuestion
                        val questionText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvQuestion)
                        if (questionText != null) {
                            missingId = R.id.vwUnderLineFirst
                            if (ViewBindings.findChildViewById<View>(view, R.id.vwUnderLineFirst) != null) {
                                missingId = R.id.vwUnderLineSecond
                                if (ViewBindings.findChildViewById<View>(view, R.id.vwUnderLineSecond) != null) {
                                    // The binding is built only when all seven ids resolve. The
                                    // two underline views must exist, but they are not kept in the
                                    // binding.
                                    _binding = ScrollToolbarBinding(
                                        view as ScrollView,
                                        footer,
                                        toolbar,
                                        answerText,
                                        categoryText,
                                        questionText
                                    )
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
        // The getter throws between onDestroyView and the next onCreateView. Callbacks that touch
        // binding must not run in that window.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated has read the arguments. With no FAQ there is nothing
        // to show, so the fragment removes itself from the back stack.
        if (faqModel == null) {
            parentFragmentManager.popBackStack()

        } else {
            updateUnreadBadge()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id comes from the host activity's intent, not the fragment arguments. It stays
        // null when absent and is sent with the callback request.
        activity?.intent?.getStringExtra("FAQ_ORDER_ID")?.let {
            orderId = it
        }
        initPostActivityCreated()
        viewModel.getChatOptionDataFromConfig()

    }

    companion object {
        /** FragmentEventObserver case 2: a help request result, handled as helpData does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHelpDataChanged(fragment: FaqAnswerFragment, value: Resource<*>) {
            (fragment.helpData as Observer<Any?>).onChanged(value)
        }


        /**
         * This is the argument key under which the FAQModel parcelable is passed.
         */
        private const val KEY_FAQ = "FAQ"

    }
    private fun updateUnreadBadge() {
        FreshchatHelper.fetchUnreadCount { count ->
            binding.progressLayout.chatWithUs.notificationCountText.text = count.toString()
            // INVISIBLE keeps the badge's layout space. The count text is set even when it is
            // zero.
            if (count > 0) {
                binding.progressLayout.chatWithUs.notificationBadge.visibility = View.VISIBLE
            } else {
                binding.progressLayout.chatWithUs.notificationBadge.visibility = View.INVISIBLE
            }
        }
    }

}
