/*
 * The activity opens one image source chosen by the intent action: a camera capture into a new
 * MediaStore entry, an image picker, or an image-or-PDF picker. Each source returns through its
 * own launcher callback, all built around this activity. Rotate, submit and back clicks and the
 * crop view's completion event go to listener objects that also hold this activity. The camera's
 * target URI is kept in the saved state, so a recreated activity can still find the capture.
 */
package com.obvevel.commerce.base.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.CropCompleteListener
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.MessageEvent
import com.obvevel.commerce.databinding.ActivitySvImageCropBinding
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * This class extends [BaseActivity]
 * Help user to capture, choose from gallery and crop the image/document that he picks
 */
class SvImageCropActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate, before any listener is attached; being lateinit, reading
     * it earlier throws.
     */
    lateinit var binding: ActivitySvImageCropBinding
    /**
     * Holds the MediaStore entry that the camera writes into; null until a capture starts or the
     * saved value is restored.
     */
    var capturedImageUri: Uri? = null
    private val TAG = "SvImageCropActivity"
    /**
     * Filled from the TAG_KEY extra in onCreate, and stays -1 when that extra is absent.
     */
    var tag: Int = -1
    var selectedIndex = 0


    /**
     * Launchers must be registered before the activity reaches STARTED, so they are created as
     * fields during construction rather than at launch time.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CameraResultCallback(this)
    )

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(this)

    )

    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DocumentResultCallback(this)
    )

    private val messageObserver: Observer<MessageEvent<String>> = MessageObserver(this)

    private val clickListener: View.OnClickListener = ClickListener(this)

    private val cropCompleteListener: CropImageView.OnCropImageCompleteListener = CropCompleteListener(this)

    companion object {
        /**
         * Intent extra key for the file path
         */
        val EXTRA_FILE_PATH = SvImageCropActivity::class.java.name + "_FILE_PATH"

    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onCreate, or a recreated activity loses the
        // capture target.
        outState.putParcelable("capturedImageUri", capturedImageUri)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvImageCropBinding.inflate(layoutInflater)
        super.setSvChildContentView(binding.root)

        showLoading(false)

        binding.rotateLeft.setOnClickListener(clickListener)
        binding.rotateRight.setOnClickListener(clickListener)
        binding.buttonSubmit.setOnClickListener(clickListener)
        binding.backButton.setOnClickListener(clickListener)
        binding.cropImageView.setOnCropImageCompleteListener(cropCompleteListener)

        if (intent != null) {
            tag = intent.getIntExtra("com.obvevel.commerce.base.activity.SvImageCropActivity.TAG_KEY", -1)
            // The title overrides the layout text only when the extra is present.
            getIntent().getStringExtra("com.obvevel.commerce.base.activity.SvImageCropActivity.TITLE")?.let {
                binding.textTitle.text = it
            }

            if (savedInstanceState != null) {
                // A recreated activity keeps its pending capture URI and launches no source again.
                capturedImageUri = savedInstanceState.getParcelable("capturedImageUri")
            } else if (intent?.action == "com.obvevel.commerce.base.activity.SvImageCropActivity.CAPTURE_IMAGE") {
//                capture from camera
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "New Picture")
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                // Creates an empty image entry in shared storage; its URI is handed to the camera
                // as EXTRA_OUTPUT, so the full-size picture is written there.
                capturedImageUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                cameraLauncher.launch(cameraIntent)

            } else if (intent?.action == "com.obvevel.commerce.base.activity.SvImageCropActivity.GALLERY_IMAGE") {
//                get image file from gallery
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                // This local intent shadows the activity's own intent for the rest of the branch.
                intent.type = "image/*"
                galleryLauncher.launch(intent)

            } else if (intent?.action == "com.obvevel.commerce.base.activity.SvImageCropActivity.GALLERY_IMAGE_AND_PDF") {
//                get image/document file from gallery
                val mimeTypes = arrayOf("image/*", "application/pdf")
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type plus EXTRA_MIME_TYPES narrows the picker to images and PDFs,
                // and CATEGORY_OPENABLE keeps only content that can be opened as a stream.
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                intent = Intent.createChooser(intent, getString(R.string.select_picture))
                documentLauncher.launch(intent)

            }
        }
        // Observing with this activity as the lifecycle owner delivers messages only while it is
        // started and removes the observer on destroy.
        progressController.errorMessage.observe(this, messageObserver)
    }

}
