/*
 * Captures document photos with CameraX, or takes them from the gallery or file picker, and keeps
 * up to two of them in the crop view model before navigating to the crop screen with the document
 * passed in the arguments. When the view is created, the fragment reads that document, wires one
 * shared click listener, binds the back-camera preview and capture to the view lifecycle, and sets
 * up the toolbar. Every new file, whether shot or picked, goes through photoUpdated. It fills
 * sourceFile first and outputFile second, refreshes both previews and decides which of the capture
 * and next buttons is shown. The binding exists only between onCreateView and onDestroyView, so
 * asynchronous callbacks check it before touching views.
 */
package com.obvevel.commerce.ui.cropping

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.CropImagesDirections
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.FragmentOnboardMultiCameraBinding
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.FileUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File

@AndroidEntryPoint
class MultiImageCaptureFragment : HiltBaseFragment() {

    /**
     * Null outside the view lifecycle, so callbacks test this field rather than the binding
     * getter, which would throw.
     */
    private var _binding: FragmentOnboardMultiCameraBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned once the camera provider is ready; until then takePhoto returns without doing
     * anything.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Holds the chosen files between photoUpdated calls; as a lateinit it must be assigned before
     * onResume, because photoUpdated reads it there.
     */
    lateinit var viewModel: CropViewModel

    override val pageName = "Multi Image Camera"

    /**
     * While false, one photo is enough and the first new file moves straight on to cropping.
     */
    private var isMultiImage: Boolean = false

    /**
     * Read from the "DOC_TYPE" argument; its title becomes the toolbar title, and the object
     * itself is the argument for the crop destination.
     */
    var onboardingDocument: OnboardingDocument? = null

    companion object

    /**
     * Every button shares one listener, which tells them apart by view identity.
     */
    private fun addClickListeners() {
        binding.apply {
            fabUpload.setOnClickListener(onClickListener)
            takePicture.setOnClickListener(onClickListener)
            fabGallery.setOnClickListener(onClickListener)
            fabFile.setOnClickListener(onClickListener)
            btnNext.setOnClickListener(onClickListener)
            deleteFront.setOnClickListener(onClickListener)
            deleteBack.setOnClickListener(onClickListener)
            btnNext.setOnClickListener(onClickListener)
        }
    }

    /**
     * True only when every entry in the required permission list is granted; an empty list gives
     * true.
     */
    private fun allPermissionsGranted() = PermissionConstants.requiredPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOnboardMultiCameraBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    private fun handleDocument() {
        ViewUtils2.hide(binding.groupBack)
        ViewUtils2.hide(binding.groupFront)
    }

    /**
     * If permission is missing, startCamera pops the back stack, but that pop is not immediate, so
     * the toolbar setup below still runs on the current view.
     */
    fun initPostActivityCreated() {
        addClickListeners()
        startCamera()
        handleDocument()
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbarMultiCamera)

        (activity as? AppCompatActivity)?.supportActionBar?.also {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            // Makes the fragment receive onCreateOptionsMenu, which adds the help item.
            setHasOptionsMenu(true)
            it.title = onboardingDocument?.title
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.onboarding_action_bar, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The help item opens the FAQ screen with null category and order id extras; other items
        // fall through to the default handling.
        if (id == R.id.help) {
            val activity = requireActivity()
            val intent = Intent(activity, FaqActivity::class.java)
            intent.putExtra("FAQ_CATEGORY", null as String?)
            intent.putExtra("FAQ_ORDER_ID", null as String?)
            activity.startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initPostActivityCreated so that the toolbar title can use the document.
        onboardingDocument = arguments?.getParcelable("DOC_TYPE")
        initPostActivityCreated()
    }

    private fun startCamera() {

        // Without permission, a toast is shown and the screen is left instead of binding the
        // camera.
        if (!allPermissionsGranted()) {
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                R.string.cameera_permission_needed,
                Toast.LENGTH_SHORT
            ).show()
            parentFragmentManager.popBackStack()
            return
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Runs on the main executor once the provider is ready; the view may already be destroyed
        // by then, hence the check below.
        cameraProviderFuture.addListener({

            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            if (!isAdded || _binding == null) {
                return@addListener
            }

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clears earlier use cases before binding to viewLifecycleOwner, so the camera is
                // released when this view is destroyed and a recreated view can bind again.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: Exception) {
                // Binding failures are only logged; the user gets no message.
                Timber.d(exc, "Use case binding failed")
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // Named by the current time in milliseconds in internal storage, so successive shots
        // normally get distinct names.
        val file = File(
            requireContext().filesDir.path,
            "${System.currentTimeMillis()}.jpg"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(requireContext()), object :
                ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        "Capture failed. Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The save callback can arrive after onDestroyView; in that case the file
                    // stays on disk but the UI is not updated.
                    if (_binding != null) photoUpdated(file)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws the previews and buttons from view model state, for example on returning from
        // the picker or the crop screen.
        photoUpdated()
    }

    /**
     * The first file fills sourceFile and the second fills outputFile; a third is ignored while
     * both are set. For example, one shot with isMultiImage false sets sourceFile, takes the
     * second branch and, because a file was passed, navigates at once. Calls without a file, from
     * onResume or a delete, only redraw and never navigate.
     */
    private fun photoUpdated(file: File? = null) {
        file?.let {
            if (viewModel.sourceFile == null) {
                viewModel.sourceFile = it
            } else if (viewModel.outputFile == null) {
                viewModel.outputFile = it
                binding.backImage.setImageURI(Uri.fromFile(it))
            }
        }
        ImageLoaderUtils.displayFilePreview(binding.frontImage, viewModel.sourceFile)
        ImageLoaderUtils.displayFilePreview(binding.backImage, viewModel.outputFile)

        when {
            // Checked first so that a complete pair always shows the next button, whatever
            // isMultiImage is.
            viewModel.sourceFile != null && viewModel.outputFile != null -> {
                binding.apply {
                    takePicture.visibility = View.INVISIBLE
                    btnNext.visibility = View.VISIBLE
                }
            }

            !isMultiImage && viewModel.sourceFile != null -> {
                binding.apply {
                    takePicture.visibility = View.INVISIBLE
                    btnNext.visibility = View.VISIBLE
                }
                if (file != null) cropImages()
            }
            else -> {
                binding.apply {
                    takePicture.visibility = View.VISIBLE
                    ViewUtils2.hide(btnNext)
                }
            }
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment starts. A cancelled pick gives no URI, and a failed copy gives null;
     * either way the state stays unchanged.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it != null) {
                val uri = it.data?.data
                if (uri != null) {
                    FileUtils.copyUriToTempFile(requireContext(), uri)?.let { file ->
                        photoUpdated(file)
                    }
                }
            }
        }

    private val onClickListener: View.OnClickListener = View.OnClickListener {
        binding.apply {
            if (it == fabUpload) {
                // Toggles the menu of gallery and file options and swaps the button's icon to
                // match.
                fabUpload.isSelected = !fabUpload.isSelected
                if (fabUpload.isSelected) {
                    fabUpload.setImageResource(R.drawable.ic_cross_white)
                    fabMenuGroup.visibility = View.VISIBLE
                } else {
                    fabUpload.setImageResource(R.drawable.ic_upload)
                    fabMenuGroup.visibility = View.INVISIBLE
                }
            } else if (it == takePicture) {
                takePhoto()
            } else if (it == fabGallery) {
                // On Android 14 and later the system photo picker is used; older versions use an
                // openable GET_CONTENT restricted to images. Both results arrive through
                // galleryLauncher.
                val intent =
                    if (CommerceUtils.instance.isAndroid14OrLater) Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                    } else Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                    }
                galleryLauncher.launch(intent)
                fabUpload.setImageResource(R.drawable.ic_upload)
                fabMenuGroup.visibility = View.INVISIBLE
            } else if (it == fabFile) {
                val mimeTypes = arrayOf("application/pdf", "image/*")
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                galleryLauncher.launch(intent)
                fabUpload.setImageResource(R.drawable.ic_upload)
                fabMenuGroup.visibility = View.INVISIBLE
            } else if (it == deleteFront) {
                // Deletes the file on disk and clears its slot. If the back file remains, the next
                // new file refills sourceFile.
                viewModel.sourceFile?.delete()
                viewModel.sourceFile = null
                binding.frontImage.setImageDrawable(null)
                photoUpdated()
            } else if (it == deleteBack) {
                viewModel.outputFile?.delete()
                viewModel.outputFile = null
                binding.backImage.setImageDrawable(null)
                photoUpdated()
            } else if (it == btnNext) {
                cropImages()
            }
        }
    }

    /**
     * Navigates only when a document was passed in; otherwise nothing happens.
     */
    private fun cropImages() {
        onboardingDocument?.also {
            findNavController().navigate(
                CropImagesDirections.actionCropImages(it)
            )
        }
    }
}
