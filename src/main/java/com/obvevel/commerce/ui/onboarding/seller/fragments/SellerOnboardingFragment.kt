/*
 * Runs the seller onboarding screen: an intro video with a play control, a terms-of-use step, and
 * then the entity KYC step, which opens either a GST-linking sheet or a document upload sheet.
 * LiveData from SellerOnboardingViewModel drives the flow. Customer data picks the visible view
 * group and can start KYC, seller data is cached in seller, and document and KYC-confirm results
 * update the open sheet and the action button. beginEntityKyc is the only way into the KYC step,
 * and clicks, observers and the Retry snackbar all call it again. viewModel.pending marks that it
 * should run once seller data arrives.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Space
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.DocumentToUploadDirections
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.CoordinatorListBinding
import com.obvevel.commerce.databinding.BottomsheetSellerLinkGstBinding
import com.obvevel.commerce.databinding.VideoItemBinding
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.onboarding.buyer.adapters.DocumentAdapter
import com.obvevel.commerce.ui.onboarding.buyer.adapters.DocumentClickListener
import com.obvevel.commerce.ui.onboarding.seller.AcceptTncCoroutine
import com.obvevel.commerce.ui.onboarding.seller.ConfirmKycCoroutine
import com.obvevel.commerce.ui.onboarding.seller.FetchDocumentListCoroutine
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.onboarding.KycOnboardingSheet
import com.obvevel.commerce.utils.onboarding.OnboardingDocumentSheet
import com.obvevel.ui.components.button.SvButton
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellerOnboardingFragment :  Hilt_SellerOnboardingFragment() {
    private var _binding: VideoItemBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException, so delayed work reads _binding instead.
     */
    val binding: VideoItemBinding
        get() = _binding!!
    /**
     * Every observer and handler reads it, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SellerOnboardingViewModel
    /**
     * Holds the current upload sheet. beginEntityKyc replaces it each time it builds one, and
     * onDocumentClick clears it after a pick.
     */
    private var uploadBottomSheet: OnboardingDocumentSheet? = null
    /**
     * The org customer cached from orgCustomerData; null means it is not loaded yet, so
     * beginEntityKyc fetches it first. As a fragment field it outlives view recreation.
     */
    private var seller: OrgCustomer? = null
    /**
     * Created in initPostActivityCreated. While it is null, showKycLinkBottomSheet returns true
     * for GST details without showing anything.
     */
    private var linkKycBottomSheet: KycOnboardingSheet? = null

    override val pageName: String
        get() = "Seller Onboarding"

    /**
     * KycOnboardingSheet calls this with the chosen KYC detail, and a null selection is ignored.
     * The action button stays disabled and loading until kycConfirmObserver sees
     * wrappedCustomerResultData change.
     */
    private val kycSelectionCallback: ((KycDetail?) -> Unit) = {
        if (null != it) {
            linkKycBottomSheet?.dismissDialog()
            binding.actionButton.isEnabled = false
            binding.actionButton.setLoading(true)
            AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "seller_link_gst"))
            viewModel.launch { ConfirmKycCoroutine(viewModel, it)() }
        }
    }

    /**
     * One listener serves every button on the screen and dispatches by view identity; views not
     * matched here fall through with no effect.
     */
    internal val onClickListener = View.OnClickListener { view: View ->
        if (view == binding.actionButton) {
            beginEntityKyc()
        }
        else if (view == binding.forwardButton) {
            val activity = this.activity
            if (null != activity) {
                val intent = Intent(activity, FaqActivity::class.java)
                // Null extras are still put, so the FAQ screen receives these keys with no values.
                intent.putExtra("FAQ_CATEGORY", null as String?)
                intent.putExtra("FAQ_ORDER_ID", null as String?)
                activity.startActivity(intent)
            }
        }
        else if (view == binding.captionText) {
            showTnC()
        }
        else if (view == binding.shareButton) {
            // initViews enables the button only while the checkbox is checked, and both are tested
            // again here. Setting pending makes sellerDetailsObserver start the KYC step when
            // seller data next arrives.
            if (binding.shareButton.isEnabled && binding.selectCheckBox.isChecked) {
                binding.shareButton.isEnabled = false
                binding.shareButton.setLoading(true)
                viewModel.pending = true
                viewModel.launch { AcceptTncCoroutine(viewModel, binding.selectCheckBox.isChecked)() }
                AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "seller_accept_tnc"))
            }
            else {
                SnackbarHelper.make(binding.shareButton, getString(R.string.please_accept_terms_and_conditions), Snackbar.LENGTH_SHORT, isError = true)?.show()
            }
        }
        else if (view == binding.moreButton) {
            // The toggle runs first, then the auto-hide is scheduled; the control is hidden only
            // if playback is still running after the delay.
            handleButtonPlayPause()
            fadeOutButtonVisibility()
        }
        else if (view == binding.videoView) {
            // A tap on the video toggles the control. While the spinner shows, the control is kept
            // hidden. Otherwise a visible control is hidden only during playback, and a hidden one
            // is shown and scheduled to fade.
            if (binding.progressBar.visibility != View.VISIBLE) {
                if (binding.moreButton.visibility == View.VISIBLE) {
                    if (binding.videoView.isPlaying) ViewUtils.hide(binding.moreButton)
                }
                else {
                    binding.moreButton.visibility = View.VISIBLE
                    fadeOutButtonVisibility()
                }
            }
            else {
                ViewUtils.hide(binding.moreButton)
            }
        }
        else if (view == binding.rewindButton) {
            // This closes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    /**
     * Receives taps on rows of the upload sheet's DocumentAdapter.
     */
    private val documentSelectedInterface: DocumentClickListener = object : DocumentClickListener {
        override fun onDocumentClick(document: OnboardingDocument?) {
            // Taps that arrive after the fragment is detached are ignored, since requireActivity
            // and navigation would throw.
            if (!this@SellerOnboardingFragment.isAdded) {
                return
            }
            val type = document?.type
            // A row with no document or no type opens the FAQ screen in the ONR category instead
            // of starting an upload.
            if (document == null || type == null) {
                val activity = this@SellerOnboardingFragment.requireActivity()
                val intent = Intent(activity, FaqActivity::class.java)
                intent.putExtra("FAQ_CATEGORY", "ONR")
                intent.putExtra("FAQ_ORDER_ID", null as String?)
                activity.startActivity(intent)
                return
            }
            // If permissions are missing, they are requested and the method stops. The launcher
            // ignores the result, so the user has to tap the document again after granting.
            if (!allPermissionsGranted()) {
                requestMultiplePermissions.launch(PermissionConstants.permissions.toTypedArray())
                return
            }
            // The sheet is closed and its reference dropped, so the next beginEntityKyc builds a
            // fresh one.
            uploadBottomSheet?.dismissDialog()
            this@SellerOnboardingFragment.uploadBottomSheet = null
            // postValue hands the value to the main thread later, so the navigation below can run
            // before observers of documentLiveData see the document.
            this@SellerOnboardingFragment.viewModel.documentLiveData.postValue(document)
            // Both lines compare equal constants, so query ends as ENTITY_KYC either way.
            this@SellerOnboardingFragment.viewModel.query = if ("ENTITY_KYC" == "ENTITY_KYC") "ENTITY_KYC" else ""
            this@SellerOnboardingFragment.viewModel.query = if ("ENTITY_KYC" != "ENTITY_KYC") "" else "ENTITY_KYC"
            AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "seller_begin_entity_kyc", hashMapOf("doc_name" to type)))
            this@SellerOnboardingFragment.findNavController().navigate(
                DocumentToUploadDirections(
                    document
                )
            )
        }
    }

    /**
     * The action button is restored whatever the outcome, and a null resource does nothing more.
     * Otherwise a new KycConfirmHandler is passed to Resource.handle.
     */
    internal val kycConfirmObserver = Observer<Resource<ApiResponse<OrgCustomer>>?> { resource: Resource<ApiResponse<OrgCustomer>>? ->
        binding.actionButton.setLoading(false)
        binding.actionButton.isEnabled = true
        resource?.handle(KycConfirmHandler(this@SellerOnboardingFragment))
    }

    /**
     * Receives the result of fetchSeller. The button is restored even when the response is null.
     */
    private val sellerDetailsObserver = Observer { response: ApiResponse<OrgCustomer>? ->
        binding.actionButton.isEnabled = true
        binding.actionButton.setLoading(false)
        if (null == response) {
            return@Observer
        }
        // A failure clears pending, so a later successful load does not start the KYC step by
        // itself.
        if (!response.isSuccess) {
            viewModel.pending = false
            SnackbarHelper.make(binding.actionButton, response.getErrorMessage(requireContext()), Snackbar.LENGTH_LONG, isError = true)?.show()
            return@Observer
        }
        seller = response.data
        // onViewCreated, the accept-terms tap and beginEntityKyc's own fetch all set pending, and
        // their request resumes here. Example: beginEntityKyc finds seller null, sets pending and
        // fetches. The response lands here, seller is stored, and beginEntityKyc runs again and
        // passes that check.
        if (viewModel.pending == true) {
            beginEntityKyc()
        }
    }

    /**
     * Customer data decides which group is shown. A null response throws at !!, while a failed
     * response or one with no data is ignored and leaves the groups as they are.
     */
    private val customerObserver = Observer { response: ApiResponse<OrgCustomer>? ->
        if (!response!!.isSuccess || response.data == null) {
            return@Observer
        }
        val orgCustomer: OrgCustomer? = response.data
        val sellerAccepted = orgCustomer?.customer?.sellerTncAccepted
        // Terms are already accepted, so groupOne is shown and the flow goes straight into the KYC
        // step.
        if (sellerAccepted == true) {
            ViewUtils.hide(binding.groupTwo)
            binding.groupOne.visibility = View.VISIBLE
            beginEntityKyc()
        }
        else {
            binding.groupTwo.visibility = View.VISIBLE
            ViewUtils.hide(binding.groupOne)
        }
    }

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the fragment starts. The result callback is empty, and onDocumentClick checks the
     * permissions again on the next tap.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { } // no-op

    /**
     * Receives the result of the document list fetch. A null response throws at !!.
     */
    private val documentConfigObserver = Observer { response: ApiResponse<List<OnboardingDocument>>? ->
        if (!this@SellerOnboardingFragment.isAdded) {
            return@Observer
        }
        val context = this@SellerOnboardingFragment.context ?: return@Observer
        val data = response!!.data ?: emptyList()
        // A successful, non-empty list fills the open upload sheet. With no sheet open, nothing is
        // updated here, but the list stays in documentsData for beginEntityKyc to read.
        if (response.isSuccess && data.isNotEmpty()) {
            uploadBottomSheet?.docs = data
        }
        else {
            // A failure or an empty list closes the sheet and offers Retry. RetrySnackbarCallback
            // calls beginEntityKyc from onDismiss, which fetches again when the cached response
            // holds no documents.
            uploadBottomSheet?.dismissDialog()
            SnackbarHelper.make(
                binding.actionButton,
                response.getErrorMessage(context),
                Snackbar.LENGTH_LONG,
                "Retry",
                true,
                RetrySnackbarCallback(this@SellerOnboardingFragment)
            )?.show()
        }
    }

    /**
     * Clicks, observers and the Retry snackbar all call this repeatedly, and each early return
     * leaves state that lets a later call continue. It needs customer data with accepted terms and
     * a cached seller. After that, a GST link sheet takes priority, and the upload sheet is built
     * only when there is none.
     */
    fun beginEntityKyc() {
        // With no customer data yet there is nothing to do; customerObserver calls back here once
        // the data arrives with terms accepted.
        val customerResponse = viewModel.customerData.value ?: return
        if (customerResponse.data?.customer?.sellerTncAccepted != true) {
            return
        }
        // When the seller is not loaded, this fetches it and sets pending so sellerDetailsObserver
        // calls back here. The button shows progress in the meantime.
        if (seller == null) {
            binding.actionButton.isEnabled = false
            binding.actionButton.setLoading(true)
            viewModel.pending = true
            viewModel.fetchSeller()
            return
        }
        // When detached, pending stays set so the next seller result resumes the flow.
        if (!this@SellerOnboardingFragment.isAdded) {
            viewModel.pending = true
            return
        }
        // From this point the request is being served, so pending is cleared.
        viewModel.pending = false
        val kycDetail = seller?.kycDetail
        // True means the GST sheet took over or is already open, so the upload sheet is not built.
        if (showKycLinkBottomSheet(kycDetail)) {
            return
        }
        // A second sheet is never stacked over one that is already showing.
        if (uploadBottomSheet?.dialog?.isShowing == true || linkKycBottomSheet?.dialog?.isShowing == true) {
            return
        }
        uploadBottomSheet?.dismissDialog()
        // A new sheet is built on every call, and its views are inflated fresh, so the divider
        // decoration added below does not pile up.
        this@SellerOnboardingFragment.uploadBottomSheet = OnboardingDocumentSheet()
        // These are the documents cached from an earlier fetch, or an empty list if none has
        // returned.
        val docs = viewModel.documentsData.value?.data ?: emptyList()
        uploadBottomSheet?.let { sheet ->
            val context = requireContext()
            val view = LayoutInflater.from(context).inflate(R.layout.document_list_bottom_sheet_layout, null, false)
            // Bind the sheet's views; the first required view that is missing is reported
            var missingId = R.id.appBarLayout
            // Only btnClose, nestedScrollView, progressBar and recyclerView go into the binding;
            // the other lookups only confirm those views exist. missingId is advanced before each
            // lookup, so the exception names the view that failed.
            val sheetBinding = run {
                if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) == null) return@run null
                missingId = R.id.btnClose
                val btnClose = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnClose) ?: return@run null
                missingId = R.id.description
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description) == null) return@run null
                missingId = R.id.nestedScrollView
                val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView) ?: return@run null
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@run null
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: return@run null
                missingId = R.id.title
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) == null) return@run null
                missingId = R.id.toolbarDocList
                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarDocList) == null) return@run null
                // The layout's root must be a CoordinatorLayout, or this cast throws
                // ClassCastException.
                CoordinatorListBinding(view as CoordinatorLayout, btnClose, nestedScrollView, progressBar, recyclerView)
            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            sheet.binding = sheetBinding
            // Any dialog left on the sheet object is dismissed before a new one replaces it.
            sheet.dialog?.dismiss()
            sheet.dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
            val recyclerView = sheet.binding.recyclerView
            // Row taps go to documentSelectedInterface.
            sheet.adapter = DocumentAdapter(documentSelectedInterface)
            val layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = sheet.adapter
            // This list may be empty. documentConfigObserver fills the sheet when documentsData
            // changes with a non-empty success.
            sheet.docs = docs
            sheet.binding.btnClose.setOnClickListener {
                sheet.dismissDialog()
            }
            sheet.dialog?.setContentView(sheet.binding.root)
            sheet.dialog?.show()
        }
        // The fetch runs only when nothing is cached, so reopening the sheet reuses the earlier
        // list.
        if (docs.isEmpty()) {
            viewModel.launch { FetchDocumentListCoroutine(viewModel)() }
        }
    }

    /**
     * Schedules hiding the play/pause control 1500 ms later, but only if the fragment is visible
     * and attached at the time of the call.
     */
    private fun fadeOutButtonVisibility() {
        if (isVisible && !isDetached && isAdded) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The view may be destroyed during the delay, so this reads _binding; the binding
                // getter would throw.
                val current = _binding
                // The control is hidden only while playing, so a paused video keeps it on screen.
                if (current != null && current.videoView.isPlaying) {
                    ViewUtils.hide(current.moreButton)
                }
            }, 1500)
        }
    }

    /**
     * Toggles playback from the control. The icon set in each branch shows the action the next tap
     * will take.
     */
    private fun handleButtonPlayPause() {
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            binding.moreButton.setImageDrawable(ContextCompat.getDrawable(binding.moreButton.context, R.drawable.ic_play))
        }
        else {
            // While the thumbnail is still showing, the progress bar stays up until the
            // rendering-start info event hides it.
            if (binding.imageView.visibility == View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.videoView.start()
            // The control is hidden during playback, and a tap on the video brings it back with
            // the pause icon.
            ViewUtils.hide(binding.moreButton)
            binding.moreButton.setImageDrawable(ContextCompat.getDrawable(binding.moreButton.context, R.drawable.ic_pause))
            AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "seller_play_video"))
        }
    }

    /**
     * Prepares the video view and thumbnail. It runs again on completion, which resets the player
     * for the next play.
     */
    private fun initVideo() {
        ViewUtils.hide(binding.progressBar)
        // Keeps the spinner and thumbnail in step with the player: both appear while buffering,
        // and both go once frames render or buffering ends. Returning false leaves the event
        // unhandled.
        val listener = MediaPlayer.OnInfoListener { mp, what, extra ->
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                ViewUtils.hide(binding.progressBar)
                ViewUtils.hide(binding.imageView)
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                binding.progressBar.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                ViewUtils.hide(binding.progressBar)
                ViewUtils.hide(binding.imageView)
            }
            false
        }
        binding.videoView.setVideoPath("https://cdn.example/commerce-android/videos/seller-onboarding.mp4")
        binding.moreButton.setOnClickListener(onClickListener)
        binding.videoView.setOnClickListener(onClickListener)
        // Glide loads the thumbnail from the same video address, cropped to fill, and shows the
        // placeholder until it loads.
        Glide.with(binding.imageView.context).load("https://cdn.example/commerce-android/videos/seller-onboarding.mp4").apply(RequestOptions().centerCrop()).placeholder(R.drawable.ic_seller_video_placeholder).into(binding.imageView)
        // On completion, the play icon and control come back and stopPlayback releases the player.
        // The thumbnail is shown again, and initVideo sets the path anew for the next start.
        binding.videoView.setOnCompletionListener { mp: MediaPlayer? ->
            binding.moreButton.setImageDrawable(ContextCompat.getDrawable(binding.moreButton.context, R.drawable.ic_play))
            binding.moreButton.visibility = View.VISIBLE
            binding.videoView.stopPlayback()
            binding.imageView.visibility = View.VISIBLE
            initVideo()
        }
        // The info listener belongs to the MediaPlayer, which VideoView hands out only once it is
        // prepared, so the listener is attached here.
        binding.videoView.setOnPreparedListener { mp: MediaPlayer -> mp.setOnInfoListener(listener) }
    }

    /**
     * Returns true only when every permission in PermissionConstants.permissions is granted; an
     * empty list gives true.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in PermissionConstants.permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Shows the GST link sheet when the seller has GST KYC details. It returns false when there
     * are none, so beginEntityKyc goes on to the upload sheet. It returns true in every other
     * case, including when the link sheet is already open or linkKycBottomSheet is still null.
     */
    private fun showKycLinkBottomSheet(kycDetailList: List<KycDetail>?): Boolean {
        if (kycDetailList == null) {
            return false
        }
        val gstList = kycDetailList.filter {
            it.docType == "GST"
        }
        if (gstList.isEmpty()) {
            return false
        }
        // An open upload sheet is closed so the two sheets never show together.
        if (uploadBottomSheet?.dialog?.isShowing == true) {
            uploadBottomSheet?.dismissDialog()
        }
        if (linkKycBottomSheet?.dialog?.isShowing == true) {
            return true
        }
        val sheet = linkKycBottomSheet ?: return true
        val context = requireContext()
        sheet.dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_seller_link_gst, null, false)
        // Bind the sheet's views; the first required view that is missing is reported
        var missingId = R.id.barrierList
        // Eight views plus the root go into the binding. The barrier, image, constraint layout and
        // both label lookups only confirm presence, and missingId names the view being looked up
        // for the exception.
        val sheetBinding = run {
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierList) == null) return@run null
            missingId = R.id.btnProceed
            val btnProceed = ViewBindings.findChildViewById<SvButton>(view, R.id.btnProceed) ?: return@run null
            missingId = R.id.grpMultipleGst
            val grpMultipleGst = ViewBindings.findChildViewById<Group>(view, R.id.grpMultipleGst) ?: return@run null
            missingId = R.id.grpSingleGst
            val grpSingleGst = ViewBindings.findChildViewById<Group>(view, R.id.grpSingleGst) ?: return@run null
            missingId = R.id.imgLink
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgLink) == null) return@run null
            missingId = R.id.layoutLinkGstToPan
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutLinkGstToPan) == null) return@run null
            missingId = R.id.lblGstNumber
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblGstNumber) == null) return@run null
            missingId = R.id.lblPanNumber
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lblPanNumber) == null) return@run null
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: return@run null
            missingId = R.id.subTitle
            val subTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subTitle) ?: return@run null
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title) ?: return@run null
            missingId = R.id.tvGstNumber
            val tvGstNumber = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvGstNumber) ?: return@run null
            missingId = R.id.tvPanNumber
            val tvPanNumber = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvPanNumber) ?: return@run null
            BottomsheetSellerLinkGstBinding(
                view as CoordinatorLayout,
                btnProceed,
                grpMultipleGst,
                grpSingleGst,
                recyclerView,
                subTitle,
                title,
                tvGstNumber,
                tvPanNumber
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        sheet.binding = sheetBinding
        sheet.dialog?.dismiss()
        sheet.dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        // Entries with the same docNumber collapse into one, so the mode depends on distinct
        // numbers. Example: numbers A, A and B give two entries and the multiple-GST list, while A
        // and A give one entry and the single view.
        val distinctGstList = gstList.filter {
            it.docType == "GST"
        }.distinctBy { it.docNumber }
        if (distinctGstList.size == 1) {
            val detail = distinctGstList.first()
            val docNumber = detail.docNumber
            // The PAN sits inside a valid GST number, after the two leading digits
            val panNumber = if (!OrderUtils.isValidGstin(docNumber) || docNumber == null) null else docNumber.substring(2, 12)
            // Without a PAN, neither group's visibility changes and no detail is preselected.
            if (panNumber != null) {
                sheet.binding.grpSingleGst.visibility = View.VISIBLE
                ViewUtils.hide(sheet.binding.grpMultipleGst)
                sheet.selectedKycDetail = detail
                sheet.binding.tvPanNumber.text = panNumber
                sheet.binding.tvGstNumber.text = detail.docNumber
            }
        }
        else {
            // With several GSTs, the sheet shows the list with its adapter, and the title,
            // subtitle and button text are set, with the subtitle naming the count.
            val gstBinding = sheet.binding
            ViewUtils.hide(gstBinding.grpSingleGst)
            gstBinding.grpMultipleGst.visibility = View.VISIBLE
            gstBinding.recyclerView.adapter = sheet.adapter
            // The decoration is added to a freshly inflated RecyclerView, so decorations do not
            // accumulate across openings.
            val decoration = DividerItemDecoration(gstBinding.recyclerView.context, DividerItemDecoration.VERTICAL)
            gstBinding.recyclerView.addItemDecoration(decoration)
            sheet.adapter.details = distinctGstList
            gstBinding.title.text = context.getString(R.string.choose_a_gst)
            gstBinding.subTitle.text = context.getString(R.string.gsts_linked_to_pan, distinctGstList.size)
            gstBinding.btnProceed.text = context.getString(R.string.link_selected_gst_to_pan)
        }
        // configureDialog runs before the content is set. The sheet then opens fully expanded, and
        // skipCollapsed makes a downward drag hide it instead of stopping half-way.
        sheet.configureDialog()
        sheet.dialog?.setContentView(sheet.binding.root)
        sheet.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.dialog?.behavior?.skipCollapsed = true
        sheet.dialog?.show()
        // The proceed click goes to the sheet's fragmentCallback.
        sheet.binding.btnProceed.setOnClickListener(sheet.fragmentCallback)
        return true
    }

    /**
     * Wires the click listener and ties shareButton's enabled state to the checkbox. It also shows
     * groupOne early from the locally cached customer; customerObserver can switch the groups
     * again when fresh data arrives.
     */
    private fun initViews() {
        binding.actionButton.setOnClickListener(onClickListener)
        binding.rewindButton.setOnClickListener(onClickListener)
        binding.captionText.setOnClickListener(onClickListener)
        binding.shareButton.setOnClickListener(onClickListener)
        binding.forwardButton.setOnClickListener(onClickListener)
        binding.selectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.shareButton.isEnabled = isChecked
        }
        val customer = Pref.getCustomer()
        if (true == customer?.sellerTncAccepted) {
            ViewUtils.hide(binding.groupTwo)
            binding.groupOne.visibility = View.VISIBLE
        }
        initVideo()
    }

    /**
     * Shows the terms dialog. The three views are checked in turn, with missingId tracking the
     * current lookup, and any miss ends in the NullPointerException at the bottom.
     */
    private fun showTnC() {
        AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "seller_read_tnc"))
        val context = binding.selectCheckBox.context
        val title = getString(R.string.terms_of_use)
        val content = getString(R.string.seller_terms_wordings)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_terms_dialog, null, false)
        var missingId = R.id.closeIcon
        val close = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.closeIcon)
        if (close != null) {
            missingId = R.id.textTermsContent
            val textTermsContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTermsContent)
            if (textTermsContent != null) {
                missingId = R.id.textTermsTitle
                val textTermsTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTermsTitle)
                if (textTermsTitle != null) {
                    // The dialog is not cancelable, so only the close icon dismisses it.
                    val builder = AlertDialog.Builder(context).setView(view as ConstraintLayout).setCancelable(false)
                    val alert = builder.show()
                    alert?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
                    // The text is set after show; these views are the dialog's content, so the
                    // change is displayed.
                    textTermsTitle.text = title
                    textTermsContent.text = content
                    close.setOnClickListener {
                        alert?.dismiss()
                    }
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop with the view and are added
     * again for each new view. LiveData then delivers any value it already holds, which can start
     * the flow at once.
     */
    private fun addObservers() {
        viewModel.customerData.observe(
            viewLifecycleOwner,
            customerObserver
        )
        viewModel.orgCustomerData.observe(
            viewLifecycleOwner,
            sellerDetailsObserver
        )
        viewModel.wrappedCustomerResultData.observe(
            viewLifecycleOwner,
            kycConfirmObserver
        )
        viewModel.documentsData.observe(
            viewLifecycleOwner,
            documentConfigObserver
        )
        // The seller cache survives view recreation, so it is fetched only when absent.
        if (seller == null) {
            viewModel.fetchSeller()
        }
    }

    /**
     * The link sheet must exist before the observers can call beginEntityKyc; otherwise a seller
     * with GST details would get no sheet at all.
     */
    fun initPostActivityCreated() {
        linkKycBottomSheet = KycOnboardingSheet(kycSelectionCallback)
        addObservers()
    }

    /**
     * Inflates the layout and builds the binding by hand. Sixteen views are looked up, twelve of
     * them are kept, and the rest only confirm presence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sell_your_products, container, false)
        // Bind the layout's views; the first required view that is missing is reported
        var missingId = R.id.btnBack
        _binding = run {
            val btnBack = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnBack) ?: return@run null
            missingId = R.id.btnHelp
            val btnHelp = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnHelp) ?: return@run null
            missingId = R.id.btnPlay
            val btnPlay = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnPlay) ?: return@run null
            missingId = R.id.btnProceed
            val btnProceed = ViewBindings.findChildViewById<SvButton>(view, R.id.btnProceed) ?: return@run null
            missingId = R.id.btnSelfVerify
            val btnSelfVerify = ViewBindings.findChildViewById<SvButton>(view, R.id.btnSelfVerify) ?: return@run null
            missingId = R.id.cardAnimation
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardAnimation) == null) return@run null
            missingId = R.id.chkBoxTerms
            val chkBoxTerms = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.chkBoxTerms) ?: return@run null
            missingId = R.id.grpOnboarding
            val grpOnboarding = ViewBindings.findChildViewById<Group>(view, R.id.grpOnboarding) ?: return@run null
            missingId = R.id.grpTnc
            val grpTnc = ViewBindings.findChildViewById<Group>(view, R.id.grpTnc) ?: return@run null
            missingId = R.id.imgSolvLogo
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSolvLogo) == null) return@run null
            missingId = R.id.imgVideoThumbnail
            val imgVideoThumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgVideoThumbnail) ?: return@run null
            missingId = R.id.progressLoadVideo
            val progressLoadVideo = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressLoadVideo) ?: return@run null
            missingId = R.id.space
            if (ViewBindings.findChildViewById<Space>(view, R.id.space) == null) return@run null
            missingId = R.id.textSellYourProduct
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSellYourProduct) == null) return@run null
            missingId = R.id.tvTerms
            val tvTerms = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvTerms) ?: return@run null
            missingId = R.id.videoView
            val videoView = ViewBindings.findChildViewById<VideoView>(view, R.id.videoView) ?: return@run null
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            VideoItemBinding(
                view as ConstraintLayout,
                btnBack,
                btnHelp,
                btnPlay,
                btnProceed,
                btnSelfVerify,
                chkBoxTerms,
                grpOnboarding,
                grpTnc,
                imgVideoThumbnail,
                progressLoadVideo,
                tvTerms,
                videoView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this line, binding throws; code that reads _binding, such as the delayed fade,
        // keeps working.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The sheets close while the fragment is paused, and beginEntityKyc rebuilds them the next
        // time it runs.
        linkKycBottomSheet?.dismissDialog()
        uploadBottomSheet?.dismissDialog()
    }

    /**
     * The order matters. Views and video are set up first, pending is raised so the first seller
     * result starts the KYC step, and the observers are added last, after super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        viewModel.pending = true
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * Lets other code feed responses to the private observers with the same handling as LiveData
     * delivery. The unchecked cast leaves type checks to the observers' own reads of the data.
     */
    companion object {
        /** LiveDataObserver case 12: the document config, handled as documentConfigObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleDocumentConfig(fragment: SellerOnboardingFragment, value: ApiResponse<*>) {
            (fragment.documentConfigObserver as Observer<Any?>).onChanged(value)
        }

        /** ObserverDispatcher case 10: the customer details. */
        @Suppress("UNCHECKED_CAST")
        fun onCustomerDetailChanged(fragment: SellerOnboardingFragment, value: ApiResponse<*>) {
            (fragment.customerObserver as Observer<Any?>).onChanged(value)
        }
    }
}
