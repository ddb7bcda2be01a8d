/*
 * Manages product images for a catalog item: six fixed holders for the product itself, plus a list
 * of per-variant image drafts shown through ProductImageAdapter. A tap on a fixed holder or an
 * adapter slot records the target in position and imagePosition, then opens the upload dialog. The
 * slot number travels through the dialog and the crop activity as a request code and tag extra,
 * and comes back in handleImageResult, which starts the upload. uploadImageObserver writes the
 * returned id into that target and calls updateImagesListInViewModel, which copies every key into
 * the view model's catalog model and selected variants. It also recomputes whether submit is
 * enabled.
 */
package com.obvevel.commerce.ui.catalog.fragments.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.file.S3File
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CatalogImageBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.adapters.ProductImageAdapter
import com.obvevel.commerce.ui.catalog.model.ImageDraft
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.view.MyImageHolder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class CatalogImageFragment : AddCatalogBaseFragment() {
    /**
     * Slot number of the pending upload, set from holder taps, adapter slot taps and the returned
     * tag. It is read as one-based: fixed holders use 1 to 6, and adapter files are indexed with
     * imagePosition minus one.
     */
    var imagePosition = -1
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: CatalogImageBinding? = null
    lateinit var viewModel: CatalogueViewModel
    val adapter = ProductImageAdapter()
    /**
     * Index of the variant draft in the adapter that receives the next upload; -1 sends the upload
     * to the fixed holders instead.
     */
    var position = -1
    override val pageName: String
        get() = TAG
    /**
     * The six fixed holders in order image1 to image6, filled in initPostActivityCreated; index 0
     * is the primary image holder.
     */
    private val listOfProductImages = ArrayList<MyImageHolder>()
    /**
     * Rebuilt from zero on every updateImagesListInViewModel call and reported as images_count in
     * the submit analytics event.
     */
    private var imagesCount = 0


    /**
     * Shared by the show-variants button and the submit button. With no selected variants, either
     * click leaves edit mode and hands the task straight to updateTask.
     */
    val onClickListener = View.OnClickListener { view ->
        if (!viewModel.hasSelectedItems()) {
            viewModel.isEditMode = false
            viewModel.updateTask(this.svTask)
        } else {
            if (view == binding.showVariantImages) {
                val listData = getList()
                if (listData.isEmpty()) {
                    Toast.makeText(
                        SolvApplication.appContext,
                        R.string.no_variants_added,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showVariantImages(listData)
                }
            } else if (view == binding.submitButton){
                // A blank key on the primary holder blocks submit and shows a toast instead.
                if(OrderUtils.isBlankOrNull(binding.image1.imageFileKey)){
                    val string = getString(R.string.primary_image_is_mandatory)
                    Toast.makeText(
                        SolvApplication.appContext,
                        string,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else{
                    // The sync must run first because it recomputes imagesCount, which the
                    // analytics map reads on the next lines.
                    updateImagesListInViewModel()
                    val propsMap: java.util.HashMap<String, Any> = java.util.HashMap()
                    propsMap["variants_count"] = viewModel.selectedItems.size
                    propsMap["images_count"] = imagesCount
                    propsMap["Product_type"] = "UNIT"

                    val category = viewModel.actionType
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            category,
                            "product_images_filled",
                            propsMap,
                            "Button Click",
                            path = path
                        )
                    )

                    viewModel.isEditMode = true
                    svTask.status= "SUCCESS"
                    viewModel.updateTask(this.svTask)
                }
            }
        }
    }

    /**
     * Handles the result of both the camera and gallery launches. The slot number comes back in
     * the tag extra, with -1 if it is missing. A result without a file path is ignored.
     */
    private val galleryIntentListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK)
                return@registerForActivityResult

            val tag = result.data?.getIntExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", -1)
            result.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { path ->
                    handleImageResult(tag ?: -1, path)
            }
        }


    /**
     * Turns the dialog's choice into a launch of the crop activity, passing the dialog's
     * requestCode, the slot number, as the tag extra. Actions other than the two checked here
     * launch nothing.
     */
    private val uploadBottomSheetClickListener = object : UploadDialogFragment.ItemClickListener {
        override fun onItemSelected(requestCode: Int, action: String, id: String?) {
            if (action == "CAMERA") {
                val cameraIntent =
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                cameraIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                galleryIntentListener.launch(cameraIntent)
            }

            if (action == "GALLERY") {
                val galleryIntent =
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE")
                galleryIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                galleryIntent.putExtra("CATALOG_IMAGE_UPLOAD", true)
                galleryIntentListener.launch(galleryIntent)
            }
        }
    }

    private val myImageHolderClickListener = object: MyImageHolder.ImageHolderListener {
        // Collects the keys of all six holders, skipping only null ones, and opens the preview at
        // the clicked holder's key.
        override fun onPrimaryClick(holder: MyImageHolder) {
            var imageListId=ArrayList<String?>()
            listOfProductImages.forEach{
                if(it.imageFileKey != null){
                    imageListId.add(it.imageFileKey!!)
                }
            }
                val intent = Intent(context, PreviewActivity::class.java)
                intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(imageListId))
                intent.putExtra("CLICKED_IMAGE_ID", holder.imageFileKey)
                startActivity(intent)

        }

        // Deleting the primary image disables submit at once. The sync that follows also sets the
        // flag from the primary holder's key.
        override fun onDeleteClick(holder: MyImageHolder) {
            if(holder.id == binding.image1.id){
                binding.submitButton.isEnabled = false
            }
            updateImagesListInViewModel()
        }

        // Maps the tapped holder to slot 1 to 6; an unknown holder keeps the previous slot.
        // Resetting position to -1 makes the upload land on a fixed holder. For example, tapping
        // image3 gives slot 3, and the returned id is shown in image3.
        override fun onAddClick(holder: MyImageHolder) {
            imagePosition = when (holder.id) {
                binding.image1.id -> 1
                binding.image2.id -> 2
                binding.image3.id -> 3
                binding.image4.id -> 4
                binding.image5.id -> 5
                binding.image6.id -> 6
                else -> imagePosition
            }
            position = -1
            showUploadDialogFragment(imagePosition)
        }
    }

    /**
     * Shows the loading indicator and uploads the file as a multipart part named "file". The
     * launch runs in viewModelScope, so it belongs to the view model, not the view. The result
     * arrives through createProductState, which uploadImageObserver handles and where the
     * indicator is cleared.
     */
    private fun handleImageResult(tag: Int, path: String) {
        imagePosition = tag
        val catalogViewModel = viewModel
        val file = File(path)
        catalogViewModel.getLoadingIndicator().value = true
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/png".toMediaType())
        )
        catalogViewModel.viewModelScope.launch {
            catalogViewModel.uploadImage(filePart)
        }
    }

    /**
     * Returns the cached drafts when the view model already holds some, and that is the same list,
     * not a copy. Otherwise it builds one draft per selected variant and caches the result. The
     * first file is the variant's primary key, or the catalog primary if that is empty. Then come
     * the non-blank extras that differ from it, padded with empty files up to six. For example, a
     * primary of "a" with images "a", "b" and "" gives "a", "b" and four empty files. More than
     * six files are kept as they are.
     */
    private fun getList (): ArrayList<ImageDraft> {
        if (viewModel.catalogModels.isNotEmpty()) {
            return viewModel.catalogModels
        } else {
            val sizes = ArrayList<ImageDraft>()

            viewModel.selectedItems.forEach { variant ->
                val imageM = ImageDraft()
                imageM.id = variant.uuid
                // The label takes the text of an image-related review error; if both keys are
                // present, the one iterated last wins.
                if (variant.reviewErrors != null) {
                    variant.reviewErrors.forEach { (key, value) ->
                        if (key == "images" || key == "primaryImage") {
                            imageM.label = value.text
                        }
                    }
                }
                imageM.files.clear()
                val primaryOfSelected = if (variant.state.primaryImage.filekey.isNullOrEmpty())
                    viewModel.catalogModel.primaryImage.filekey
                else
                    variant.state.primaryImage.filekey

                S3File().apply {
                    this.filekey= primaryOfSelected
                    imageM.files.add(this)
                }
                // A null enabled flag counts as enabled. Visibility is only set when at least one
                // extra image is added.
                val isVariantEnabled = variant.isEnabled ?: true

                variant.state.images.forEachIndexed { _, imgs ->
                    if (OrderUtils.isNotBlank(imgs.filekey) && imgs.filekey!= primaryOfSelected) {
                        S3File().apply {
                            this.filekey= imgs.filekey
                            imageM.files.add(this)
                            imageM.visible= isVariantEnabled
                        }
                    }
                }
                val fileSize = imageM.files.size
                if (fileSize < 6) {
                    val i = 6 - fileSize
                    for (`in` in 0 until i) {
                        imageM.files.add(S3File())
                    }
                }
                imageM.caption= variant.colorName
                sizes.add(imageM)
            }
            viewModel.catalogModels.clear()
            viewModel.catalogModels.addAll(sizes)
            return sizes
        }
    }

    /**
     * Returns true at the first selected variant with a non-blank primary or extra key, and false
     * for an empty selection.
     */
    private fun areVariantImagesPresent(): Boolean {
        viewModel.selectedItems.forEach{ variant->
            if(OrderUtils.isNotBlank(variant.state.primaryImage.filekey)) return true
            if(variant.state.images.isNotEmpty()) {
                variant.state.images.forEach { image ->
                    if (OrderUtils.isNotBlank(image.filekey)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Handles a tap on an adapter slot: the group index chooses the draft and the item index
     * chooses the file slot for the next upload.
     */
    private val imageClickObserver = Observer<Resource<ProductImageAdapter.ImageSlot>> {
        it.handle { _, image ->
            position = image.groupIndex
            imagePosition = image.itemIndex
            showUploadDialogFragment(imagePosition)
        }
    }

    companion object {
        private const val TAG = "CatalogImageFragment"
        val NAME: String = CatalogImageFragment::class.java.name
    }

    /**
     * Runs at construction, so the task's tag is set before any lifecycle callback uses svTask.
     */
    init {
        svTask.tag = NAME
    }

    val binding: CatalogImageBinding
        get() = _binding!!

    /**
     * The requestCode holds the slot number and returns through the crop activity as the tag extra
     * read in galleryIntentListener.
     */
    fun showUploadDialogFragment(requestCode: Int) {
        val dialog= UploadDialogFragment()
        dialog.requestCode = requestCode
        dialog.itemClickListener = uploadBottomSheetClickListener
        dialog.title = getLocalizedString(R.string.upload_product_image)
        dialog.description = getLocalizedString(R.string.you_can_upload_jpeg_and_png)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    private fun showVariantImages(imageDrafts: ArrayList<ImageDraft>) {
        adapter.setImages(imageDrafts)
        binding.imageList.visibility = View.VISIBLE
        binding.showVariantImages.visibility = View.GONE
    }

     /**
      * Copies every key shown on screen into the view model and then recomputes the submit button.
      * It needs listOfProductImages filled and the adapter set up, both done in
      * initPostActivityCreated.
      */
     fun updateImagesListInViewModel() {
         imagesCount = 0
         // Only a non-empty primary key overwrites the catalog primary; an empty holder leaves the
         // earlier primary in place.
         binding.image1.imageFileKey?.takeIf{ it.isNotEmpty() }?.let {
             viewModel.catalogModel.primaryImage.filekey = it
             imagesCount ++
         }

        // Catalog extras are rebuilt from scratch from holders 2 to 6, using non-blank keys only.
        viewModel.catalogModel.images.clear()

        for (view in listOfProductImages) {
            if(view != binding.image1 && OrderUtils.isNotBlank(view.imageFileKey)) {
                imagesCount ++

                S3File().apply {
                    this.filekey= view.imageFileKey ?: ""
                    viewModel.catalogModel.images.add(this)
                }
            }
        }

        // Shares the adapter's list by reference, so later removals in the adapter also change the
        // view model's drafts.
        viewModel.catalogModels = adapter.images
        viewModel.catalogModels.forEach { image ->
            viewModel.selectedItems.forEach { variant ->
                if (image.id == variant.uuid) {
                    // Rebuilds the matched variant from its draft. The first non-empty key becomes
                    // the primary and the rest become extras. For example, files "", "x", "y" give
                    // primary "x" and extras "y", and imagesCount rises by one, because the
                    // variant primary is not counted.
                    variant.state.images.clear()
                    variant.state.primaryImage.filekey = ""

                    image.files.forEach { file ->
                        if (variant.state.primaryImage.filekey.isNullOrBlank() && file.filekey.isNotEmpty()) {
                            variant.state.primaryImage.filekey = file.filekey
                        } else if (OrderUtils.isNotBlank(file.filekey)) {
                            S3File().apply {
                                this.filekey= file.filekey
                                variant.state.images.add(this)
                                imagesCount ++

                            }
                        }
                    }


                    // A draft with no keys inherits the catalog primary. If it also has no extras,
                    // it copies every non-blank fixed-holder key other than that primary.
                    if(variant.state.primaryImage.filekey.isNullOrEmpty()){
                        variant.state.primaryImage.filekey = viewModel.catalogModel.primaryImage.filekey

                        if(variant.state.images.isEmpty()){
                            for(view in listOfProductImages){
                                val imageFileKey = view.imageFileKey
                                if(!imageFileKey.isNullOrBlank() && imageFileKey != variant.state.primaryImage.filekey){
                                    S3File().apply {
                                        this.filekey= imageFileKey
                                        variant.state.images.add(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Submit needs valid schemas, at least one selected variant, no busy state and a primary
        // image key.
        binding.submitButton.isEnabled = viewModel.hasValidSchemas()
                && viewModel.hasSelectedItems()
                && viewModel.busyState.value == false
                && OrderUtils.isNotBlank(binding.image1.imageFileKey)
    }

    /**
     * Every event clears the loading indicator first. A non-blank id is placed into the upload
     * target. A blank id or missing data shows the custom red error toast with the response's
     * error message instead.
     */
    private val uploadImageObserver = Observer<Resource<ApiResponse<CatalogImageResponse>?>> { event ->
        viewModel.getLoadingIndicator().value = false
        event.handle { _, success: ApiResponse<CatalogImageResponse> ->

            success.data?.let{ viewData->
                val id: String? = viewData.data?.id
                if(OrderUtils.isBlankOrNull(id)){
                    context?.let { context ->
                        val errorMessage = success.getErrorMessage(context)
                        val activity = requireActivity()
                        val toastView = activity.layoutInflater.inflate(
                            R.layout.layout_toast_error_red_bg,
                            activity.findViewById<ViewGroup>(R.id.toastRootLayout)
                        )
                        toastView.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = errorMessage
                        val toast = Toast(SolvApplication.appContext)
                        toast.duration = Toast.LENGTH_LONG
                        toast.view = toastView
                        toast.show()
                    }
                }
                else{
                    // With position set, the id goes into that draft's file slot. For example,
                    // position 2 and slot 3 write adapter.images[2].files[2] and redraw row 2.
                    if(position==-1){
                        when(imagePosition){
                            1->binding.image1.showImage(id)
                            2->binding.image2.showImage(id)
                            3->binding.image3.showImage(id)
                            4->binding.image4.showImage(id)
                            5->binding.image5.showImage(id)
                            6->binding.image6.showImage(id)
                        }
                    }else{
                        val file = adapter.images[position].files[imagePosition-1]
                        file.filekey=id ?: ""
                        adapter.notifyItemChanged(position)
                    }
                    if(OrderUtils.isNotBlank(binding.image1.imageFileKey)){
                        binding.submitButton.isEnabled =
                            viewModel.hasValidSchemas() &&
                                    viewModel.hasSelectedItems()
                    }
                    // Pushes the new key into the view model and sets the submit flag again, now
                    // also checking the busy state.
                    updateImagesListInViewModel()
                }
            } ?: run {
                context?.let { context ->
                    val errorMessage = success.getErrorMessage(context)
                    val activity = requireActivity()
                    val toastView = activity.layoutInflater.inflate(
                        R.layout.layout_toast_error_red_bg,
                        activity.findViewById<ViewGroup>(R.id.toastRootLayout)
                    )
                    toastView.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = errorMessage
                    val toast = Toast(SolvApplication.appContext)
                    toast.duration = Toast.LENGTH_LONG
                    toast.view = toastView
                    toast.show()
                }
            }

        }
    }

    /**
     * Removes a draft the adapter reports, redraws the list and syncs. The loading indicator is
     * set and cleared within this same synchronous block.
     */
    private val deleteItemObserver = Observer<Resource<ImageDraft>> { event ->
        event.handle { _, image ->
            viewModel.getLoadingIndicator().value = true
            adapter.images.remove(image)
            adapter.notifyDataSetChanged()
            updateImagesListInViewModel()
            viewModel.getLoadingIndicator().value = false

        }
    }

    /**
     * Listens to ViewModel Events and refreshes Object UI
     */
    private val screenRefreshObserver = Observer { event: String? ->
        if (isAdded) {
            // The isAdded check keeps the binding from being read when the fragment is not
            // attached.
            binding.submitButton.isEnabled = viewModel.hasValidSchemas()
                    && viewModel.hasSelectedItems()
                    && OrderUtils.isNotBlank(binding.image1.imageFileKey)
            // reference for updating view for images
            if (areVariantImagesPresent()) {
                // Variants that already carry keys get their drafts shown straight away; otherwise
                // only the show-variants button is visible.
                showVariantImages(getList())
            } else {
                binding.showVariantImages.visibility = View.VISIBLE
                ViewUtils2.hide(binding.imageList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Creates the binding that the binding getter hands out until onDestroyView.
        _binding = CatalogImageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means any access through the binding getter after this point
        // throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Recomputes submit with the same rules as the sync. It then reloads the adapter from
        // getList, which returns the cached drafts whenever any exist.
        binding.submitButton.isEnabled = viewModel.busyState.value == false
                && viewModel.hasValidSchemas()
                && viewModel.hasSelectedItems()
                && OrderUtils.isNotBlank(binding.image1.imageFileKey)
        adapter.setImages(getList())
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initPostActivityCreated() {
        val binding = binding
        ViewUtils2.hide(binding.showVariantImages)

        if (viewModel.hasSelectedItems()) binding.showVariantImages.visibility = View.VISIBLE
        else binding.showVariantImages.visibility = View.GONE
        binding.submitButton.isEnabled =
            viewModel.hasValidSchemas() && viewModel.hasSelectedItems()

        // LiveData hands an already-set value to a new observer as it starts, so these handlers
        // can run during this setup.
        viewModel.toastMessageLive.observe(viewLifecycleOwner, screenRefreshObserver)
        viewModel.createProductState.observe(viewLifecycleOwner, uploadImageObserver)
        adapter.imageEventLive.observe(viewLifecycleOwner, deleteItemObserver)
        adapter.slotEventLive.observe(viewLifecycleOwner, imageClickObserver)
        binding.imageList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.imageList.adapter = adapter
        adapter.setImages(getList())
        binding.imageList.isNestedScrollingEnabled = false

        binding.image1.showTextPrimaryImage()
        binding.image1.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image2.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image3.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image4.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image5.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image6.setMyImageHolderClickListener(myImageHolderClickListener)
        // Clearing first keeps the list at six holders when the view is created again.
        listOfProductImages.clear()
        listOfProductImages.add(binding.image1)
        listOfProductImages.add(binding.image2)
        listOfProductImages.add(binding.image3)
        listOfProductImages.add(binding.image4)
        listOfProductImages.add(binding.image5)
        listOfProductImages.add(binding.image6)

        // The draft list is shown only when at least one variant is selected.
        if (viewModel.selectedItems.size <= 0) {
            binding.imageList.visibility = View.GONE
        } else {
            binding.imageList.visibility = View.VISIBLE
        }

        binding.showVariantImages.setOnClickListener(onClickListener)
        binding.submitButton.setOnClickListener(onClickListener)
        binding.submitButton.isEnabled=false

        preFillDataIfEdit()
        viewModel.busyState.observe(viewLifecycleOwner) { busy: Boolean ->
            binding.submitButton.isEnabled = !busy
                    && viewModel.hasValidSchemas()
                    && viewModel.hasSelectedItems()
                    && OrderUtils.isNotBlank(binding.image1.imageFileKey)
        }
    }
    /**
     * In edit mode, loads the saved product into the fixed holders. The primary goes to image1
     * and, when non-empty, to the catalog primary. Other images that differ from the primary fill
     * image2 to image6 in order, and any beyond five are ignored. For example, primary "p" with
     * images "p", "a", "b" shows "a" in image2 and "b" in image3.
     */
    private fun preFillDataIfEdit(){
        viewModel.productDetail?.let { productDetailData ->
            productDetailData.primaryImage?.takeIf { it.isNotEmpty() }?.let {
                viewModel.catalogModel.primaryImage.filekey = it

            }

            binding.image1.showImage(productDetailData.primaryImage)

            val list= ArrayList<String>()
            productDetailData.images?.let { images ->
                images.indices.forEach {
                    if (images[it] != productDetailData.primaryImage) {
                        list.add(images[it])
                    }
                }
            }
            // An image-related review error shows the review icon with that error's text as its
            // tooltip; if several match, the last one's text stays.
            productDetailData.reviewErrors?.forEach {
                if(it.key == "images" || it.key == "primaryImage"){
                    binding.reviewImage.visibility= View.VISIBLE
                    TooltipCompat.setTooltipText(binding.reviewImage,it.text)
                }
            }
            list.forEachIndexed { index, image ->
                when(index) {
                    0 -> binding.image2.showImage(image)
                    1 -> binding.image3.showImage(image)
                    2-> binding.image4.showImage(image)
                    3 -> binding.image5.showImage(image)
                    4 -> binding.image6.showImage(image)
                }
            }
        }
    }

}
