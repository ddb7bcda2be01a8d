/*
 * Shows a bottom sheet about an address's location verification. On request, it gets location
 * permission and checks that a location provider is on before handing the address id back. The
 * constructor's status picks the texts, and for NONE it hides the action views. onViewCreated
 * fills the texts before wiring the clicks. The action button asks the hosting SvBaseActivity for
 * fine and coarse location permission, and myPermissionListener receives the result.
 * DetectMyLocationListener hears both a ready location and every dismissal, and like the status it
 * is lost if the sheet is recreated.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.callback.PermissionCallback
import com.obvevel.commerce.databinding.ButtonTextsBinding
import com.obvevel.commerce.utils.ViewUtils2

class DetectMyLocationBottomSheetFragment(
    private val status: VerificationStatus? = VerificationStatus.VERIFIED,
    private val addressId: String
) :
    BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * The framework recreates fragments through a no-argument constructor. The status, address and
     * listener are set by the opening screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(VerificationStatus.VERIFIED, "")

    private var _binding: ButtonTextsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by the caller after construction. It receives onLocationReady with this sheet's
     * addressId, and onDismissed each time the dialog is dismissed.
     */
    var detectMyLocationListener: DetectMyLocationListener? = null
    /**
     * Selects the message set in initViews. VERIFIED is both the constructor default and the value
     * used when the framework recreates the sheet.
     */
    enum class VerificationStatus {
        VERIFIED, PENDING, NONE,
    }

    private fun initViews() {
        // A null status skips the whole when, so no text is set and every view keeps its layout
        // state.
        status?.let {
            when (it) {
                VerificationStatus.VERIFIED -> {
                    binding.footerText.setText(resources.getString(R.string.verification_pending))
                    binding.titleText.setText(resources.getString(R.string.address_verification_by_our_team_can_take_5_7_working_days))
                }
                VerificationStatus.PENDING -> {
                    binding.footerText.setText(resources.getString(R.string.geo_verification_failed))
                    binding.titleText.setText(resources.getString(R.string.geo_verification_failed_Content))
                }
                VerificationStatus.NONE -> {
                    // NONE leaves only the title text showing. The action button, the subtitle and
                    // two more texts are hidden, so neither the location request nor the
                    // subtitle's dismiss tap can be reached.
                    ViewUtils2.hide(binding.actionButton)
                    ViewUtils2.hide(binding.subtitleText)
                    ViewUtils2.hide(binding.discountText)
                    ViewUtils2.hide(binding.priceText)
                    binding.titleText.setText(resources.getString(R.string.our_team_will_manually_verify_your_shopv))
                }
            }
        }
    }

    private fun listeners() {
        // The action button starts the permission flow. The subtitle goes through onClick, which
        // only dismisses the sheet.
        binding.actionButton.setOnClickListener(::onEnableLocationClicked)
        binding.subtitleText.setOnClickListener(this)
    }


    private fun onEnableLocationClicked(view: View) {
            // The cast below assumes the host activity is an SvBaseActivity; any other host throws
            // ClassCastException. Both permissions are asked for together, and the result comes
            // back through myPermissionListener.
            val permissions = ArrayList<String>()
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
            permissions.add("android.permission.ACCESS_COARSE_LOCATION")
            (activity as SvBaseActivity).requestPermissions(permissions, myPermissionListener)
    }

    /**
     * Handles the permission result. It calls requireContext and getString, so the fragment must
     * still be attached when the result arrives.
     */
    private val myPermissionListener: PermissionCallback = object : PermissionCallback {

        override fun onPermissionGranted() {
            val service = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either the GPS or the network provider is enough. With both off, the user is sent to
            // location settings instead.
            if (service.isProviderEnabled(LocationManager.GPS_PROVIDER) || service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // The sheet closes before the listener is told. The listener also receives
                // onDismissed through onDismiss.
                dismiss()
                detectMyLocationListener?.onLocationReady(addressId)
            } else {
                val context = requireContext()
                // This dialog cannot be cancelled, and its only button opens the system location
                // settings. The sheet stays open, and nothing here checks the providers again when
                // the user returns.
                AlertDialog.Builder(context)
                    .setTitle("Enable gps")
                    .setMessage("required for this app")
                    .setCancelable(false)
                    .setPositiveButton("enable now") { _, _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        context.startActivity(intent)
                    }
                    .show()
            }
        }

        // Shown when a permission is denied. Settings opens this app's details page, where the
        // permission can be granted, and Cancel also closes the sheet.
        override fun onPermissionDenied(activity: Activity, permission: String) {
            AlertDialog.Builder(activity)
                .setTitle(getString(R.string.location_permission_needed))
                .setMessage(getString(R.string.location_permission_msg))
                .setPositiveButton(getString(R.string.Settings)) { dialog, which ->
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    startActivity(intent)
                }
                .setNegativeButton(
                    R.string.cancel
                ) { dialog, which -> dismiss() }
                .create()
                .show()
        }
    }


    override fun onClick(v: View?) {
        // Prints a fixed text to standard output on every click, whatever the view.
        System.out.println("VERIFIED")
        when (v?.id) {
            // Only the subtitle is routed here; any other id falls through to the empty branch.
            binding.subtitleText.id -> {
                this.dismiss()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no screen to hand the
        // location to.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_detect_my_location_bottom_sheet, container, false)
        // Bind the required views, failing with the id of the first one that is missing.
        var missingId = R.id.btnDetectMyLocation
        val btnDetectMyLocation = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnDetectMyLocation)
        if (btnDetectMyLocation != null) {
            // Each required view is checked in turn, and missingId tracks the one being checked,
            // so the thrown message names the first absent view. imgErrorIcon is checked but not
            // stored in the binding.
            missingId = R.id.imgErrorIcon
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgErrorIcon) != null) {
                missingId = R.id.txtContentFirst
                val txtContentFirst = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtContentFirst)
                if (txtContentFirst != null) {
                    missingId = R.id.txtSkipForNow
                    val txtSkipForNow = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSkipForNow)
                    if (txtSkipForNow != null) {
                        missingId = R.id.txtSubContent
                        val txtSubContent = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubContent)
                        if (txtSubContent != null) {
                            missingId = R.id.txtSubTitle
                            val txtSubTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubTitle)
                            if (txtSubTitle != null) {
                                missingId = R.id.txtTitle
                                val txtTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle)
                                if (txtTitle != null) {
                                    _binding = ButtonTextsBinding(
                                        view as ConstraintLayout, btnDetectMyLocation, txtContentFirst,
                                        txtSkipForNow, txtSubContent, txtSubTitle, txtTitle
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

    /**
     * Runs on every dismissal: the subtitle tap, Cancel in the denied-permission dialog, a ready
     * location, or the dismiss in onCreate. Because of this, the listener cannot tell a finished
     * flow from a cancelled one by this call alone.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        detectMyLocationListener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listeners()
    }

    /**
     * onLocationReady passes back the constructor's addressId; onDismissed follows every close.
     */
    interface DetectMyLocationListener {
        fun onLocationReady(addressId: String)
        fun onDismissed()
    }
}
