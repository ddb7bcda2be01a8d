/*
 * Shows a QR code for a check-in, together with a person's name, picture and phone number, on a
 * screen that closes itself when a countdown ends. onViewCreated registers an observer on the view
 * model's qrCode data and requests a code for the stored org id. The observer fills the views,
 * draws the QR bitmap with ZXing and starts the countdown, or shows the error panel instead. The
 * expiry string from the response is kept so onResume can restart the countdown when the fragment
 * comes back to the foreground. The window is marked secure only while the fragment is resumed,
 * and every view is reached through a binding built by hand in onCreateView and cleared in
 * onDestroyView.
 */
package com.obvevel.commerce.ui.socheckin

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.qrcode.QrCodeData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.PieProgressCardBinding
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.PieProgressView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint

class BarCodeSoCheckInFragment : Hilt_BarCodeSoCheckInFragment(),
    View.OnClickListener {

    /**
     * Also used as the Timber tag when QR encoding fails.
     */
    override val pageName: String
        get() = "BarCodeSoCheckInFragment"
    /**
     * Non-null only between onCreateView and onDestroyView; read through the binding getter, which
     * throws outside that window.
     */
    private var _binding: PieProgressCardBinding? = null
    /**
     * Written by the observer on a usable response and read again in onResume to recompute the
     * remaining time; stays null until the first usable response, so onResume does nothing before
     * then.
     */
    private var qrCodeExpiryAt: String? = null
    /**
     * Holds the single running countdown so startTimer can cancel it before launching a new one.
     */
    private var timerJob: Job? = null

    /**
     * Used for both width and height, so the requested QR image is square.
     */
    private val barcodeHeight: Int = 512

    /**
     * A null bitmap from a failed encode leaves the image view unchanged.
     */
    private fun generateBarCode(code: String) {
        generateBarcode(code)?.let { bitmap ->
            binding.barcodeScanner.setImageBitmap(bitmap)
        }
    }

    /**
     * Registered with the view lifecycle owner, so it only runs while the binding exists. A failed
     * response shows the error panel; a successful one whose data is null falls through every
     * branch and changes nothing on screen.
     */
    internal val qrCodeForSoCheckInObserver = Observer<ApiResponse<QrCodeData>> { apiResponse ->
        if (!apiResponse.isSuccess) {
            showBarCodeErrorScreen()
        } else {
            val response = apiResponse.data
            if (response != null) {
                if (response.qrString.isNotEmpty()) {
                    // Kept before the views are filled so a later onResume can rebuild the
                    // countdown from the same expiry.
                    qrCodeExpiryAt = response.expiryAt
                    binding.userName.text =
                        response.salesChampDetails.firstName
                    ImageLoaderUtils.loadImageWithCallback(
                        binding.userProfilePic,
                        response.salesChampDetails.profilePicId
                    )
                    binding.phoneNo.text =
                        response.salesChampDetails.mobile

                    // A null expiry is passed on as an empty string rather than skipping the call.
                    val timeLeftInSeconds =
                        CommerceUtils.secondsSinceRecentTimestamp(response.expiryAt.orEmpty())
                    // A result of Long.MAX_VALUE takes the error path. For any other result the
                    // countdown length is 60 minus it: a result of 15 starts a 45 second
                    // countdown. A result of 60 or more gives zero or fewer seconds, so the
                    // countdown loop never runs and the fragment closes at once.
                    if (timeLeftInSeconds < Long.MAX_VALUE) {
                        hide(binding.barCodeError)
                        binding.barcodeScanner.visibility =
                            View.VISIBLE
                        // The QR string is trimmed before encoding, so leading or trailing
                        // whitespace never ends up in the code.
                        generateBarCode(response.qrString.trim())
                        startTimer(seconds = (60 - timeLeftInSeconds))
                    } else {
                        showBarCodeErrorScreen()
                    }
                } else {
                    showBarCodeErrorScreen()
                }
            }
        }
    }

    lateinit var homeViewModel: HomeViewModel

    /**
     * The observer is bound to viewLifecycleOwner, so it is removed with the view and cannot touch
     * a cleared binding; the fetch then uses the org id read from Pref.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.qrCode.observe(viewLifecycleOwner, qrCodeForSoCheckInObserver)
        val orgId = Pref.getOrgId()
        homeViewModel.fetchQrCode(orgId)
        binding.closeFragment.setOnClickListener(this)
        // The greeting is formatted from a string resource with the entity name from Pref.
        binding.sellerName.text =
            getString(
                R.string.hi_user_our_buddy_is_visiting_your_store,
                Pref.getEntityName()
            )
    }

    /**
     * Encodes with the lowest error correction level and a character set read from a string
     * resource, then copies the bit matrix into an RGB_565 bitmap one pixel at a time, with set
     * bits black and clear bits white. The bitmap takes its size from the returned matrix rather
     * than from barcodeHeight. Only WriterException is caught; it is logged and turns into null.
     */
    private fun generateBarcode(code: String): Bitmap? {
        return try {
            val barcodeWriter = QRCodeWriter()
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L,
                EncodeHintType.CHARACTER_SET to requireContext().getString(
                    R.string.UTF
                )
            )
            val bitMatrix: BitMatrix = barcodeWriter.encode(
                code,
                BarcodeFormat.QR_CODE,
                barcodeHeight,
                barcodeHeight,
                hints
            )

            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    val color = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                    bitmap.setPixel(x, y, color)
                }
            }
            bitmap
        } catch (e: WriterException) {
            Timber.tag(pageName)
            Timber.e(e.message ?: "Unknown error during QR code generation")
            null
        }
    }


    /**
     * FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
     * displays. The window belongs to the activity, so the flag is cleared again in onPause to
     * leave other screens unaffected. Both calls do nothing when the fragment has no activity.
     */
    private fun setSecureFlag(enable: Boolean) {
        val window = activity?.window
        if (enable) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

    }

    override fun onPause() {
        super.onPause()
        setSecureFlag(false)

    }

    /**
     * The flag is set on every resume because onPause clears it.
     */
    override fun onResume() {
        super.onResume()
        setSecureFlag(true)


        // Restore the timer using the original qrCodeExpiryAt
        qrCodeExpiryAt?.let { expiryAt ->
            val timeLeftInSeconds = CommerceUtils.secondsSinceRecentTimestamp(expiryAt)
            // Unlike the observer, this path treats a result of zero or less as an error and shows
            // the error panel instead of restarting the countdown.
            if (timeLeftInSeconds > 0) {
                startTimer(60 - timeLeftInSeconds)
            } else {
                showBarCodeErrorScreen()
            }
        }
    }

    /**
     * Only the timer text, the QR image and the pie progress are hidden; the name, picture and
     * phone views stay as they were.
     */
    private fun showBarCodeErrorScreen() {
        binding.barCodeError.visibility = View.VISIBLE
        hide(binding.timmerInSecond)
        hide(binding.barcodeScanner)
        hide(binding.pieProgressBar)
    }

    /**
     * Cancelling the previous job first keeps a single countdown running, for example when
     * onResume restarts it after the observer already did. The coroutine runs in the view
     * lifecycle scope, so it stops when the view is destroyed. With seconds = 45 the label shows
     * 45 down to 1, about one second apart, and then the loop ends. If the fragment is still added
     * and its state is not saved, it pops the back stack; otherwise it falls back to the error
     * panel, since a back stack change is not allowed after state is saved.
     */
    private fun startTimer(seconds: Long) {
        var timeLeft = seconds
        timerJob?.cancel()
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            while (timeLeft > 0) {
                binding.timmerInSecond.text = getString(R.string.close_in_sec, timeLeft.toString())
                timeLeft--
                delay(1000)
            }
            if (isAdded && !isStateSaved) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                showBarCodeErrorScreen()
            }
        }

        // Start the PieProgressView animation
        val durationMillis = seconds * 1000
        // The pie view is given the absolute end time, seconds from now, as its lastFrameTime. Its
        // animator is removed before being posted again, so repeated calls leave one pending
        // animator callback instead of stacking them.
        val pieProgressView = binding.pieProgressBar
        val currentTimeMillis = System.currentTimeMillis()
        val endTimeMillis = currentTimeMillis + durationMillis
        pieProgressView.lastFrameTime = endTimeMillis
        pieProgressView.handler.removeCallbacks(pieProgressView.animator)
        pieProgressView.handler.post(pieProgressView.animator)
    }


    /**
     * Only the close button is handled; clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        if (view == binding.closeFragment) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Inflates the layout through a context wrapped in the AppCompatNoActionBar theme. Each
     * required child is then looked up in turn, and missingId is moved forward before each lookup,
     * so when one is absent the exception names the first one that failed. errorImage, errorText,
     * message and view1 to view3 are only checked for presence and are not kept in the binding.
     * The root view is cast to ConstraintLayout when the binding is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppCompatNoActionBar)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val view = localInflater.inflate(
            R.layout.so_check_qr_code_scanner, container, false
        )

        // Look up every required child view; the first missing one is reported
        var missingId = R.id.barCodeError
        val barCodeError = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.barCodeError)
        if (barCodeError != null) {
            missingId = R.id.barcode_scanner
            val barcodeScanner =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.barcode_scanner)
            if (barcodeScanner != null) {
                missingId = R.id.closeFragment
                val closeFragment =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeFragment)
                if (closeFragment != null) {
                    missingId = R.id.errorImage
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.errorImage) != null) {
                        missingId = R.id.errorText
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.errorText) != null) {
                            missingId = R.id.message
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.message) != null) {
                                missingId = R.id.phoneNo
                                val phoneNo =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.phoneNo)
                                if (phoneNo != null) {
                                    missingId = R.id.pieProgressBar
                                    val pieProgressBar =
                                        ViewBindings.findChildViewById<PieProgressView>(view, R.id.pieProgressBar)
                                    if (pieProgressBar != null) {
                                        missingId = R.id.sellerName
                                        val sellerName =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sellerName)
                                        if (sellerName != null) {
                                            missingId = R.id.timmer_in_second
                                            val timmerInSecond =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.timmer_in_second)
                                            if (timmerInSecond != null) {
                                                missingId = R.id.userName
                                                val userName =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.userName)
                                                if (userName != null) {
                                                    missingId = R.id.userProfilePic
                                                    val userProfilePic =
                                                        ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.userProfilePic)
                                                    if (userProfilePic != null) {
                                                        missingId = R.id.view1
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.view1) != null) {
                                                            missingId = R.id.view2
                                                            if (ViewBindings.findChildViewById<View>(view, R.id.view2) != null) {
                                                                missingId = R.id.view3
                                                                if (ViewBindings.findChildViewById<View>(view, R.id.view3) != null) {
                                                                    _binding = PieProgressCardBinding(
                                                                        view as ConstraintLayout,
                                                                        barCodeError,
                                                                        barcodeScanner,
                                                                        closeFragment,
                                                                        phoneNo,
                                                                        pieProgressBar,
                                                                        sellerName,
                                                                        timmerInSecond,
                                                                        userName,
                                                                        userProfilePic
                                                                    )
                                                                    return binding.root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the thrown message
        // point at the exact view id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after the view is destroyed; any
        // later binding access throws.
        _binding = null
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

}
