/*
 * Shows picked images as a large preview above a horizontal thumbnail strip, where the user can
 * crop the current image, clear all images, add more from the gallery or camera, or send the final
 * list on. Images arrive as URI strings in the "imageUris" argument and are held in the view
 * model. An observer on its imagesData list redraws the thumbnails and the preview after each
 * change. Three click flags tell that observer's empty-list branch whether to warn and leave.
 * onViewCreated must build the adapter before the observer starts, because the observer uses it.
 */
package com.obvevel.commerce.ui.imagepreview.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.ImagePickerBinding
import com.obvevel.commerce.ui.imagepreview.adapter.ImagePreviewAdapter
import com.obvevel.commerce.ui.imagepreview.model.ImagePreviewCropItem
import com.obvevel.commerce.ui.imagepreview.viewmodel.ImagePreviewViewModel
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ImageUploadBottomSheet
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.view.MyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagePreviewFragment : Hilt_ImagePreviewFragment(), ImageUploadBottomSheet.ImageUploadTypeListener {

    override val pageName: String = "ImagePreviewFragment"

    /**
     * Upper limit on the total number of images, read from the "MaxUploadCount" argument; it stays
     * 0 when that argument is absent, which rejects every gallery pick that adds an image.
     */
    private var MAX_ALLOWED_IMAGES = 0

    private var _binding: ImagePickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var navController: NavController? = null
    private lateinit var adapter: ImagePreviewAdapter
    lateinit var viewmodel: ImagePreviewViewModel
    /**
     * These flags are read by the observer when the list is empty. They stop the "no images" toast
     * and the automatic navigation after the user deliberately cleared, uploaded or opened the
     * camera.
     */
    private var isCrossButtonClicked = false
    private var isUploadButtonClicked = false
    private var isGalleryButtonClicked = false

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.firstIcon -> {
                navigateToCropFragmentWithCurrentImage()
            }

            binding.secondIcon -> {
                isCrossButtonClicked = true
                viewmodel.clearImages()
            }

            binding.thirdIcon -> {
                showUploadImageBottomSheet()
            }

            binding.addButton -> {
                isUploadButtonClicked = true
                // The flag is set before getUploadBundle clears the view model. If that empties
                // the observed list, the observer then skips its toast and does not navigate a
                // second time.
                navigateToSetVariantImageFragment(getUploadBundle())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each required child is looked up in turn, and missingId always names the lookup that
        // failed. The first null lookup ends the chain and leads to the exception below.
        val view = inflater.inflate(R.layout.fragment_image_preview, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.btnUpload
        val btnUpload = ViewBindings.findChildViewById<MyButton>(view, R.id.btnUpload)
        if (btnUpload != null) {
            missingId = R.id.ivCropIcon
            val ivCropIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCropIcon)
            if (ivCropIcon != null) {
                missingId = R.id.ivCrossBtn
                val ivCrossBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCrossBtn)
                if (ivCrossBtn != null) {
                    missingId = R.id.ivGalleryIcon
                    val ivGalleryIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivGalleryIcon)
                    if (ivGalleryIcon != null) {
                        missingId = R.id.ivPreview
                        val ivPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPreview)
                        if (ivPreview != null) {
                            missingId = R.id.rcvImages
                            val rcvImages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvImages)
                            if (rcvImages != null) {
                                missingId = R.id.view
                                // This child is only checked for presence; it is not passed into
                                // the binding.
                                if (ViewBindings.findChildViewById<View>(view, R.id.view) != null) {
                                    // The binding is built from the views in constructor order:
                                    // upload button, crop, cross, gallery, preview and list.
                                    _binding = ImagePickerBinding(
                                        view as ConstraintLayout, btnUpload, ivCropIcon, ivCrossBtn,
                                        ivGalleryIcon, ivPreview, rcvImages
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
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Any type string other than "gallery" or "camera" is ignored.
     */
    override fun onImageUploadTypeSelected(type: String) {
        if (type == "gallery")
            launchGalleryPicker()
        else if (type == "camera") {
            isGalleryButtonClicked = true
            launchCameraFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The limit is read on every view creation, so coming back to this fragment picks up the
        // current argument.
        MAX_ALLOWED_IMAGES = arguments?.getInt("MaxUploadCount") ?: 0
        // Initial images are taken from the arguments only when the view model holds none, so an
        // existing list is not overwritten.
        if (viewmodel.imagesData.value.isNullOrEmpty()) {
            extractAndDisplayInitialImages()
        }
        setupThumbnailRecyclerView()
        setupListeners()
        observers()
    }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val uriList = mutableListOf<Uri>()
                // Items in clipData are collected here, or the single data URI when there is no clip.
                data?.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uriList.add(uri)
                    }
                } ?: data?.data?.let { uriList.add(it) }
                // Existing items are reduced to their original URIs and rebuilt with the new
                // picks. Example: 3 existing images, 2 picked and a limit of 5 gives 5 ≤ 5, so all
                // five are kept. Picking 3 instead gives 6, so the list is left unchanged and a
                // toast shows the limit.
                val existing = viewmodel.imagesData.value?.map { it.originalUri }.orEmpty()
                if (existing.size + uriList.size <= MAX_ALLOWED_IMAGES) {
                    // The new list keeps only originalUri for each image, so any crop result held
                    // by an earlier item is not carried into the rebuilt item.
                    viewmodel.images.value = (existing + uriList).map { ImagePreviewCropItem(it) }
                } else {
                    val message = getString(R.string.image_select_limit, MAX_ALLOWED_IMAGES)
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    private fun displayImage(uri: Uri) {
        // Disk caching is turned off, so each load reads from the URI instead of a disk-cached
        // copy.
        Glide.with(this).load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.fourthIcon)
    }

    private fun extractAndDisplayInitialImages() {
        // If the array is missing, the view model is left untouched, and the observer handles
        // whatever list it already has.
        val uriStrings = arguments?.getStringArray("imageUris")
        uriStrings?.let {
            viewmodel.images.value = it.map { str -> ImagePreviewCropItem(Uri.parse(str)) }
        }
    }

    private fun showUploadImageBottomSheet() {
        ImageUploadBottomSheet(this, false).show(requireActivity().supportFragmentManager, "")
    }

    private fun getUploadBundle(): Bundle {
        val bundle = Bundle()
        val uriList = ArrayList<String>()
        viewmodel.imagesData.value?.forEach {
            // The cropped URI is used only when the item is marked as cropped; otherwise the
            // original URI is sent.
            val finalUri = if (it.isCropped) it.croppedUri else it.originalUri
            uriList.add(finalUri.toString())
        }
        bundle.putStringArray("imageList",
            uriList.toTypedArray())
        // The URIs are copied into the bundle before the clear, so the cleared view model does not
        // affect what is sent.
        viewmodel.clearImages()
        return bundle
    }

    private fun launchCameraFragment() {
        val bundle = Bundle()
        val uriList = ArrayList<String>()
        viewmodel.imagesData.value?.forEach {
            // Here croppedUri is used whenever it is non-null, regardless of isCropped.
            val finalUri = it.croppedUri ?: it.originalUri
            uriList.add(finalUri.toString())
        }
        // The limit and the current URIs are passed on so the camera screen receives the same cap
        // and list. The view model is cleared only after navigate has been called.
        bundle.putInt("MaxUploadCount", MAX_ALLOWED_IMAGES)
        bundle.putStringArray("imageUris", uriList.toTypedArray())
        navController?.navigate(
            R.id.actionImagePreviewFragmentToCustomCameraFragment,
            bundle
        )
        viewmodel.clearImages()
    }

    private fun launchGalleryPicker() {
        Intent(Intent.ACTION_GET_CONTENT)
        val galleryIntent = if (CommerceUtils.instance.isAndroid13OrLater()) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        } else {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                type = "image/*"
            }
        }
        galleryLauncher.launch(galleryIntent)
    }

    private fun navigateToCropFragmentWithCurrentImage() {
        val bundle = Bundle().apply {
            // The crop screen receives only the current image, passed as a string URI under
            // "imageUri".
            putString("imageUri", viewmodel.getCurrentUri().toString())
        }
        navController?.navigate(R.id.actionImagePreviewFragmentToCropImageFragment, bundle)
    }

    private fun observers() {
        viewmodel.imagesData.observe(viewLifecycleOwner) { imageList ->
            val hasData = imageList.isNotEmpty()
            // For a non-empty list, the adapter is given the list, the selection is moved to
            // currentIndex and that row is redrawn. The preview then shows the current URI.
            if (hasData) {
                adapter.submitList(imageList)
                adapter.selectedPosition = viewmodel.currentIndex
                adapter.notifyItemChanged(viewmodel.currentIndex)
                displayImage(viewmodel.getCurrentUri())
            } else {
                // An empty list with no flag set means nothing valid was selected, so the user is
                // told and sent back without a bundle.
                if (!isCrossButtonClicked && !isUploadButtonClicked && !isGalleryButtonClicked) {
                    context?.resources?.getString(R.string.no_images_selected)?.let {
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                    }
                    navigateToSetVariantImageFragment()
                }
                // After the cross button clears the list, the fragment goes back without a toast.
                if (isCrossButtonClicked) {
                    navigateToSetVariantImageFragment()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.firstIcon.setOnClickListener(onClickListener)
        binding.secondIcon.setOnClickListener(onClickListener)
        binding.thirdIcon.setOnClickListener(onClickListener)
        binding.addButton.setOnClickListener(onClickListener)
    }

    /**
     * Tapping a thumbnail redraws both the previously selected row and the newly selected row, so
     * the highlight moves between them.
     */
    private fun setupThumbnailRecyclerView() {
        adapter = ImagePreviewAdapter(
            onItemClick = { previewItem, position ->
                viewmodel.currentIndex = position
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                displayImage(viewmodel.getCurrentUri())
            },
            onDeleteClick = { previewItem ->
                viewmodel.images.value?.toMutableList()?.apply {
                    // The index is reset to 0 before the new list is written. Example: deleting
                    // one of 3 images while index 2 is selected would otherwise leave index 2
                    // pointing past the 2 remaining items.
                    remove(previewItem)
                    viewmodel.currentIndex = 0
                    viewmodel.images.value = this
                }
            }
        )
        binding.imageList.adapter = adapter
        binding.imageList.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * With no bundle, the destination receives no image list; only the upload button passes one.
     */
    private fun navigateToSetVariantImageFragment(bundle: Bundle? = null) {
        navController?.navigate(R.id.actionImagePreviewFragmentToSetVariantImagesFragment, bundle)
    }
}
