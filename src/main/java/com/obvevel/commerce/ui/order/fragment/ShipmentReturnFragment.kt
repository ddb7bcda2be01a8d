/*
 * Runs the return request screen for a shipped order. It loads the order, lets the user pick a
 * main reason and then a sub reason, collects image and video evidence, and submits the request
 * before moving to a success screen. Each network step is a LiveData on OrderViewModel2 observed
 * here, and visit splits each Resource into loading, success and error branches. An upload is a
 * chain of steps: a picked or recorded file is held in selectedFile, a pre-signed call gives a key
 * and URL, the file is uploaded, its status is checked, and only then is it added to one of three
 * media lists. Each list starts with a placeholder at index 0, so every count and loop over the
 * lists skips it.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.FragmentShipmentReturnBinding
import com.obvevel.commerce.ui.order.adapter.AttachmentPreviewAdapter
import com.obvevel.commerce.ui.order.data.CleanUpRequest
import com.obvevel.commerce.ui.order.data.MediaData
import com.obvevel.commerce.ui.order.data.MediaMeta
import com.obvevel.commerce.ui.order.data.RvpRequestDto
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.returnpolicy.ReturnPolicyActivity
import com.obvevel.commerce.ui.termsandconditions.TermsActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.nio.file.Files
import java.util.ArrayList
import java.util.Locale

/** The success value handed to a visit: the body of the API response. */
private class VisitedResponse<B : Any>(val body: B)

/**
 * Routes a resource to one of three branches: a loading resource to onLoading, an error resource or
 * an unsuccessful response to onError with its message, and a successful response with a body to
 * onSuccess. A value is handed on once, like Resource.handle.
 */
private inline fun <B : Any> Resource<ApiResponse<B>>.visit(
    onLoading: () -> Unit,
    onSuccess: (VisitedResponse<B>) -> Unit,
    onError: (String?) -> Unit,
) {
    /**
     * Loading and Error are matched first, and any other Resource is read through
     * getContentIfNotHandled.
     */
    when (this) {
        is Resource.Loading -> onLoading()
        is Resource.Error -> onError(userMessage)
        else -> {
            // A null from getContentIfNotHandled ends the call at once, so none of the three
            // callbacks runs.
            val response = getContentIfNotHandled() ?: return
            val body = response.data
            // Success needs both the isSuccess flag and a non-null body. A successful response
            // whose data is null still goes to onError with the response's error message, which
            // may itself be null.
            if (response.isSuccess && body != null) onSuccess(VisitedResponse(body))
            else onError(response.errorMessage?.toString())
        }
    }
}

/**
 * The fragment is its own click listener. initView passes this to every button, and onClick tells
 * the buttons apart by comparing the clicked view with the binding's views.
 */
@AndroidEntryPoint
class ShipmentReturnFragment :
    BasePageTrackingFragment(), View.OnClickListener {

    override val pageName: String = "ShipmentReturnFragment"

    /**
     * Set in onViewCreated from the root view. Back navigation and the success navigation both use
     * it, so neither can run before onViewCreated.
     */
    lateinit var navController: NavController

    /**
     * Must be initialised before onViewCreated, because initView uses it straight away and an
     * unset lateinit throws.
     */
    lateinit var viewModel: OrderViewModel2

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _shipmentReturnFragmentBinding: FragmentShipmentReturnBinding? = null

    val currentLang: String = Locale.getDefault().language

    // Binding for accessing views
    internal val binding get() = _shipmentReturnFragmentBinding!!

    /**
     * One adapter per evidence section. Each wraps its list and sends taps to onClickFile with the
     * section's mime type and picker type.
     */
    var unBoxingAdapter: AttachmentPreviewAdapter? = null
    var imagesAdapter: AttachmentPreviewAdapter? = null
    var rePackingAdapter: AttachmentPreviewAdapter? = null
    /**
     * Mime type of the section last acted on. addFrameClick and onClickFile set it.
     * checkFileStateObserver and deleteFileObserver read it to choose a list, and the gallery
     * picker uses it as its filter.
     */
    var mimeType: String = MIMETYPE_IMAGE
    /**
     * Adapter position of the last tapped item. deleteFileObserver removes this index once the
     * server confirms the delete.
     */
    var deletedPosition: Int = 0
    /**
     * File waiting to be uploaded. It is set after a pick passes the size check and cleared after
     * its status check succeeds.
     */
    var selectedFile: File? = null
    /**
     * Key from the pre-signed response. It is used for the status check and stored as mediaKey on
     * the new list entry.
     */
    var selectedFileKey: String = ""
    /**
     * Most recent reason list received, holding main or sub reasons depending on the last request.
     * The reason click listener searches it by English or translated text.
     */
    var returnReasonList: List<ReturnProductReasonList>? = null
    /**
     * Display text of the chosen main reason. While it is null, the next confirmed choice counts
     * as a main reason; once set, the next choice counts as a sub reason.
     */
    private var returnMainReason: String? = null
    /**
     * English reason text, kept so the request does not depend on the display language.
     */
    private var engMainReason: String? = null
    private var mainReasonId: String? = null
    private var engSubReason: String? = null
    private var returnSubReason: String? = null
    /**
     * 1 when the view model reports a sub-reason sheet, 0 otherwise. It is passed to the reasons
     * sheet when that sheet is shown.
     */
    private var viewType: Int = 0
    lateinit var orderId: String
    /**
     * Taken from the loaded order and sent with every reason request made after the order loads.
     */
    var productsCategory: String? = null
    var refundConfigurableAmount: Double = 0.0
    /**
     * Each list holds a placeholder at index 0, added in initView, so a size of 1 means no
     * uploaded file. The size checks in isValidFields and updateImageVideoListView rely on this.
     */
    val unBoxingVideoList = ArrayList<MediaData>()
    val rePackingVideoList = ArrayList<MediaData>()
    val imagesList = ArrayList<MediaData>()
    /**
     * Maximum number of uploaded files. It is replaced by the chosen sub reason's filesAllowed, or
     * 100 if that value is absent.
     */
    private var filesAllowed: Int = 100

    /**
     * Set from the chosen sub reason. isValidFields blocks submission while a mandatory section
     * holds only its placeholder.
     */
    private var isImageMandatory: Boolean = false
    private var isUnBoxVideoMandatory: Boolean = false
    private var isRePackVideoMandatory: Boolean = false

    /**
     * True when the current upload concerns the repacking section. Both video sections share
     * MIMETYPE_VIDEO, so this flag is what sends a result to rePackingVideoList instead of
     * unBoxingVideoList.
     */
    var isRepackingVideoClick: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, so the container only supplies layout parameters.
        _shipmentReturnFragmentBinding = FragmentShipmentReturnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected, because the fragment can
        // outlive its view.
        _shipmentReturnFragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        initView()
    }

    private fun initView() {
        showActionBar(false)
        // The order id comes from the "Order Id" argument. A missing argument gives an empty
        // string, which is still passed to orderDetail.
        orderId = arguments?.getString("Order Id").orEmpty()
        // The view model shares the base progress controller, so every setLoading call below
        // drives the same loader.
        viewModel.progressController = svBaseViewModel
        dataObservers()
        // Loading the order starts the reason chain: on success, the order observer asks for main
        // reasons for the order's category.
        viewModel.orderDetail(orderId)
        //Order note
        ViewUtils2.setHtmlText(binding.viewOrderDetails.textNote, getString(R.string.return_order_note))
        //Comment section
        binding.viewComment.textCommentLength.text = getString(R.string.comment_length, 0)
        // The counter updates on each change. For example, typing "box" shows a length of 3.
        ViewUtils2.addTextChangeListener(binding.viewComment.etComment) { s ->
            binding.viewComment.textCommentLength.text = getString(R.string.comment_length, s.length)
        }
        //Images and Videos List
        imagesList.add(MediaData("", File("")))
        unBoxingVideoList.add(MediaData("", File("")))
        rePackingVideoList.add(MediaData("", File("")))
        // Images use picker type 1 (CAMERA), and both video sections use type 2 (VIDEO). These
        // types reach ChooseFileBottomSheet through addFrameClick.
        imagesAdapter = AttachmentPreviewAdapter(imagesList, MIMETYPE_IMAGE) { position, isVideoData ->
            onClickFile(MIMETYPE_IMAGE, position, 1, imagesList, isVideoData)
        }
        unBoxingAdapter =
            AttachmentPreviewAdapter(unBoxingVideoList, MIMETYPE_VIDEO) { position, isVideoData ->
                onClickFile(MIMETYPE_VIDEO, position, 2, unBoxingVideoList, isVideoData)
            }
        // No mime type is passed here, unlike the other two adapters. Taps still report
        // MIMETYPE_VIDEO, and the adapter's isVideoData flag reaches addFrameClick on the add
        // path.
        rePackingAdapter =
            AttachmentPreviewAdapter(rePackingVideoList) { position, isVideoData ->
                onClickFile(MIMETYPE_VIDEO, position, 2, rePackingVideoList, isVideoData)
            }

        binding.viewUploadImages.rv.adapter = imagesAdapter
        binding.viewUploadUnBoxingVideos.rv.adapter = unBoxingAdapter
        binding.viewUploadRepacking.rv.adapter = rePackingAdapter
        binding.viewUploadImages.btnUpload.text = getString(R.string.upload_image)
        binding.viewUploadImages.btnUploadText.text = getString(R.string.add_photo)
        binding.viewUploadUnBoxingVideos.btnUploadText.text = getString(R.string.add_video)
        binding.viewUploadRepacking.btnUploadText.text = getString(R.string.add_video)
        // Puts the video icon on the left of each video caption; the zeros leave the other three
        // sides empty.
        binding.viewUploadUnBoxingVideos.btnUploadText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_upload_video,
            0,
            0,
            0
        )
        binding.viewUploadRepacking.btnUploadText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_upload_video,
            0,
            0,
            0
        )
        binding.viewUploadUnBoxingVideos.btnUpload.text = getString(R.string.upload_video)
        binding.viewUploadRepacking.btnUpload.text = getString(R.string.upload_repacking)

        // Every listener points at this fragment, and onClick tells the views apart by identity.
        binding.viewChangeReason.textSelectReason.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        binding.viewUploadImages.btnUploadButton.setOnClickListener(this)
        binding.viewUploadUnBoxingVideos.btnUploadButton.setOnClickListener(this)
        binding.viewUploadRepacking.btnUploadButton.setOnClickListener(this)

        binding.buttonRequestReturn.setOnClickListener(this)
        binding.checkBoxTrueInfo.setOnClickListener(this)

        binding.viewUploadImages.iconGuidelines.setOnClickListener(this)
        binding.viewUploadUnBoxingVideos.iconGuidelines.setOnClickListener(this)
        binding.viewUploadRepacking.iconGuidelines.setOnClickListener(this)

        binding.viewUploadImages.btnUpload.setOnClickListener(this)
        binding.viewUploadUnBoxingVideos.btnUpload.setOnClickListener(this)
        binding.viewUploadRepacking.btnUpload.setOnClickListener(this)

        checkBoxTextClick()
    }

    /**
     * Each LiveData is bound to viewLifecycleOwner, so these observers stop receiving once the
     * view is destroyed.
     */
    private fun dataObservers() {
        viewModel.orderDetailResultView.observe(viewLifecycleOwner, orderLiveDataObserver)
        viewModel.bottomSheetVisibleView.observe(viewLifecycleOwner, isMainReasonObserver)
        viewModel.returnReasonResultView.observe(viewLifecycleOwner, returnProductReasonBottomSheetReasonList)
        viewModel.bulkImageDetailResultView.observe(viewLifecycleOwner, preSignedStateObserver)
        viewModel.uploadFileResultView.observe(viewLifecycleOwner, uploadFileStateObserver)
        // deleteFileResultView feeds the submit observer, while deleteReturnFileResultView feeds
        // the file delete observer.
        viewModel.deleteFileResultView.observe(viewLifecycleOwner, submitReturnObserver)
        viewModel.deleteReturnFileResultView.observe(viewLifecycleOwner, deleteFileObserver)
        viewModel.fileStatusResultView.observe(viewLifecycleOwner, checkFileStateObserver)
    }

    override fun onClick(view: View?) {
        when (view) {
            // Clearing both reasons restarts the two-step pick, and the request is sent with a
            // null category and parent.
            binding.viewChangeReason.textSelectReason -> {
                returnMainReason = null
                returnSubReason = null
                viewModel.showReturnProductBottomSheetReasonList(null, null)
            }

            binding.backButton -> {
                navController.popBackStack()
            }

            // Six views share one action: the three upload captions and the three guideline icons
            // all open the guidelines sheet.
            binding.viewUploadImages.btnUpload,binding.viewUploadUnBoxingVideos.btnUpload,binding.viewUploadRepacking.btnUpload,
            binding.viewUploadImages.iconGuidelines,binding.viewUploadUnBoxingVideos.iconGuidelines,binding.viewUploadRepacking.iconGuidelines -> {
                showImageVideoGuidelinesBottomSheetFragment()
            }

            binding.buttonRequestReturn -> {
                isValidFields()
            }
            binding.checkBoxTrueInfo -> {
                // The submit button is enabled only while the consent box is checked.
                binding.buttonRequestReturn.isEnabled = binding.checkBoxTrueInfo.isChecked
            }

            binding.viewUploadImages.btnUploadButton -> {
                // Only the repacking button passes true, so its upload lands in
                // rePackingVideoList.
                addFrameClick(MIMETYPE_IMAGE,CAMERA)
            }

            binding.viewUploadUnBoxingVideos.btnUploadButton -> {
                addFrameClick(MIMETYPE_VIDEO,VIDEO)
            }
            binding.viewUploadRepacking.btnUploadButton -> {
                addFrameClick(MIMETYPE_VIDEO,VIDEO,true)
            }
        }
    }

    /**
     * A false flag means a sub-reason sheet and sets viewType to 1, true sets it to 0, and null
     * leaves it unchanged.
     */
    private val isMainReasonObserver = Observer<Boolean?> { isMainReason ->
        isMainReason?.let { mainReason ->
            viewType = if (!mainReason) 1 else 0
        }
    }
    /**
     * Registered as a property so registration happens before the fragment starts. Camera results
     * also come back through this launcher.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onGalleryResult(result)
    }

    /** Handles the result of a gallery launcher.
     * @param result The ActivityResult containing the result code and data.*/
    private fun onGalleryResult(result: ActivityResult) {
        // A cancelled or failed pick is dropped without a message.
        if (result.resultCode != Activity.RESULT_OK) return

        var file: File? = null

        // A path in the crop activity's extra gives the file first. A content Uri in the data, if
        // present, replaces it below.
        result.data?.let {
            file = it.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { path ->
                File(path)
            }
        }

        result.data?.data?.let { uri ->
            try {
                // Size in megabytes as reported by FileUtils, with null read as 0. A reported 171
                // is over the 170 limit, so the error is shown and nothing is copied.
                val sizeMb = FileUtils.getUriSizeInMb(uri, binding.root.context) ?: 0L
                if (sizeMb > 170) {
                    showFileSizeError()
                } else {
                    FileUtils.copyUriToTempFile(requireContext(), uri)?.let {
                        file = it
                    }
                }
            }catch(e: Exception) {
                showFileSizeError()
            }
        }

        file?.let {
            // The file is checked again using fractional megabytes. For example, 178,257,920 bytes
            // is exactly 170.0 and passes, while one more byte fails.
            val fileSizeMb = it.length() / (1024.0 * 1024.0)
            if (fileSizeMb > 170) {
                showFileSizeError()
            } else {
                selectedFile = it
                // Starts the upload chain. The file itself is only read later, in
                // preSignedStateObserver.
                getPreSignedApi()
            }
        }
    }

    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onVideoResult(result)
    }

    // Handles the result of the video capture launcher
    private fun onVideoResult(result: ActivityResult) {
        // Follows the same Uri and size steps as onGalleryResult, but has no crop extra and shows
        // a generic error when no file comes out.
        if (result.resultCode == Activity.RESULT_OK) {

            val videoUri: Uri? = result.data?.data
            var file: File? = null

            result.data?.data?.let { uri ->
                try {
                    val sizeMb = FileUtils.getUriSizeInMb(uri, binding.root.context) ?: 0L
                    if (sizeMb > 170) {
                        showFileSizeError()
                    } else {
                        FileUtils.copyUriToTempFile(requireContext(), uri)?.let {
                            file = it
                        }
                    }
                }catch(e: Exception) {
                    showFileSizeError()
                }
            }

            file?.let {
                val fileSizeMb = it.length() / (1024.0 * 1024.0)
                if (fileSizeMb > 170) {
                    showFileSizeError()
                } else {
                    selectedFile = it
                    getPreSignedApi()
                }
            } ?: run {
                SnackbarHelper.SnackbarBuilderHolder.make(
                    binding.backButton,
                    getString(R.string.something_went_wrong),
                    Snackbar.LENGTH_SHORT,
                )?.show()
            }

        }
    }


    /**
     * On Android 14 or later, the system photo picker is used with the mime type as its filter.
     * Older versions use an openable GET_CONTENT picker restricted by type.
     */
    private fun galleryIntent(mimeType:String) {
        if (CommerceUtils.instance.isAndroid14OrLater()) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(mimeType))
            }
            galleryLauncher.launch(intent)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mimeType
            }
            galleryLauncher.launch(intent)
        }
    }

    private fun cameraIntent(){
        // An implicit action with CAMERA as its tag. The result returns through galleryLauncher,
        // which reads the file path extra.
        val intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE").apply {
            putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", CAMERA)
        }
        galleryLauncher.launch(intent)
    }

    private fun recordIntent() {
        // The recording comes back as a content Uri, which onVideoResult copies to a temporary
        // file.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        videoLauncher.launch(intent)
    }

    private fun showFileSizeError() {
        // Shows 170 as the limit, matching the literal checks in both result handlers; all of them
        // must change together.
        SnackbarHelper.SnackbarBuilderHolder.make(
            binding.root,
            getString(R.string.file_size_error, 170),
            Snackbar.LENGTH_SHORT,
        )?.show()
    }

    private fun showSelectFileBottomSheet(type:Int) {
        // Without every permission, no sheet is shown and permissions are requested instead. The
        // user then has to tap again.
        if (allPermissionsGranted()) {
            val dialogFragment = ChooseFileBottomSheet().apply {
                setParams(type)
                setButtonClickListener(chooseFileClickListener)
            }
            // No sheet is shown while the fragment has no activity.
            dialogFragment.show(activity?.supportFragmentManager ?: return,"")
        } else {
            requestPermissions()
        }
    }

    private val chooseFileClickListener = object : ChooseFileBottomSheet.TypeSelectListener{
        override fun onTypeSelected(type: Int) {
            // CAMERA captures through the crop activity and VIDEO records. Any other type, such as
            // GALLERY, opens the picker filtered by the current mimeType.
            when(type){
                CAMERA -> {
                    cameraIntent()
                }

                VIDEO -> {
                    recordIntent()
                }
                else -> {
                    galleryIntent(mimeType)
                }
            }
        }
    }


    /**
     * The loader is turned off on every emission, including loading ones. On success, the order
     * goes to ReturnOrderDetailsHandler, and its category is used for the main-reason request.
     */
    private val orderLiveDataObserver = Observer<Resource<ApiResponse<Order>>?> { resource ->
        viewModel.progressController.setLoading(false)
        resource?.visit(
            onLoading = {
            },
            onSuccess = {
                val data = it.body
                resource.data?.let { response -> ReturnOrderDetailsHandler(this)(resource, response) }
                productsCategory = data.orderData?.productsCategory
                viewModel.showReturnProductBottomSheetReasonList(productsCategory, null)
            },
            onError = {
            }
        )
    }

    /**
     * The shown texts come from translatedReason when Arabic is selected and from reason
     * otherwise. The full objects stay in returnReasonList so later matching can use either text.
     */
    private val returnProductReasonBottomSheetReasonList: Observer<Resource<ApiResponse<List<ReturnProductReasonList>>>> =
        Observer {
            viewModel.progressController.setLoading(false)
            it.visit(
                onLoading = {

                },
                onSuccess = {
                    returnReasonList = it.body as List<ReturnProductReasonList>
                    val updatedList : ArrayList<String> = if (CommerceUtils.instance.isArabicSelected()){
                         it.body.map { returnProductReasonList1 -> returnProductReasonList1?.translatedReason } as ArrayList<String>
                    } else {
                        it.body.map { returnProductReasonList1 -> returnProductReasonList1?.reason } as ArrayList<String>
                    }
                    showCancelReasonDialogFragment(updatedList)
                },
                onError = {

                }
            )
        }

    /**
     * This is the only observer that turns the loader on. On success it stores the key and uploads
     * selectedFile to the returned URL. A null selectedFile stops the chain here.
     */
    private val preSignedStateObserver =
        Observer<Resource<ApiResponse<BulkImageData>>> {
            it.visit(
                onLoading = {
                    viewModel.progressController.setLoading(true)
                },
                onSuccess = {
                    viewModel.progressController.setLoading(false)
                    it.body?.let {bulkImageData->
                        selectedFileKey = bulkImageData.key.orEmpty()
                        selectedFile?.let { file ->
                            viewModel.uploadFile(bulkImageData.url.orEmpty(), file)
                        }
                    }
                },
                onError = {
                    viewModel.progressController.setLoading(false)
                }
            )
        }

    /**
     * A successful upload triggers a status check. The key is read from selectedFileKey, which
     * holds the value stored by the pre-signed step.
     */
    private val uploadFileStateObserver = Observer<Resource<ApiResponse<Any>>> {
        viewModel.progressController.setLoading(false)
        it.visit(
            onLoading = {

            },
            onSuccess = {
               viewModel.checkFileStatus(selectedFileKey)
            },
            onError = {
            }
        )
    }

    /**
     * The repacking flag is checked first; otherwise mimeType chooses images or unboxing videos.
     * For example, after addFrameClick(MIMETYPE_VIDEO, VIDEO, true), the file lands in
     * rePackingVideoList. The Boolean body is not read: any successful response adds the entry.
     */
    private val checkFileStateObserver = Observer<Resource<ApiResponse<Boolean>>> {
        viewModel.progressController.setLoading(false)
        it.visit(
            onLoading = {

            },
            onSuccess = {
                if(isRepackingVideoClick) {
                    rePackingVideoList.add(MediaData(selectedFileKey, selectedFile ?: File(""), null, null, isRepackingVideoClick))
                    rePackingAdapter?.items = rePackingVideoList
                    rePackingAdapter?.notifyDataSetChanged()
                } else {
                    when(mimeType) {
                        MIMETYPE_IMAGE -> {
                            imagesList.add(MediaData(selectedFileKey, selectedFile ?: File(""), "image", null, false))
                            imagesAdapter?.items = imagesList
                            imagesAdapter?.notifyDataSetChanged()
                        }
                        MIMETYPE_VIDEO -> {
                            unBoxingVideoList.add(MediaData(selectedFileKey, selectedFile ?: File(""), "video", null, false))
                            unBoxingAdapter?.items = unBoxingVideoList
                            unBoxingAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                selectedFile = null
                updateImageVideoListView()
            },
            onError = {
            }
        )
    }

    /**
     * Removes the entry at deletedPosition from the list chosen by mimeType and
     * isRepackingVideoClick. Any other mime type changes no list.
     */
    private val deleteFileObserver = Observer<Resource<ApiResponse<Any>>> {
        viewModel.progressController.setLoading(false)
        it.visit(
            onLoading = {

            },
            onSuccess = {
                 when(mimeType){
                     MIMETYPE_IMAGE -> {
                         imagesList.removeAt(deletedPosition)
                         imagesAdapter?.items = imagesList
                         imagesAdapter?.notifyItemRemoved(deletedPosition)
                     }
                     MIMETYPE_VIDEO -> {
                         if(isRepackingVideoClick) {
                             rePackingVideoList.removeAt(deletedPosition)
                             rePackingAdapter?.items = rePackingVideoList
                             rePackingAdapter?.notifyItemRemoved(deletedPosition)
                         } else {
                             unBoxingVideoList.removeAt(deletedPosition)
                             unBoxingAdapter?.items = unBoxingVideoList
                             unBoxingAdapter?.notifyItemRemoved(deletedPosition)
                         }
                     }
                     else -> {}
                 }
                updateImageVideoListView()
            },
            onError = {

            }
        )
    }

    /**
     * Observes deleteFileResultView, as wired in dataObservers. On success it goes to the success
     * screen with the order id, the requested text and a back flag.
     */
    private val submitReturnObserver = Observer<Resource<ApiResponse<Any>>> {
        viewModel.progressController.setLoading(false)
        it.visit(
            onLoading = {

            },
            onSuccess = {
                val bundle  = Bundle().apply {
                    putString("Order Id", orderId)
                    putString("RETURN_FRAGMENT", getString(R.string.text_return_requested))
                    putBoolean("IS_BACK_CLICKED", true)
                }
                navController.navigate(
                    R.id.action_shipmentReturnFragment_to_returnSuccessFragment,
                    bundle
                )
            },
            onError = {

            }
        )
    }

    /**
     * When a list is given, the sheet gets a fixed title, the list and the current viewType. With
     * a null list, only the click listener is set.
     */
    fun showCancelReasonDialogFragment(list: ArrayList<String>? = null) {
        val dialogFragment = CancelReasonsBottomSheetFragment().apply {
            list?.let { setParamsForReturnProduct(true,"Request Return", it, viewType) }
            setButtonClickListener(cancellingItemClickListener)
        }
        dialogFragment.show(activity?.supportFragmentManager ?: return,"")
    }

    // Callback for handling clicks in the CancelReasonsBottomSheetFragment
    private val cancellingItemClickListener : CancelReasonsBottomSheetFragment.ButtonClickListener = object : CancelReasonsBottomSheetFragment.ButtonClickListener {
        // The first confirmed choice is stored as the main reason, and its id requests the sub
        // reasons. With a main reason already set, the choice is taken as the sub reason and shows
        // the evidence, comment and refund sections.
        override fun onReasonsConfirmed(reasonsList: ArrayList<String>, comment: String) {
            // An empty selection changes nothing.
            if(reasonsList.isNotEmpty()) {
                if (returnMainReason == null) {
                    returnMainReason = reasonsList[0]
                    returnReasonList?.let {
                        for (data in it) {
                            if (data.reason == returnMainReason || data.translatedReason == returnMainReason) {
                                engMainReason = data.reason
                                mainReasonId = data.id
                                viewModel.showReturnProductBottomSheetReasonList(
                                    productsCategory,
                                    data.id
                                )
                                // Stops at the first match, so duplicate texts resolve to the
                                // earliest entry.
                                break
                            }
                        }
                    }
                } else {
                    returnSubReason = reasonsList[0]
                    returnReasonList?.let {list ->
                        var reason: ReturnProductReasonList? = null
                        for (data in (list) ){
                            // engSubReason takes each item's reason in turn, so after the break it
                            // holds the matched item's English text.
                            engSubReason = data.reason
                            if(data.reason == returnSubReason || data.translatedReason == returnSubReason){
                                reason = data
                                break
                            }
                        }
                        // If no entry matches the sub reason, every section stays hidden.
                        reason?.let {
                            binding.viewChangeReason.textReasonText.visibility = View.VISIBLE
                            binding.viewChangeReason.textReasonText.text = returnSubReason
                            binding.viewChangeReason.textSelectReason.text = returnMainReason
                            binding.checkBoxGroup.visibility = View.VISIBLE
                            binding.viewComment.root.visibility = View.VISIBLE
                            binding.viewUploadImages.root.visibility = View.VISIBLE
                            binding.viewUploadUnBoxingVideos.root.visibility = View.VISIBLE
                            binding.viewUploadRepacking.root.visibility = View.VISIBLE
                            binding.headerEvidence.visibility = View.VISIBLE
                            binding.headerRefund.visibility = View.VISIBLE
                            binding.viewRefund.root.visibility = View.VISIBLE

                            //check images mandatory or not
                            isImageMandatory = returnReasonList?.find { it.reason == returnSubReason || it.translatedReason == returnSubReason }?.photos ?: false
                            //check unboxVideo mandatory or not
                            isUnBoxVideoMandatory = returnReasonList?.find { it.reason == returnSubReason || it.translatedReason == returnSubReason }?.videos ?: false
                            //check rePackVideo mandatory or not
                            isRePackVideoMandatory = returnReasonList?.find { it.reason == returnSubReason || it.translatedReason == returnSubReason }?.repackingVideo ?: false
                            //set max file allowed
                            filesAllowed = returnReasonList?.find { it.reason == returnSubReason || it.translatedReason == returnSubReason }?.filesAllowed ?: 100

                            // The mandatory labels follow the flags. For example, a sub reason
                            // with photos true and videos false shows the label only for images.
                            if(isImageMandatory) {
                                binding.viewUploadImages.textMandatory.visibility = View.VISIBLE
                            }else {
                                ViewUtils2.hide(binding.viewUploadImages.textMandatory)
                            }

                            if(isUnBoxVideoMandatory) {
                                binding.viewUploadUnBoxingVideos.textMandatory.visibility = View.VISIBLE
                            }else {
                                ViewUtils2.hide(binding.viewUploadUnBoxingVideos.textMandatory)
                            }

                            if(isRePackVideoMandatory) {
                                binding.viewUploadRepacking.textMandatory.visibility = View.VISIBLE
                            }else {
                                ViewUtils2.hide(binding.viewUploadRepacking.textMandatory)
                            }
                        }
                    }
                }
            }
        }
        // Clears only the main reason and asks again with a null category and parent, the same
        // request as tapping the reason field.
        override fun onBackButtonClicked() {
            returnMainReason = null
            viewModel.showReturnProductBottomSheetReasonList(null, null)
        }
    }


    /**
     * The answer arrives in preSignedStateObserver, which uploads selectedFile.
     */
    private fun getPreSignedApi(){
        viewModel.getPreSignedApi()
    }

    /**
     * Position 0 is the placeholder and starts an add. Any other position asks the server to
     * delete that entry by its key, and the local entry is removed only when deleteFileObserver
     * sees success. mimeType and deletedPosition are set first because that observer reads them.
     */
    private fun onClickFile(type: String, position: Int, identifyType: Int, list: ArrayList<MediaData>, isVideoData : Boolean){
        mimeType = type
        deletedPosition = position
        if (position == 0) {
            // Add button clicked
            addFrameClick(type,identifyType,isVideoData)
        } else {
            // Delete button clicked for the item at the specified position in the list
            val deleteList = ArrayList<String>()
            // A null key is sent as an empty string.
            deleteList.add(list[position].mediaKey ?: "")
            viewModel.deleteReturnFile(CleanUpRequest(deleteList))
        }
    }

    private fun showImageVideoGuidelinesBottomSheetFragment(){
        val fragment: DialogFragment = ImageVideoGuidelinesBottomSheetFragment()
        fragment.show(activity?.supportFragmentManager ?: return,"")
    }

    private fun isValidFields() {
        // Checks run in order and stop at the first failure: images, unboxing videos, repacking
        // videos, then file count. A size of 1 means only the placeholder is present.
        if(isImageMandatory && imagesList.size <= 1) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                binding.root,
                getString(R.string.please_upload_at_least_one_image),
                Snackbar.LENGTH_SHORT,
            )?.show()
        } else if (isUnBoxVideoMandatory && unBoxingVideoList.size <= 1) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                binding.root,
                getString(R.string.please_upload_at_least_one_unBox_video),
                Snackbar.LENGTH_SHORT,
            )?.show()
        }else if(isRePackVideoMandatory && rePackingVideoList.size <= 1) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                binding.root,
                getString(R.string.please_upload_at_least_one_rePack_video),
                Snackbar.LENGTH_SHORT,
            )?.show()
        } else if(isFilesNumberValid()) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                binding.viewOrderDetails.root,
                getString(R.string.maximum_allowed,filesAllowed),
                Snackbar.LENGTH_SHORT,
            )?.show()
        } else {
            viewModel.submitReturnData(returnRequestData())
        }
    }

    /**
     * Index 0 of each list is skipped, so only uploaded files become MediaMeta entries, in the
     * order images, unboxing videos, repacking videos.
     */
    private fun returnRequestData() : RvpRequestDto {
        val mediaMetaList = mutableListOf<MediaMeta>()
        var count = 0

        for (item in imagesList) {
            if (count > 0) {
                mediaMetaList.add(addRequestData(item))
            }
            count++
        }

        count = 0
        for(item in unBoxingVideoList) {
            if (count > 0) {
                mediaMetaList.add(addRequestData(item))
            }
            count++
        }

        count = 0
        for(item in rePackingVideoList) {
            if (count > 0) {
                mediaMetaList.add(addRequestData(item))
            }
            count++
        }

        val returnComment = binding.viewComment.etComment.text.toString()
        // The main and sub reasons are sent in English whatever the display language. The reason
        // id is the one kept when the main reason was picked.
        return RvpRequestDto(mediaMetaList,orderId,true,engMainReason.orEmpty(),returnComment,engSubReason.orEmpty(),"", mainReasonId.orEmpty(),filesAllowed)
    }

    private fun addRequestData(item : MediaData) : MediaMeta {
        // The content type is probed from the file path and can be null when the type is unknown.
        // The timestamp is the current UTC time, formatted by DateUtils2 with the given patterns
        // and zone arguments.
        return MediaMeta(Files.probeContentType(item.file?.toPath()), item.file?.name ?: "", item.mediaKey ?: "", item.proofType, DateUtils2.formatDateTime(OrderUtils.getCurrentUtcTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 32))
    }

    /**
     * The +3 accounts for the three placeholders. With filesAllowed 5, a total of 8 entries (5
     * uploads) already blocks new adds, while isFilesNumberValid blocks submission only above 8.
     */
    private fun isFilesOverLoad() : Boolean {
        val totalFilesCount = imagesList.size + unBoxingVideoList.size + rePackingVideoList.size
        return totalFilesCount >= filesAllowed + 3
    }

    /**
     * A section shows its list once it holds an uploaded file, and shows its upload button while
     * only the placeholder is present.
     */
    fun updateImageVideoListView(){
        if(imagesList.size > 1 ){
            ViewUtils2.hide(binding.viewUploadImages.btnUploadButton)
            binding.viewUploadImages.rv.visibility = View.VISIBLE
        } else {
            binding.viewUploadImages.btnUploadButton.visibility = View.VISIBLE
            ViewUtils2.hide(binding.viewUploadImages.rv)

        }
        if(unBoxingVideoList.size > 1 ){
            ViewUtils2.hide(binding.viewUploadUnBoxingVideos.btnUploadButton)
            binding.viewUploadUnBoxingVideos.rv.visibility = View.VISIBLE
        } else {
            binding.viewUploadUnBoxingVideos.btnUploadButton.visibility = View.VISIBLE
            ViewUtils2.hide(binding.viewUploadUnBoxingVideos.rv)
        }
        if(rePackingVideoList.size > 1 ){
            ViewUtils2.hide(binding.viewUploadRepacking.btnUploadButton)
            binding.viewUploadRepacking.rv.visibility = View.VISIBLE
        } else {
            binding.viewUploadRepacking.btnUploadButton.visibility = View.VISIBLE
            ViewUtils2.hide(binding.viewUploadRepacking.rv)
        }
    }

    /**
     * The links are placed by searching the consent text for the two link strings. If either
     * string is not found, that part stays plain text.
     */
    private fun checkBoxTextClick() {
        val str = getString(R.string.text_consent)
        val spannableString = SpannableStringBuilder(str)

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the terms screen with the fixed terms-of-services parameter.
                val intent = Intent(activity, TermsActivity::class.java)
                intent.putExtra(
                    "WebViewParameter",
                    "terms-of-services"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(binding.textTandC.context, R.color.blue)
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the return policy screen with a fixed page address as its parameter.
                val intent = Intent(activity, ReturnPolicyActivity::class.java)
                intent.putExtra(
                    "WebViewParameter",
                    "https://www.store.example/return-shipment-policy"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(binding.textTandC.context, R.color.blue)
                ds.isUnderlineText = false
            }
        }

        val startIndex1 = str.indexOf(resources.getString(R.string.agree_terms_conditions))
        if (startIndex1 != -1) {
            spannableString.setSpan(
                clickableSpan1,
                startIndex1,
                (startIndex1 + resources.getString(R.string.agree_terms_conditions).length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val startIndex2 = str.indexOf(resources.getString(R.string.text_return_policies))
        if (startIndex2 != -1) {
            spannableString.setSpan(
                clickableSpan2,
                startIndex2,
                (startIndex2 + resources.getString(R.string.text_return_policies).length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textTandC.setText(spannableString)
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        binding.textTandC.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks the limit before any picker opens. Otherwise it records the mime type and repacking
     * flag before showing the sheet, because the later result observers read them.
     */
    private fun addFrameClick(mimeType: String, identifyType : Int, isVideoData : Boolean = false) {
        if (isFilesOverLoad()) {
            SnackbarHelper.SnackbarBuilderHolder.make(
                binding.viewOrderDetails.root,
                getString(R.string.maximum_allowed, filesAllowed),
                Snackbar.LENGTH_SHORT,
            )?.show()
        } else {
            this.mimeType = mimeType
            isRepackingVideoClick = isVideoData
            showSelectFileBottomSheet(identifyType)
        }
    }

    /**
     * Strictly greater: this is true only once the lists hold more than filesAllowed uploads plus
     * the three placeholders.
     */
    private fun isFilesNumberValid() : Boolean {
        val totalFilesCount = imagesList.size + unBoxingVideoList.size + rePackingVideoList.size
        return totalFilesCount > filesAllowed + 3
    }

    private fun requestPermissions() {
        // The request goes through the activity with request code 100, so the answer arrives at
        // the activity's permission callback.
        activity?.requestPermissions(PermissionConstants.REQUIRED_PERMISSIONS.toTypedArray(),100)
    }

    /**
     * True only when every permission in REQUIRED_PERMISSIONS is granted; an empty list gives
     * true.
     */
    private fun allPermissionsGranted() = PermissionConstants.REQUIRED_PERMISSIONS.all{
        ContextCompat.checkSelfPermission(binding.root.context, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        const val MIMETYPE_IMAGE = "image/*"
        const val MIMETYPE_VIDEO = "video/*"
        /**
         * Picker types passed to ChooseFileBottomSheet and compared in chooseFileClickListener.
         */
        const val CAMERA = 1
        const val GALLERY = 0
        const val VIDEO = 2

        // The ShipmentReturn* observers and result callbacks hand their values to the fragment here.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        /**
         * Each entry point hands a raw value to one private observer through deliver, which casts
         * it without a check. A value of the wrong type fails inside that observer.
         */
        @JvmStatic fun onCheckFileState(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.checkFileStateObserver, value)
        @JvmStatic fun onDeleteStateChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.deleteFileObserver, value)
        @JvmStatic fun onMainReasonChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.isMainReasonObserver, value)
        @JvmStatic fun onOrderChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.orderLiveDataObserver, value)
        @JvmStatic fun onPreSignedStateChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.preSignedStateObserver, value)
        @JvmStatic fun onReturnReasonsChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.returnProductReasonBottomSheetReasonList, value)
        @JvmStatic fun onSubmitReturnChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.submitReturnObserver, value)
        @JvmStatic fun onUploadStateChanged(fragment: ShipmentReturnFragment, value: Any?) = deliver(fragment.uploadFileStateObserver, value)
        /**
         * These two call the result handlers directly, without going through the launchers.
         */
        @JvmStatic fun handleGalleryResult(fragment: ShipmentReturnFragment, result: ActivityResult) = fragment.onGalleryResult(result)
        @JvmStatic fun handleActivityResult(fragment: ShipmentReturnFragment, result: ActivityResult) = fragment.onVideoResult(result)
    }
}
