/*
 * Listeners for SvImageCropActivity: three activity-result callbacks, a message observer and a
 * click listener, each holding the activity and acting on its binding's crop view. Result
 * callbacks either load the chosen image into the crop view asynchronously or finish the screen; a
 * picked PDF skips cropping and returns at once through finishWithFile.
 */
package com.obvevel.commerce.base.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.obvevel.commerce.base.model.MessageEvent

// SvImageCropActivity's listeners. A cancelled pick or capture closes the screen with no result.

class CameraResultCallback(private val activity: SvImageCropActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The camera result carries no uri of its own; the capture target is read back from the
        // activity, and a null one finishes the screen even on RESULT_OK.
        val uri = activity.capturedImageUri
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.binding.cropImageView.setImageUriAsync(uri)
        } else {
            activity.finish()
        }
    }
}

class GalleryResultCallback(private val activity: SvImageCropActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A missing result intent or data uri gives null here and so ends the screen.
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.binding.cropImageView.setImageUriAsync(uri)
        } else {
            activity.finish()
        }
    }
}

/** A picked PDF needs no crop: its uri goes back to the caller as it is. */
class DocumentResultCallback(private val activity: SvImageCropActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) {
            activity.finish()
        } else if (activity.contentResolver.getType(uri) == "application/pdf") {
            activity.finishWithFile(uri.toString())
        } else {
            activity.binding.cropImageView.setImageUriAsync(uri)
        }
    }
}

class MessageObserver(private val activity: SvImageCropActivity) : Observer<MessageEvent<String>> {
    override fun onChanged(value: MessageEvent<String>) {
        // A null or empty message shows no snackbar; only non-empty text reaches showSnackbar.
        value.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { activity.showSnackbar(it) }
    }
}

class ClickListener(private val activity: SvImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        when (v) {
            // Angles are in degrees, negative turning left; a view matching no branch is ignored.
            binding.rotateLeft -> binding.cropImageView.rotateImage(-90)
            binding.rotateRight -> binding.cropImageView.rotateImage(90)
            // The crop comes back through the activity's OnCropImageCompleteListener.
            binding.buttonSubmit -> binding.cropImageView.getCroppedImageAsync()
            binding.backButton -> activity.finish()
        }
    }
}

/** Hands the file back with the caller's tag. */
fun SvImageCropActivity.finishWithFile(path: String) {
    // setResult must come before finish() for the caller to receive this intent.
    setResult(Activity.RESULT_OK, Intent()
        .putExtra(SvImageCropActivity.EXTRA_FILE_PATH, path)
        .putExtra("com.obvevel.commerce.base.activity.SvImageCropActivity.TAG_KEY", tag))
    finish()
}
