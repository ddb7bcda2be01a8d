/*
 * Shows the buyer's business-document onboarding screen: an intro video card above a bottom sheet
 * that lists documents to upload. onCreateView binds views by id into the two binding classes, and
 * onViewCreated then observes the view model's document list and requests it. A successful
 * non-empty list is drawn by updateDocuments, and anything else shows an indefinite snackbar whose
 * Retry refetches. Taps go through documentSelectedListener and onClickListener, and
 * continueOnBoarding ends that path by posting the chosen document to the view model. Every upload
 * action first checks the stored onboarding status, and anything but CREATED or INVALID_KYC blocks
 * the action and finishes the activity.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.internal.compat.p
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.microsoft.appcenter.crashes.Crashes
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.CheckableListItemBinding
import com.obvevel.commerce.databinding.FragmentBuyerOnboardingBinding
import com.obvevel.commerce.ui.bottomsheet.OnboardingDeclarationBottomSheet
import com.obvevel.commerce.ui.bottomsheet.SheetConfirmListener
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import com.obvevel.commerce.ui.onboarding.buyer.SectionHeaderDecoration
import com.obvevel.commerce.ui.onboarding.buyer.adapters.DocumentAdapter
import com.obvevel.commerce.ui.onboarding.buyer.adapters.DocumentClickListener
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BuyerOnboardingFragment : Hilt_BuyerOnboardingFragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView, so reading binding outside that
     * window throws; delayed callbacks read _binding instead.
     */
    private var _binding: FragmentBuyerOnboardingBinding? = null
    private val binding get() = _binding!!

    override val pageName: String = "Buyer Onboarding"
    private var isShowingOthers = false
    /**
     * Created or refreshed by unlockSheet from the sheet root; it stays null until that first
     * runs.
     */
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Must be assigned before onViewCreated, because addObservers reads it there and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BuyerOnboardingViewModel

    /**
     * Lazy, so the adapter is built on first use in setup, after documentSelectedListener
     * (declared further down) has been initialised at construction.
     */
    val adapter: DocumentAdapter by lazy { DocumentAdapter(documentSelectedListener) }

    /**
     * Prefix for a boolean preference key: doNotRemind + document.type is set to true when the
     * checkbox is ticked.
     */
    private val doNotRemind:String = "OnboardingReminded"

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
     * response never reaches a null binding; the fetch follows so its result lands on this
     * observer.
     */
    private fun addObservers() {
        viewModel.documentListResponseView.observe(viewLifecycleOwner, documentConfigObserver)
        fetchDocuments()
    }

    /**
     * One listener shared by several views; the when matches the clicked view by equality against
     * each bound view.
     */
    internal val onClickListener = View.OnClickListener {
        when (it) {
            // Toggles playback, then schedules hiding the control 1.5 s later if the video is
            // still playing.
            binding.btnBack, binding.videoView -> {
                handleButtonPlayPause()
                fadeOutButtonVisibility()
            }

            binding.includedAppBar.actionButton -> {
                // Does nothing when no document is selected.
                viewModel.currentDocument.value?.let { document ->
                    continueOnBoarding(document)
                }
            }

            binding.includedAppBar.secondIcon -> {
                // Redraws from the last cached response without fetching again; a missing response
                // draws an empty list, which hides the list and progress bar.
                isShowingOthers = false
                val responseView = viewModel.documentListResponseView.value
                val documentData = responseView?.data ?: emptyList()
                updateDocuments(documentData)
            }

            // Resets the selection: shows the first container, hides the second, clears the
            // current document and the checkbox, then expands the sheet.
            binding.includedAppBar.firstIcon, binding.includedAppBar.iconThree -> {
                binding.includedAppBar.containerOne.visibility = View.VISIBLE
                ViewUtils2.hide(binding.includedAppBar.containerTwo)
                viewModel.currentDocument.value = null
                binding.includedAppBar.checkBox.isChecked = false
                unlockSheet()
            }
        }
    }

    /**
     * Gates on onboarding status, stores the do-not-remind flag when checked, then hands the
     * document to the view model.
     */
    private fun continueOnBoarding(document: OnboardingDocument) {
        document.let { data ->
            val isUnauthorized = when (Pref.getOnboardingStatus()) {
                "CREATED", "INVALID_KYC" -> false
                else -> true
            }

            // Any status value other than CREATED or INVALID_KYC counts as unauthorized and stops
            // here before anything is stored or posted.
            if (isUnauthorized) {
                showUnauthorizedAction()
                return
            }

            val type = document.type

            if (binding.includedAppBar.checkBox.isChecked) {
                Pref.putBoolean((doNotRemind + type), true)
            }
            // postValue delivers the value on a later main-thread pass, not during this call.
            viewModel.currentDocumentData.postValue(data)
        }

    }


    private val documentConfigObserver =
        Observer<ApiResponse<List<OnboardingDocument>>> { result ->
            if (!isAdded) return@Observer
            val context = context ?: return@Observer

            val data = result.data ?: emptyList()
            // A success with an empty or null list is treated like a failure and shows the retry
            // snackbar.
            if (result.isSuccess && data.isNotEmpty()) {
                updateDocuments(data)
            } else {
                SnackbarHelper.make(
                    binding.includedAppBar.recyclerView,
                    result.getErrorMessage(context),
                    Snackbar.LENGTH_INDEFINITE,
                    "Retry",
                    true,
                    object : SnackBarListener {
                        override fun onAction() {
                            // Retry shows the progress bar and requests the list again, so this
                            // observer fires once more.
                            fetchDocuments()
                        }

                        override fun onDismiss() {
                        }
                    }
                )?.show()
            }

        }

    /**
     * Picks a banner and a list layout from document statuses. Example: PAN INVALID, GST VERIFIED,
     * X with no status gives hasPanRejected and hasOtherDocumentsVerified true and
     * hasBusinessRejected false, so the PAN-rejected banner appears and the list is [GST, PAN]
     * with X left out.
     */
    private fun updateDocuments(documents: List<OnboardingDocument>) {
        if (documents.isEmpty()) {
            ViewUtils2.hide(binding.includedAppBar.recyclerView)
            ViewUtils2.hide(binding.includedAppBar.progressBar)
            return
        }

        binding.includedAppBar.recyclerView.visibility = View.VISIBLE
        ViewUtils2.hide(binding.includedAppBar.progressBar)
        binding.includedAppBar.recyclerView.scrollTo(0, 0)

        // Splits the input into documents with a status and not-started documents whose status is
        // null; input order is kept in both.
        val documentWithStatus: MutableList<OnboardingDocument> = mutableListOf()
        documents.forEach {
            if (it.status != null)
                documentWithStatus.add(it)
        }

        val notStartedDocs = documents.filter { it.status == null }

        // Either PAN type being INVALID counts as a rejected PAN.
        val hasPanRejected = documentWithStatus.any {
            (it.type == "PERSONAL_PAN" || it.type == "PAN") && it.status == "INVALID"
        }

        // Only PERSONAL_PAN is excluded here, so a VERIFIED document of type PAN also sets this
        // flag.
        val hasOtherDocumentsVerified = documentWithStatus.any {
            it.type != "PERSONAL_PAN" && it.status == "VERIFIED"
        }
        // Only PAN is excluded here, so an INVALID PERSONAL_PAN also sets this flag.
        val hasBusinessRejected = documentWithStatus.any {
            it.type != "PAN" && it.status == "INVALID"
        }
        val pending = documentWithStatus.any { it.status == "PENDING" }


        // The first matching branch wins. Example: one PENDING document and one INVALID GST
        // document match no rejected-PAN branch, so the pending branch shows the blue KYC banner,
        // even though a business document is rejected.
        if (hasBusinessRejected && hasPanRejected && hasOtherDocumentsVerified) {
            binding.includedAppBar.containerThree.visibility = View.VISIBLE
            binding.includedAppBar.containerThree.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FDF3F2
                )
            )
            binding.includedAppBar.labelText.text = getString(R.string.business_documents_rejected_message)
        } else if (hasPanRejected && hasOtherDocumentsVerified) {
            binding.includedAppBar.containerThree.visibility = View.VISIBLE
            binding.includedAppBar.containerThree.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FDF3F2
                )
            )
            binding.includedAppBar.labelText.text = getString(R.string.pan_card_rejected_message)
        } else if (pending) {
            binding.includedAppBar.containerThree.visibility = View.VISIBLE
            binding.includedAppBar.containerThree.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_E9F0FC
                )
            )
            binding.includedAppBar.labelText.text = getString(R.string.complete_kyc_message)
        } else if (hasBusinessRejected) {
            binding.includedAppBar.containerThree.visibility = View.VISIBLE
            binding.includedAppBar.containerThree.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FDF3F2
                )
            )
            binding.includedAppBar.labelText.text = getString(R.string.business_documents_rejected_message)
        } else {
            // No rejection and nothing pending, so the banner is hidden.
            ViewUtils2.hide(binding.includedAppBar.containerThree)
        }

        if (hasPanRejected && hasOtherDocumentsVerified) {
            // Combine: VERIFIED or INVALID PAN/PERSONAL_PAN
            val filteredDocs = documentWithStatus.filter {
                it.status == "VERIFIED" ||
                        ((it.type == "PERSONAL_PAN" || it.type == "PAN") && it.status == "INVALID")
            }

            // sortedWith is stable, so documents of equal rank keep their input order.
            val finalList = filteredDocs.sortedWith(VerifiedFirstComparator())
            adapter.setDocuments(finalList)

            binding.includedAppBar.statusText.text = getString(R.string.uploaded_documents)
            binding.includedAppBar.statusText.visibility = View.VISIBLE
        } else {
            // Nothing has been started yet: the list is shown in the order received, with no
            // section headers.
            if (documentWithStatus.isEmpty() && notStartedDocs.isNotEmpty()) {
                adapter.setDocuments(documents)
                binding.includedAppBar.statusText.visibility = View.VISIBLE
            } else {
                // Started documents are ranked VERIFIED, PENDING, INVALID, then others, followed
                // by the not-started ones. Example: [INVALID A, null B, PENDING C] becomes [C, A,
                // B], and the decoration header count is 2.
                val rankedList = documentWithStatus.sortedWith(StatusRankComparator())
                val finalList = mutableListOf<OnboardingDocument>().apply {
                    addAll(rankedList)
                    addAll(notStartedDocs)
                }

                adapter.setDocuments(finalList)

                // Add decoration only once
                if (binding.includedAppBar.recyclerView.itemDecorationCount == 0) {
                    binding.includedAppBar.recyclerView.addItemDecoration(
                        SectionHeaderDecoration(
                            getString(R.string.uploaded_documents),
                            getString(R.string.upload_another_document),
                            rankedList.size
                        )
                    )
                }

                if (documentWithStatus.isNotEmpty() || notStartedDocs.isNotEmpty()) {
                    ViewUtils2.hide(binding.includedAppBar.statusText)
                }
            }
        }
    }



    /**
     * Shows the progress bar and hides the list until documentConfigObserver receives the
     * response.
     */
    fun fetchDocuments() {
        binding.includedAppBar.progressBar.isVisible = true
        binding.includedAppBar.progressBar.isVisible = true
        ViewUtils2.hide(binding.includedAppBar.recyclerView)
        viewModel.fetchDocumentList()
    }

    /**
     * Handles a tap on a list row; a null document stands for the help row.
     */
    private val documentSelectedListener = object : DocumentClickListener {
        override fun onDocumentClick(documentTag: OnboardingDocument?) {


            // Opens the FAQ screen in the ONR category with no order id, and skips the status
            // check.
            if (documentTag == null) {
                with(requireActivity()) {
                    val intent = Intent(this, FaqActivity::class.java).apply {
                        putExtra("FAQ_CATEGORY", "ONR")
                        putExtra("FAQ_ORDER_ID", null as String?)
                    }
                    startActivity(intent)
                }
                return
            }

            val isUnauthorized = when (Pref.getOnboardingStatus()) {
                "CREATED", "INVALID_KYC" -> false
                else -> true
            }

            if (isUnauthorized) {
                showUnauthorizedAction()
                return
            }

            val documentType = documentTag.type
            // Redraws the list from the cached response; nothing is fetched.
            if (documentType == "OTHER_DOCUMENTS") {
                isShowingOthers = true
                viewModel.documentListResponseView.value?.data?.let { documentList ->
                    updateDocuments(
                        documentList
                    )
                }
            } else {
                // Reads the PERSONAL_PAN status from the cached list; it is null when there is no
                // response, no such document or no status.
                val viewModelPan =
                    viewModel.documentListResponseView.value?.data?.firstOrNull { it.type == "PERSONAL_PAN" }?.status
                val isPanPending =  viewModelPan == "PENDING"
                val isPanVerified = viewModelPan == "VERIFIED"

                // The declaration sheet is skipped when the PAN is already pending or verified, or
                // when the document is marked instant.
                if (isPanPending || isPanVerified || documentTag.isInstant) {
                    viewModel.currentDocument.value = documentTag
                    continueOnBoarding(documentTag)
                } else {
                    showDeclarationBottomSheet(documentTag)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates the layout and builds the bindings by hand from child lookups.
        val rootView = inflater.inflate(R.layout.fragment_buyer_onboarding, container, false)
        // Binds every required view; a missing one fails with its resource name
        val sheetView = rootView.requireChildView<View>(R.id.bottomSheetLayout)
        val backButton = sheetView.requireChildView<AppCompatImageView>(R.id.backButton)
        val backOtherDocs = sheetView.requireChildView<AppCompatImageView>(R.id.backOtherDocs)
        val btnContinue = sheetView.requireChildView<MaterialButton>(R.id.btnContinue)
        val chkNoRemind = sheetView.requireChildView<MaterialCheckBox>(R.id.chkNoRemind)
        val clChooseDocument = sheetView.requireChildView<ConstraintLayout>(R.id.clChooseDocument)
        val clDocumentNote = sheetView.requireChildView<ConstraintLayout>(R.id.clDocumentNote)
        val close = sheetView.requireChildView<AppCompatImageView>(R.id.close)
        // Lookups whose result is not kept are there only so a missing view throws at once.
        sheetView.requireChildView<AppCompatTextView>(R.id.description)
        sheetView.requireChildView<AppCompatTextView>(R.id.documentTitle)
        val infoBox = sheetView.requireChildView<ConstraintLayout>(R.id.infoBox)
        sheetView.requireChildView<AppCompatImageView>(R.id.infoIcon)
        val infoText = sheetView.requireChildView<MaterialTextView>(R.id.infoText)
        sheetView.requireChildView<AppCompatTextView>(R.id.noteText)
        sheetView.requireChildView<AppCompatTextView>(R.id.noteTitle)
        val progressBar = sheetView.requireChildView<ProgressBar>(R.id.progressBar)
        val recyclerView = sheetView.requireChildView<RecyclerView>(R.id.recyclerView)
        sheetView.requireChildView<AppCompatTextView>(R.id.sampleDocument)
        sheetView.requireChildView<AppCompatImageView>(R.id.sampleImage)
        val textTitle = sheetView.requireChildView<AppCompatTextView>(R.id.textTitle)
        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        val includedAppBar = CheckableListItemBinding(
            sheetView as ConstraintLayout,
            backButton,
            backOtherDocs,
            btnContinue,
            chkNoRemind,
            clChooseDocument,
            clDocumentNote,
            close,
            infoBox,
            infoText,
            progressBar,
            recyclerView,
            textTitle
        )
        val btnPlay = rootView.requireChildView<AppCompatImageButton>(R.id.btnPlay)
        rootView.requireChildView<MaterialCardView>(R.id.cardAnimation)
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val rootLayout = rootView as CoordinatorLayout
        val imgVideoThumbnail = rootView.requireChildView<AppCompatImageView>(R.id.imgVideoThumbnail)
        val progressLoadVideo = rootView.requireChildView<ProgressBar>(R.id.progressLoadVideo)
        rootView.requireChildView<AppCompatImageView>(R.id.solvLogo)
        rootView.requireChildView<AppCompatTextView>(R.id.tvVerifyBusiness)
        val videoView = rootView.requireChildView<VideoView>(R.id.videoView)
        _binding = FragmentBuyerOnboardingBinding(
            rootLayout,
            includedAppBar,
            btnPlay,
            imgVideoThumbnail,
            progressLoadVideo,
            videoView
        )
        return binding.rootLayout
    }

    /**
     * Finds a descendant by id and throws with the resource name when it is absent, instead of
     * returning null.
     */
    private inline fun <reified T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected; any later binding
        // access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPostActivityCreated()
    }

    /**
     * Observers are registered and the fetch started before setup attaches the adapter and click
     * listeners.
     */
    fun initPostActivityCreated() {
        addObservers()
        setup()

    }

    /**
     * Sets the action bar title when the host is an AppCompatActivity, attaches the adapter, wires
     * the shared click listener, then prepares the video.
     */
    private fun setup() {
        val appBar = binding.includedAppBar
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = getString(R.string.business_proof)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        appBar.recyclerView.layoutManager = layoutManager
        appBar.recyclerView.adapter = adapter

        appBar.firstIcon.setOnClickListener(onClickListener)
        appBar.iconThree.setOnClickListener(onClickListener)
        binding.btnBack.setOnClickListener(onClickListener)
        appBar.actionButton.setOnClickListener(onClickListener)
        appBar.secondIcon.setOnClickListener(onClickListener)

        initVideo()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Looks up the sheet behaviour from the included layout root, which must be a child of the
     * CoordinatorLayout, and defaults to expanded.
     */
    private fun unlockSheet(sheetState: Int = BottomSheetBehavior.STATE_EXPANDED) {
        sheetBehavior = BottomSheetBehavior.from(binding.includedAppBar.rootLayout)
        // The peek height is set in a posted main-looper task, so it is applied after the state
        // and draggable flag below.
        Handler(Looper.getMainLooper()).post {
            val peekHeightDp = 260
            val peekHeightPx = p.a(SolvApplication, 1, peekHeightDp.toFloat()).toInt()
            sheetBehavior?.peekHeight = peekHeightPx
        }

        sheetBehavior?.state = sheetState
        sheetBehavior?.isDraggable = true
    }

    /**
     * The declaration sheet appears only for not-started or INVALID documents; other statuses do
     * nothing here.
     */
    private fun showDeclarationBottomSheet(documentTag: OnboardingDocument) {
        if (documentTag.status == null || documentTag.status == "INVALID") {
            val tag = "OnboardingDeclarationBottomSheet"
            val bottomSheet = OnboardingDeclarationBottomSheet()
            bottomSheet.setParam(
                getSafeString(R.string.gst_pan_title),
                getSafeString(R.string.onboarding_declaration_subtitle),
                documentTag.type
            )
            // Confirming takes the same path as a direct selection: the document becomes current,
            // then continueOnBoarding runs.
            bottomSheet.setListener(object : SheetConfirmListener {
                override fun onConfirm() {
                    viewModel.currentDocument.value = documentTag
                    continueOnBoarding(documentTag)
                }
            })
            // Guards against showing from a detached fragment or adding the same sheet twice.
            if (isAdded && context != null && !bottomSheet.isAdded) {
                bottomSheet.show(parentFragmentManager, tag)
            }
        }
    }

    /**
     * Returns the resource string while attached; otherwise it logs the id and returns an empty
     * string instead of throwing.
     */
    private fun getSafeString(resId: Int): String {
        return if (isAdded && context != null) {
            getString(resId)
        } else {
            Timber.e("Context is null or Fragment not attached for getString with ID: $resId")
            ""
        }
    }

    /**
     * Pausing shows the control with a play icon; starting shows the load progress bar, sets a
     * pause icon and records an analytics event.
     */
    private fun handleButtonPlayPause() {
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            binding.btnBack.isVisible = true
            binding.btnBack.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.btnBack.context,
                    R.drawable.ic_play
                )
            )
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.videoView.start()
            binding.btnBack.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.btnBack.context,
                    R.drawable.ic_pause
                )
            )
            AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent("Onboarding", "buyer_play_video"))
        }
    }

    /**
     * Runs from setup and again from onVideoCompleted to reset the player: progress hidden, path
     * set, thumbnail loaded, listeners attached.
     */
    private fun initVideo() {
        ViewUtils2.hide(binding.progressBar)

        // Buffering shows the spinner and thumbnail, and render start or buffer end hides them;
        // returning false reports the event as not handled.
        val onInfoListener = MediaPlayer.OnInfoListener { mp, what, extra ->
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                ViewUtils2.hide(binding.progressBar)
                ViewUtils2.hide(binding.imgThumbnail)
            }

            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                binding.progressBar.isVisible = true
                binding.imgThumbnail.isVisible = true
            }

            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                ViewUtils2.hide(binding.progressBar)
                ViewUtils2.hide(binding.imgThumbnail)
            }
            false
        }

        binding.videoView.setVideoPath(VIDEO_URL)
        binding.btnBack.setOnClickListener(onClickListener)
        binding.videoView.setOnClickListener(onClickListener)
        // The same video address is handed to the image loader to draw a thumbnail, with a
        // placeholder shown until it loads.
        Glide.with(binding.imgThumbnail.context)
            .load(VIDEO_URL)
            .apply(RequestOptions().centerCrop())
            .placeholder(R.drawable.ic_seller_video_placeholder)
            .into(binding.imgThumbnail)
        binding.videoView.setOnCompletionListener(SwitchingCompletionListener(this, 0))

        // The info listener goes on in the prepared callback, because the MediaPlayer is only
        // handed over there.
        binding.videoView.setOnPreparedListener { player: MediaPlayer ->
            player.setOnInfoListener(onInfoListener)
        }

    }

    /**
     * Checked when called and again when run: after 1500 ms the control is hidden only if the view
     * still exists and the video is still playing.
     */
    private fun fadeOutButtonVisibility() {
        if (isVisible && !isDetached && isAdded) {
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.let { currentBinding ->
                    if (currentBinding.videoView.isPlaying) {
                        ViewUtils2.hide(currentBinding.btnBack)
                    }
                }
            }, 1500L)
        }
    }

    /**
     * Reports an error tagged with the current onboarding status, then shows an indefinite
     * snackbar whose action or dismissal finishes the host activity.
     */
    private fun showUnauthorizedAction() {

        Crashes.trackError(
            Throwable("Unauthorized Action"),
            hashMapOf("state" to Pref.getOnboardingStatus()),
            null
        )

        val snackbar = SnackbarHelper.make(
            binding.includedAppBar.recyclerView,
            getString(com.obvevel.commerce.R.string.unauthorized_action),
            Snackbar.LENGTH_INDEFINITE,
            allowOverlap = true,
            snackBarListener = object : SnackBarListener {
                override fun onAction() {
                    activity?.finish()
                }

                override fun onDismiss() {
                    activity?.finish()
                }
            }
        )
        snackbar?.show()
    }

    companion object {
        /** SwitchingCompletionListener case 0: the intro video ended. */
        @JvmStatic
        fun onVideoCompleted(fragment: BuyerOnboardingFragment, player: MediaPlayer) = with(fragment) {
            // Uses the fragment's binding, so this must only run while its view exists.
            binding.btnBack.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.btnBack.context,
                    R.drawable.ic_play
                )
            )
            binding.btnBack.isVisible = true
            // stopPlayback releases the player; the initVideo call below sets the path again so
            // the next tap can replay.
            binding.videoView.stopPlayback()

            binding.imgThumbnail.isVisible = true
            initVideo()
        }

        /** LiveDataObserver case 7: the document config, handled as documentConfigObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeDocumentConfigObserver(fragment: BuyerOnboardingFragment, value: ApiResponse<*>) {
            (fragment.documentConfigObserver as Observer<Any?>).onChanged(value)
        }

        /**
         * Used both as the VideoView path and as the thumbnail image source.
         */
        private const val VIDEO_URL =
            "https://cdn.example/commerce-android/videos/buyer-onboarding.mp4"
    }
}
