/*
 * Keeps two media lists, images and videos, each bound to an adapter whose add and delete taps
 * drive the flow. A pick or recording is size-checked and copied to a temp file, then each
 * companion handler takes one answer and starts the next request: upload URL, upload, status
 * check, and finally insertion into the matching list. selectedFile, selectedFileKey and mimeType
 * carry the pending upload across that chain, and deletedPosition with deletedFromVideos carry the
 * pending delete until its answer. Submitting sends metadata for the newly added files only, with
 * the remark and order id.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentAddEvidenceBinding
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.filter.ui.fragments.LiveDataObserver
import com.obvevel.commerce.ui.help.faq.fragments.ObserverDispatcher
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedChangeObserver
import com.obvevel.commerce.ui.order.adapter.EvidenceAdapter
import com.obvevel.commerce.ui.order.adapter.ReasonListAdapter
import com.obvevel.commerce.ui.order.data.CleanUpRequest
import com.obvevel.commerce.ui.order.data.MediaData
import com.obvevel.commerce.ui.order.data.MediaMeta
import com.obvevel.commerce.ui.order.data.RvpRequestDto
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.OrderUtils
import java.io.File
import java.nio.file.Files

/**
 * Answers a return review that asked the buyer for more evidence: the reasons are listed, the
 * buyer adds photos and videos (each uploaded to a fresh pre-signed URL and confirmed before it is
 * listed, at most "FILES ALLOWED" in all) and submits them with a remark.
 */
class AddEvidenceFragment : Hilt_AddEvidenceFragment() {

    override val pageName: String = "AddEvidenceFragment"

    lateinit var viewModel: OrderViewModel2
    lateinit var navController: NavController

    private var _binding: FragmentAddEvidenceBinding? = null
    private val binding get() = _binding!!

    /**
     * Empty when the argument is missing; it is sent as is with the submission.
     */
    private var orderId: String = ""
    /**
     * Upper bound on new plus already uploaded media; 100 when the argument is absent.
     */
    private var filesAllowed = 100
    /**
     * Type of the latest pick; onCheckFileState reads it to choose the list the confirmed file
     * joins.
     */
    private var mimeType = ShipmentReturnFragment.MIMETYPE_IMAGE
    private var selectedFile: File? = null
    /**
     * Set when the upload URL arrives; used for the status check and as the listed file's media
     * key.
     */
    private var selectedFileKey: String = ""
    /**
     * Index into the list chosen by deletedFromVideos, held from the delete request until its
     * confirmed answer removes that row.
     */
    private var deletedPosition = 0
    private var deletedFromVideos = false
    /**
     * The first entry, with no key and no file, stands for the add tile; mediaCount subtracts it
     * and the delete tap ignores it.
     */
    private val imagesList = arrayListOf(MediaData(null, null, null, null, false))
    private val videosList = arrayListOf(MediaData(null, null, null, null, false))
    private var imagesAdapter: EvidenceAdapter? = null
    private var videosAdapter: EvidenceAdapter? = null

    @Suppress("UNCHECKED_CAST")
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.camera.camera2.interop.b(this, 15) as ActivityResultCallback<ActivityResult>
    )
    @Suppress("UNCHECKED_CAST")
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.b(this, 15) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddEvidenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        showActionBar(false)
        viewModel.progressController = svBaseViewModel
        val args = arguments
        orderId = args?.getString("orderId").orEmpty()
        filesAllowed = args?.getInt("FILES ALLOWED", 100) ?: 100
        val reasons = args?.getStringArrayList("reasonList") ?: arrayListOf()
        // Media already on the return is shown but is not sent again.
        args?.getParcelableArrayList<BulkImageData>("alreadyUploadedMediaList")?.forEach {
            // A content type starting with "video" puts the entry in the video list; any other
            // type, or none, puts it in the image list.
            val list = if (it.contentType?.startsWith("video") == true) videosList else imagesList
            // Marked not locally added and given no file, so submit leaves it out; fileUrl is used
            // when present, otherwise url.
            list.add(MediaData(it.key, null, it.proofType, it.fileUrl ?: it.url, false))
        }

        binding.reasonsList.layoutManager = LinearLayoutManager(requireContext())
        binding.reasonsList.adapter = ReasonListAdapter(reasons)
        binding.filesAllowedText.text = getString(R.string.files_allowed, filesAllowed)
        imagesAdapter = setUpList(binding.imagesList, imagesList, ShipmentReturnFragment.MIMETYPE_IMAGE)
        videosAdapter = setUpList(binding.videosList, videosList, ShipmentReturnFragment.MIMETYPE_VIDEO)
        binding.backButton.setOnClickListener { navController.popBackStack() }
        binding.submitButton.setOnClickListener { submit() }

        val owner = viewLifecycleOwner
        // Each result is observed with the view lifecycle, so answers arriving after onDestroyView
        // are not delivered to the cleared binding.
        viewModel.bulkImageDetailResultView.observe(owner, com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher(this, 6))
        viewModel.uploadFileResultView.observe(owner, IndexedChangeObserver(this, 12))
        viewModel.fileStatusResultView.observe(owner, ObserverDispatcher(this, 12))
        viewModel.deleteReturnFileResultView.observe(owner, LiveDataObserver(this, 13))
        viewModel.invoiceGenerateResultView.observe(owner, FragmentEventObserver(this, 17))
    }

    private fun setUpList(list: RecyclerView, items: ArrayList<MediaData>, type: String): EvidenceAdapter {
        val adapter = EvidenceAdapter(items, type)
        adapter.listener = object : EvidenceAdapter.EvidenceListener {
            override fun onAddClicked() = pickFile(type)

            override fun onAttachmentClicked(position: Int) {}

            override fun onDeleteClicked(position: Int) {
                // The add tile and any entry without a key have nothing to remove on the server,
                // so the tap does nothing.
                val key = items.getOrNull(position)?.mediaKey ?: return
                // These two fields tell handleDeleteFileState which row to remove once the server
                // confirms.
                deletedPosition = position
                deletedFromVideos = type == ShipmentReturnFragment.MIMETYPE_VIDEO
                viewModel.deleteReturnFile(CleanUpRequest(listOf(key)))
            }
        }
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        return adapter
    }

    /** The add tile of each list is not a file, so it does not count towards the limit. */
    private fun mediaCount() = imagesList.size + videosList.size - 2

    private fun pickFile(type: String) {
        // Example: with filesAllowed 3, one uploaded image and two new videos, the lists hold 2
        // and 3 entries, mediaCount is 3 and the pick is refused with the limit message.
        if (mediaCount() >= filesAllowed) {
            viewModel.progressController.postMessage(getString(R.string.files_allowed, filesAllowed))
            return
        }
        // Recorded before launching so the later confirmation files the media under this type.
        mimeType = type
        if (type == ShipmentReturnFragment.MIMETYPE_VIDEO) {
            // Videos come from a video-capture activity; images from any openable content of the
            // given type.
            videoLauncher.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        } else {
            galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type))
        }
    }

    /** Picked or recorded media over 170 MB is refused; otherwise a fresh upload URL is asked for. */
    private fun onMediaResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        // A size that cannot be read counts as 0 MB and passes; 170 MB passes, 171 is refused.
        val sizeMb = FileUtils.getUriSizeInMb(uri, requireContext()) ?: 0L
        if (sizeMb > 170) {
            viewModel.progressController.postMessage(getString(R.string.file_size_error, 170))
            return
        }
        // If the copy fails the function returns before assigning, so selectedFile keeps its
        // earlier value and no URL is requested.
        selectedFile = FileUtils.copyUriToTempFile(requireContext(), uri) ?: return
        viewModel.getPreSignedApi()
    }

    /** Nothing is sent without at least one new photo or video. */
    private fun submit() {
        // Already uploaded entries have no file and the add tiles are not locally added, so only
        // files confirmed in this session pass.
        val added = (imagesList + videosList).filter { it.isLocallyAdded && it.file != null }
        if (added.isEmpty()) {
            viewModel.progressController.postMessage(getString(R.string.add_evidence_required))
            return
        }
        val mediaMeta = added.map {
            // The type is probed from the temp file, falling back to the video or image constant
            // by proof type; the timestamp is the current UTC time reformatted into a pattern
            // ending in a literal Z.
            MediaMeta(
                Files.probeContentType(it.file!!.toPath())
                    ?: if (it.proofType == "video") ShipmentReturnFragment.MIMETYPE_VIDEO else ShipmentReturnFragment.MIMETYPE_IMAGE,
                it.file!!.name, it.mediaKey.orEmpty(), it.proofType,
                DateUtils2.formatDateTime(OrderUtils.getCurrentUtcTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "IST", false, 32)
            )
        }
        // The remark is sent as typed, even when empty, together with the file limit.
        viewModel.submitInsufficientEvidence(
            RvpRequestDto(mediaMeta, orderId, null, null, binding.remarksInput.text.toString(), null, null, null, filesAllowed)
        )
    }

    companion object {
        @JvmStatic
        fun handleGalleryResult(fragment: AddEvidenceFragment, result: ActivityResult) = fragment.onMediaResult(result)

        @JvmStatic
        fun handleRecordVideoResult(fragment: AddEvidenceFragment, result: ActivityResult) = fragment.onMediaResult(result)

        @JvmStatic
        fun handlePreSignedState(fragment: AddEvidenceFragment, value: Resource<*>?) {
            // Loading is cleared before the answer is read, so a missing or failed answer still
            // ends the loading state.
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { _, data ->
                val upload = (data as ApiResponse<*>?)?.data as BulkImageData? ?: return@handle
                fragment.selectedFileKey = upload.key.orEmpty()
                // The key is stored even when there is no temp file to upload.
                fragment.selectedFile?.let { fragment.viewModel.uploadFile(upload.url.orEmpty(), it) }
            }
        }

        @JvmStatic
        fun handleUploadFileState(fragment: AddEvidenceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            // Only a successful upload goes on to the status check, which uses the key stored from
            // the URL answer.
            value?.handle { _, data ->
                if ((data as ApiResponse<*>?)?.isSuccess == true) fragment.viewModel.checkFileStatus(fragment.selectedFileKey)
            }
        }

        /** Only a file the store confirms is listed as evidence. */
        @JvmStatic
        fun onCheckFileState(fragment: AddEvidenceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { _, data ->
                if ((data as ApiResponse<*>?)?.data != true) return@handle
                // The new entry is marked locally added and holds the temp file, which is what
                // submit later sends.
                val video = fragment.mimeType == ShipmentReturnFragment.MIMETYPE_VIDEO
                val media = MediaData(fragment.selectedFileKey, fragment.selectedFile, if (video) "video" else "image", null, true)
                if (video) {
                    fragment.videosList.add(media)
                    fragment.videosAdapter?.notifyDataSetChanged()
                } else {
                    fragment.imagesList.add(media)
                    fragment.imagesAdapter?.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun handleDeleteFileState(fragment: AddEvidenceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { _, data ->
                if ((data as ApiResponse<*>?)?.isSuccess != true) return@handle
                // Only a confirmed delete removes a row, and the position is used as it was stored
                // when delete was tapped.
                if (fragment.deletedFromVideos) {
                    fragment.videosList.removeAt(fragment.deletedPosition)
                    fragment.videosAdapter?.notifyDataSetChanged()
                } else {
                    fragment.imagesList.removeAt(fragment.deletedPosition)
                    fragment.imagesAdapter?.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun handleInsufficientEvidenceState(fragment: AddEvidenceFragment, value: Resource<*>?) {
            fragment.viewModel.progressController.setLoading(false)
            value?.handle { _, data ->
                val response = data as ApiResponse<*>?
                if (response?.isSuccess == true) {
                    // The toast uses the application context because the fragment is popped right
                    // after.
                    Toast.makeText(SolvApplication.appContext, R.string.evidence_submitted, Toast.LENGTH_SHORT).show()
                    fragment.navController.popBackStack()
                } else {
                    // A failure posts the response's error text; a missing response posts an empty
                    // message.
                    fragment.viewModel.progressController.postMessage(response?.getErrorMessage(fragment.requireContext()).orEmpty())
                }
            }
        }
    }
}
