/*
 * Shows an onboarding screen saying the business is being verified, with a header arrow and a
 * callback button. onCreateView inflates the layout, checks that required child views are present
 * and builds a FooterButtonBinding. One click listener serves both controls. The arrow, like the
 * system back press, restarts DashboardActivity as a fresh task. The button logs an analytics
 * event with the stored onboarding status, then opens FaqActivity. Both paths finish the host
 * activity. The binding lives only from onCreateView to onDestroyView, so clicks routed in through
 * the companion must fall inside that window.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ActionBarBinding3
import com.obvevel.commerce.databinding.FooterButtonBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingVerificationPendingFragment : Hilt_OnBoardingVerificationPendingFragment() {

    private var _binding: FooterButtonBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has built the binding or after
     * onDestroyView has cleared it.
     */
    private val binding: FooterButtonBinding get() = _binding!!

    override val pageName: String = "OnBoardingLandingFragment"
    lateinit var viewModel: NewOnboardingViewModel
    private var navController: NavController? = null
    /**
     * Views are matched by identity against the two bound controls; any other view falls through
     * and does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.headerState.imgArrow -> {
                activity?.apply {
                    val intent = Intent(activity, DashboardActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK empties the task so the dashboard becomes
                    // its only activity; finish then closes this host as well.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }

            binding.actionButton -> {
                // The event is logged before navigating, so it is recorded even though the
                // activity finishes right after.
                AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent(
                    "Onboarding",
                    "new_onboarding_request_callback",
                    hashMapOf<String, Any?>(
                        "onboarding_status" to Pref.getOnboardingStatus()
                    )))
                // Unlike the arrow branch's null-safe activity?.apply, requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                val activity = requireActivity()
                Intent(activity, FaqActivity::class.java).apply {
                    // The String? casts select the String overload of putExtra, so both extras are
                    // present but hold null.
                    putExtra("FAQ_CATEGORY", null as String?)
                    putExtra("FAQ_ORDER_ID", null as String?)
                }.let {
                    activity.startActivity(it)
                    activity.finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_on_boarding_verification_pending, container, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var missingId = R.id.actionBar
        val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.actionBar)
        if (actionBarView != null) {
            val actionBar = ActionBarBinding3.bind(actionBarView)
            missingId = R.id.btnRequestCallback
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnRequestCallback)
            if (button != null) {
                missingId = R.id.imageManualVerify
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageManualVerify) != null) {
                    missingId = R.id.pendingView
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.pendingView) != null) {
                        missingId = R.id.textManualVerify
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textManualVerify) != null) {
                            missingId = R.id.tvVerificationText
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvVerificationText) != null) {
                                // The root is cast to ConstraintLayout. Only the action bar and
                                // button are kept in the binding; the other four views are checked
                                // for presence only.
                                _binding = FooterButtonBinding(view as ConstraintLayout, actionBar, button)
                                return binding.rootLayout
                            }
                        }
                    }
                }
            }
        }
        // For example, if pendingView is absent, missingId was last set to R.id.pendingView, so
        // the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. It repeats the arrow's restart-to-dashboard behaviour.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.apply {
                val intent = Intent(activity, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }

        navController = findNavController()
        // viewModel is lateinit, so it must be assigned before this point or
        // UninitializedPropertyAccessException is thrown.
        viewModel.parent = svBaseViewModel
        binding.headerState.actionbarTitle.text = getString(R.string.verifying_business)
        binding.headerState.imgArrow.setOnClickListener(onClickListener)
        binding.actionButton.setOnClickListener(onClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being retained while the
        // fragment instance lives on.
        _binding = null
    }

    companion object {
        /** ClickDispatcher case 9: the header arrow or the action button. */
        fun onActionClicked(fragment: OnBoardingVerificationPendingFragment, view: View) {
            // Goes through the binding, so calling it after onDestroyView throws. A view that is
            // neither control is ignored.
            fragment.onClickListener.onClick(view)
        }
    }
}
