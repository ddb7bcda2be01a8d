/*
 * Shows a bottom sheet that lists every activity able to receive a plain-text ACTION_SEND intent.
 * onCreateView inflates the layout and binds its recycler. onViewCreated then asks the package
 * manager for matching activities, turns each one into an AppChooserItem and installs an adapter.
 * Tapping an item reports the shared intent, a display name and the package to
 * onShareClickListener, then dismisses the sheet. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.view.customintentchooser

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.FragmentCustomAppChooserShareBottomSheetBinding
import com.obvevel.commerce.view.customintentchooser.adapter.AppChooserAdapter
import com.obvevel.commerce.view.customintentchooser.adapter.AppChooserItem

/**
 * This class is used to display a bottom sheet with a list of sharable apps .
 * The bottom sheet displays the app name and app icon for each sharable app.
 */
class CustomAppChooserBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentCustomAppChooserShareBottomSheetBinding? = null
    /**
     * Can be null. In that case a tap still dismisses the sheet, but nothing is reported.
     */
    var onShareClickListener: OnShareClickListener? = null
    /**
     * Created once per fragment instance. The same object is used for the activity query and is
     * handed to the listener. This class never adds the text to share.
     */
    private val sendIntent =
        Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "text/plain"
        }

    private fun getAppNameFrom(packageName: String): String {
        // Fixed lookup table in which two messaging packages share one label. A package that is
        // not listed comes back as its own package name.
        val appNameMap = mapOf(
            "com.facebook.orca" to "Facebook Messenger",
            "com.instagram.android" to "Instagram",
            "com.linkedin.android" to "LinkedIn",
            "com.microsoft.teams" to "Microsoft Teams",
            "com.whatsapp" to "Whatsapp",
            "org.telegram.messenger" to "Telegram",
            "com.android.mms" to "Inbox message / SMS",
            "com.google.android.gm" to "Gmail",
            "com.facebook.katana" to "Facebook",
            "com.google.android.apps.messaging" to "Inbox message / SMS"
        )
        return appNameMap[packageName] ?: packageName
    }

    private fun getShareableApps(): List<AppChooserItem> {
        val shareableApps: MutableList<AppChooserItem> = mutableListOf()
        // If the fragment has no context, resolved is null and the list stays empty. One item is
        // built per resolved activity, so a package with two matching activities appears twice.
        val resolved = context?.packageManager?.queryIntentActivities(sendIntent, 0)
        resolved?.forEach {
            val item = AppChooserItem()
            item.packageName = it.activityInfo.packageName
            // A null label falls back to "Unknown". requireActivity throws if the fragment is not
            // attached to an activity.
            item.label = it.loadLabel(requireActivity().packageManager)?.toString() ?: "Unknown"
            item.icon = it.loadIcon(requireActivity().packageManager)
            shareableApps.add(item)
        }
        return shareableApps
    }

    /**
     * The sheet opens fully expanded rather than in its collapsed peek state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_custom_app_chooser_share_bottom_sheet,
                container,
                false,
            )
        // This is the only required child view. If it is absent, a NullPointerException naming its
        // id is thrown.
        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSharableAppsList)
        if (recyclerList == null) {
            val resourceName = view.resources.getResourceName(R.id.rcvSharableAppsList)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        _binding =
            FragmentCustomAppChooserShareBottomSheetBinding(view as LinearLayout, recyclerList)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy. binding is null from here until
        // the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The package manager is queried again each time the view is created.
        with(getShareableApps()) {
            binding?.recyclerList?.adapter =
                AppChooserAdapter(this) {
                    // A null packageName becomes an empty name for the lookup, but null is still
                    // passed as the package. The listener runs before dismiss().
                    onShareClickListener?.onShare(sendIntent, getAppNameFrom(it.packageName ?: ""), it.packageName)
                    dismiss()
                }
        }
    }

    private val binding: FragmentCustomAppChooserShareBottomSheetBinding?
        get() = _binding

    /**
     * onCreateDialog reads this value through the theme property.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Receives the send intent, the display name from getAppNameFrom and the raw package name of
     * the tapped app.
     */
    interface OnShareClickListener {
        fun onShare(
            intent: Intent,
            appName: String?,
            packageName: String?,
        )
    }
}
