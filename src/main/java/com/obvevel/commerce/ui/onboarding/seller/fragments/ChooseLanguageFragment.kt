/*
 * Shows a list of languages and, when one is picked, stores it on the hosting
 * RecordScreenActivity, switches to ReadAndRecordFragment and logs an analytics event.
 * onCreateView inflates the layout, checks that each required child exists in a fixed order, then
 * builds the binding from the root and the recycler. onViewCreated attaches a LanguageAdapter that
 * calls setLanguage when a language is selected. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CoordinatorRecyclerBinding
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity
import com.obvevel.commerce.utils.adapters.LanguageAdapter
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

class ChooseLanguageFragment : Fragment() {

    private var _binding: CoordinatorRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * If the host is not a RecordScreenActivity, the ?. casts skip both storing the language and
     * navigating, but the event is still logged. The language is set before the replace so that
     * the next fragment can read it.
     */
    private val setLanguage: (String) -> Unit = { language: String ->
        (activity as? RecordScreenActivity)?.language = language
        (activity as? RecordScreenActivity)?.replaceFragment(ReadAndRecordFragment(), false, R.id.container)
        val map = HashMap<String, String>()
        map["Language"] = language
        AnalyticsTracker2.logEvent(
            AnalyticsEvent("Onboarding", "seller_video_choose_language", map)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.choose_language_bottom_sheet_layout, container, false)
        // Tracks which required child was looked up last, for the error message
        var missingId = R.id.appBarLayout
        // Each nested level sets missingId before checking the next view, so a failure names the
        // first absent child; for example, a null toolbar leaves missingId at languagetoolbar.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            missingId = R.id.languagetoolbar
            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.languagetoolbar) != null) {
                missingId = R.id.recyclerViewLanguage
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewLanguage)
                if (recyclerView != null) {
                    missingId = R.id.scrollContainer
                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollContainer) != null) {
                        missingId = R.id.title
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) != null) {
                            // Only the root, cast to CoordinatorLayout, and the recycler are kept;
                            // the other children are just checked for presence.
                            _binding = CoordinatorRecyclerBinding(view as CoordinatorLayout, recyclerView)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The adapter receives setLanguage as its selection callback.
        binding.recyclerView.adapter = LanguageAdapter(setLanguage)
    }

}
