/*
 * Shows a bottom-sheet dialog for an e-way bill in one of two modes: it uploads a local file and
 * lets the user type a bill number, or it shows an existing bill's number and attachment
 * read-only. The caller passes inputs through setParams before the view exists. onViewCreated then
 * calls initPostActivityCreated, which sets click handlers and observers on OrderViewModel2 and
 * starts the upload when a file was given. The upload result stores the returned file id and shows
 * a preview. A PDF download reported by the WebView leads to a background thread that caches the
 * attachment and renders a thumbnail. The secondary button submits the file id, the typed number
 * and the order id through eWayBillStatus.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.order.post.EWayBillDetails
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.databinding.WebViewFormBinding
import com.obvevel.commerce.ui.order.viewmodel.UploadState
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.loadImage
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

@AndroidEntryPoint
class EwayBillDetailsFragment : Hilt_EwayBillDetailsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading fragmentEwayBillDetailsBinding
     * outside that span throws.
     */
    private var _fragmentEwayBillDetailsBinding: WebViewFormBinding? = null

    private val fragmentEwayBillDetailsBinding get() = _fragmentEwayBillDetailsBinding!!

    /**
     * A non-null file selects upload mode in initPostActivityCreated.
     */
    private var file: File? = null
    private var baseViewModel: SvBaseViewModel? = null
    /**
     * MIME type passed to the upload and compared with "application/pdf" to choose how the preview
     * is drawn.
     */
    private var type = ""
    private var orderId = ""
    /**
     * A non-null value selects read-only view mode and stops the save button from calling
     * eWayBillStatus.
     */
    private var eWayBillDetails: EWayBillResultDetails? = null
    /**
     * Filled from the upload result; until then the save button submits nothing.
     */
    private var uploadFileId: String? = null
    /**
     * Attachment URL built in view mode; it stays empty when the bill has no attachment.
     */
    private var imageUrl = ""
    /**
     * Thread that runs loadPdfPreview; onDestroyView interrupts it if it is still alive.
     */
    var gfgThread: Thread? = null
    var isPdf = false
    /**
     * Holds the upload subscription; clearing it in onDestroyView stops progress callbacks once
     * the views are gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read by initPostActivityCreated, so it must be assigned before onViewCreated runs.
     */
    lateinit var viewModel: OrderViewModel2

    /**
     * Acts only on true; false and null are ignored. loadPdfPreview runs on a new thread because
     * downloading and rendering block.
     */
    private val pdfLiveDataObserver = Observer<Boolean?> { b ->
        if (b == true) {
            isPdf = b
            gfgThread = Thread(Runnable { loadPdfPreview() })
            gfgThread?.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built by hand from this layout's child views rather than inflated through
        // WebViewFormBinding.
        val view = inflater.inflate(R.layout.fragment_eway_bill_details, container, false)
        // Id of the view being looked up, reported when the layout lacks it
        var missingId = R.id.buttonCancel
        // missingId is updated before each lookup, so a failed lookup leaves the absent view's id
        // and return@bind falls through to the throw. cardProgress and eWayBillImage are only
        // checked for presence. closeButton becomes iconImage, eWayResultBillImage becomes
        // iconClose, eWayDetailsLayout becomes groupLoading and uploadLayout becomes
        // groupWebContent.
        run bind@{
            val btnPrimary =
                ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind
            missingId = R.id.buttonSave
            val btnSecondary =
                ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind
            missingId = R.id.cardProgress
            ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@bind
            missingId = R.id.closeButton
            val iconImage =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.eWayBillImage
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.eWayBillProgressBar
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.eWayDetailsLayout
            val groupLoading =
                ViewBindings.findChildViewById<Group>(view, missingId) ?: return@bind
            missingId = R.id.eWayResultBillImage
            val iconClose =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.textEWayBillLayout
            val inputLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.textEWayBillNumber
            val inputEdit =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.textEWayBillTitle
            val textTitle =
                ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind
            missingId = R.id.uploadLayout
            val groupWebContent =
                ViewBindings.findChildViewById<Group>(view, missingId) ?: return@bind
            missingId = R.id.webviewId
            val webView =
                ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@bind
            // The root is cast to ConstraintLayout, so the layout's root must be one or the cast
            // throws.
            _fragmentEwayBillDetailsBinding = WebViewFormBinding(
                view as ConstraintLayout,
                btnPrimary,
                btnSecondary,
                iconImage,
                progressBar,
                groupLoading,
                iconClose,
                inputLayout,
                inputEdit,
                textTitle,
                groupWebContent,
                webView
            )
            // This non-local return leaves onCreateView and skips the throw below.
            return fragmentEwayBillDetailsBinding.root
        }
        // For example, if textEWayBillNumber were absent, the message would name that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Interrupts a preview thread that is still running before the binding is released.
        if (gfgThread != null && gfgThread?.isAlive == true) {
            gfgThread?.interrupt()
        }
        disposables.clear()
        // After this, setPreviewBitmap's null-safe access turns a late thumbnail into a no-op.
        _fragmentEwayBillDetailsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the sheet open when the user taps outside it
        val mDialog = dialog
        mDialog?.setCanceledOnTouchOutside(false)
        // Does the same as onDialogShow, except that the !! throws when the sheet view is missing.
        // The sheet opens expanded and cannot be dragged, so it closes only through its buttons.
        mDialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
        initPostActivityCreated()
    }

    /**
     * Uses getTheme, so the dialog takes BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Must be called before the view is created, because initPostActivityCreated reads these
     * fields once. Pass file and type for upload mode, or eWayBillDetails for view mode.
     */
    fun setParams(
        file: File? = null,
        type: String = "",
        orderId: String,
        eWayBillDetails: EWayBillResultDetails? = null,
        baseViewModel: SvBaseViewModel? = null
    ) {
        this.file = file
        this.type = type
        this.orderId = orderId
        this.eWayBillDetails = eWayBillDetails
        this.baseViewModel = baseViewModel
    }

    fun initPostActivityCreated() {
        // When given, baseViewModel becomes viewModel's progressController.
        baseViewModel?.also {
            viewModel.progressController = it
        }
        // Both observers use the fragment itself as lifecycle owner.
        viewModel.fileUploadResultView.observe(this, uploadLiveDataObserver)
        viewModel.loadingStateView.observe(this, pdfLiveDataObserver)

        fragmentEwayBillDetailsBinding.iconImage.setOnClickListener(clickListener)
        fragmentEwayBillDetailsBinding.btnPrimary.setOnClickListener(clickListener)
        fragmentEwayBillDetailsBinding.btnSecondary.setOnClickListener(clickListener)
        fragmentEwayBillDetailsBinding.run {
            textTitle.text = getString(R.string.e_way_bill)
        }

        file?.let { fileNotNull ->
            fragmentEwayBillDetailsBinding.groupWebContent.visibility = View.VISIBLE
            fragmentEwayBillDetailsBinding.progressBar.max = 100
            // A Progress fraction is scaled to the bar's 0–100 range, so 0.42 gives 42. Any other
            // state shows 60, and the upload result observer later sets 100. Errors are ignored.
            viewModel.uploadAttachment(fileNotNull, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                }, onComplete = {
                }, onNext = {
                    if (it is UploadState.Progress) {
                        fragmentEwayBillDetailsBinding.progressBar.progress =
                            (it.progressFraction * 100).toInt()
                    } else {
                        fragmentEwayBillDetailsBinding.progressBar.progress = 60
                    }
                }).addTo(disposables)
        }
        // View mode hides the upload group, shows the details group and fills in the bill number
        // as read-only text with no box or end icon.
        eWayBillDetails?.also { data ->
            fragmentEwayBillDetailsBinding.btnSecondary.visibility = View.VISIBLE
            fragmentEwayBillDetailsBinding.btnSecondary.text = getString(R.string.close)
            fragmentEwayBillDetailsBinding.btnSecondary.isEnabled = true
            fragmentEwayBillDetailsBinding.groupWebContent.hide()
            fragmentEwayBillDetailsBinding.groupLoading.visibility = View.VISIBLE
            fragmentEwayBillDetailsBinding.inputEdit.text =
                (Editable.Factory.getInstance().newEditable(data.ewayBillNumber))
            fragmentEwayBillDetailsBinding.inputLayout.boxBackgroundMode =
                TextInputLayout.BOX_BACKGROUND_NONE
            fragmentEwayBillDetailsBinding.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            fragmentEwayBillDetailsBinding.inputEdit.isEnabled = false
            // The configured images base URL, or the built-in default when config is missing, is
            // followed by the attachment name. A null attachment gives an empty string.
            imageUrl = data.ewayBillAttachment?.let { attachment ->
                "${AppConfig.sharedInstance?.config?.imagesUrl
                    ?: "https://apis.shop-app.example/wauth/cmedia-store/files/"}$attachment"
            } ?: ""
            fragmentEwayBillDetailsBinding.iconClose.loadImage(data.ewayBillAttachment)
            fragmentEwayBillDetailsBinding.webView.loadUrl(imageUrl)

            // For a PDF, sets loadingState to true; pdfLiveDataObserver, which observes
            // loadingStateView, starts the preview when it receives true.
            fragmentEwayBillDetailsBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                if (mimeType == "application/pdf") {
                    viewModel.loadingState.value = true
                }
            }
        }
        // Save is enabled only for 12 or more characters: 11 characters leave it disabled, 12
        // enable it.
        fragmentEwayBillDetailsBinding.inputEdit.doAfterTextChanged { editable ->
            fragmentEwayBillDetailsBinding.btnSecondary.isEnabled =
                (editable?.isNotEmpty() == true && editable.length > 11)
        }

    }

    /**
     * The close icon and the primary button only dismiss. The secondary button dismisses, and in
     * upload mode it then submits only if uploadFileId is set.
     */
    private val clickListener: View.OnClickListener =
        View.OnClickListener { view ->
            view.apply {
                when {

                    view == fragmentEwayBillDetailsBinding.iconImage -> {
                        dismiss()
                    }
                    view == fragmentEwayBillDetailsBinding.btnPrimary -> {
                        dismiss()
                    }

                    view == fragmentEwayBillDetailsBinding.btnSecondary -> {
                        dismiss()
                        if (eWayBillDetails == null)
                            uploadFileId?.also { fileId ->
                                val vieModel = viewModel
                                // The request carries the uploaded file id, the bill number as
                                // typed and the orderId given to setParams.
                                vieModel.eWayBillStatus(EWayBillDetails(fileId, fragmentEwayBillDetailsBinding.inputEdit.text.toString(), orderId))
                            }
                    }
                }
            }
        }

    /**
     * Only a response with non-null data acts: progress goes to 100, the file id is stored and the
     * view switches from the upload group to the details group.
     */
    private val uploadLiveDataObserver =
        Observer<ApiResponse<FileUploadResponse>> {
            val result = it.data
            result?.also {
                fragmentEwayBillDetailsBinding.progressBar.progress = 100
                uploadFileId = result.id
                fragmentEwayBillDetailsBinding.groupWebContent.hide()
                fragmentEwayBillDetailsBinding.groupLoading.visibility = View.VISIBLE
                fragmentEwayBillDetailsBinding.textTitle.text = getString(R.string.e_way_bill)
                // A PDF gets a rendered thumbnail of the local file. Otherwise an image MIME type
                // is shown from its URI with FIT_XY, any other type gets the stub icon, and a null
                // file clears the preview.
                if (type == "application/pdf") {
                    val bitmap = file?.let { CommerceUtils.instance.renderPdfThumbnail(it, requireContext()) }
                    fragmentEwayBillDetailsBinding.iconClose.setImageBitmap(bitmap)
                } else {
                    val preview = fragmentEwayBillDetailsBinding.iconClose
                    val previewFile = file
                    if (previewFile == null) {
                        preview.setImageDrawable(null)
                    } else if (FileUtils.getMimeType(previewFile).startsWith("image/", ignoreCase = true)) {
                        preview.setImageURI(Uri.fromFile(previewFile))
                        preview.scaleType = ImageView.ScaleType.FIT_XY
                    } else {
                        preview.setImageResource(R.drawable.ic_pdf_stub)
                        preview.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }
            }
        }

    /**
     * Runs off the main thread: it downloads imageUrl to the cache, renders a thumbnail and posts
     * it to the UI thread. Any exception is printed and leaves the preview unchanged.
     */
    private fun loadPdfPreview() {
        try {
            val destinationFile = CommerceUtils.instance.downloadToCache(imageUrl, requireContext())
            val thumbnail = CommerceUtils.instance.renderPdfThumbnail(destinationFile, requireContext())

            // Update UI
            requireActivity().runOnUiThread {
                setPreviewBitmap(thumbnail)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A null thumbnail is ignored, and the null-safe binding access covers a result that arrives
     * after onDestroyView.
     */
    private fun setPreviewBitmap(thumbnail: Bitmap?) {
        if (thumbnail != null) {
            _fragmentEwayBillDetailsBinding?.iconClose?.setImageBitmap(thumbnail)
        }
    }

    // The shared dispatcher and observer classes call into the fragment here.
    companion object {
        /**
         * deliver casts the observer to accept Any?, so a value of the wrong type fails inside the
         * observer with a ClassCastException. For example, onPdfLiveDataChanged with true starts
         * the preview thread.
         */
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)
        @JvmStatic fun onPdfLiveDataChanged(fragment: EwayBillDetailsFragment, value: Any?) = deliver(fragment.pdfLiveDataObserver, value)
        @JvmStatic fun onUploadResult(fragment: EwayBillDetailsFragment, value: Any?) = deliver(fragment.uploadLiveDataObserver, value)
        @JvmStatic fun handleClick(fragment: EwayBillDetailsFragment, view: View) = fragment.clickListener.onClick(view)

        /** The sheet opens expanded and cannot be dragged down. */
        @JvmStatic
        fun onDialogShow(dialogInterface: android.content.DialogInterface) {
            // Returns quietly when the dialog has no bottom-sheet view, then expands the sheet and
            // disables dragging.
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }
}
