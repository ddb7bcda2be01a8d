/*
 * Lets the user register or unregister the current device for integration verification and shows
 * the outcome. onCreate binds the widgets and builds a VerificationViewModel from the repository
 * that InjectionUtils returns. onStart sets this activity as the view model's callback and asks
 * for the current registration state, and onStop removes the callback. A button click shows a
 * loading dialog, disables the button and sends a register or unregister request chosen by
 * isRegisteredForValidation. The view model answers through isDeviceRegisteredForValidation and
 * networkResult, which update the texts, the flag and the button on the UI thread.
 */
package com.moengage.integrationverifier.internal

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.rest.ApiResult
import com.moengage.integrationverifier.R
import com.moengage.integrationverifier.internal.model.NetworkResult
import com.moengage.integrationverifier.internal.model.RequestType

internal class IntegrationVerificationActivity : AppCompatActivity(),
    Callback {
    private val tag = "IntVerify_" + IntegrationVerificationActivity::class.java.simpleName
    private lateinit var viewModel: VerificationViewModel
    private lateinit var messageWidget: TextView
    private lateinit var buttonWidget: Button
    /**
     * Last known registration state, which decides the request the button sends; it changes only
     * on a state answer or a successful network result.
     */
    private var isRegisteredForValidation: Boolean = false
    /**
     * True only between onStart and onStop; it lets state answers that arrive while the screen is
     * stopped be dropped.
     */
    private var isActivityInForeground = false
    /**
     * Holds the dialog shown on click so that networkResult and onStop can dismiss it; it stays
     * null until the first click.
     */
    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integration_verification)
        init()
        val repository = InjectionUtils.getRepository(applicationContext)
        viewModel = VerificationViewModel(repository)
    }

    override fun onStart() {
        super.onStart()
        isActivityInForeground = true
        // The callback is set before the state is requested so that the answer reaches this
        // activity.
        viewModel.registerCallback(this)
        viewModel.isRegisteredForVerification()
    }

    override fun onStop() {
        super.onStop()
        isActivityInForeground = false
        // Once the callback is cleared, results that finish after the screen stops are not
        // delivered here, so the dialog is dismissed now.
        viewModel.unregisterCallback()
        dialog?.dismiss()
    }

    /**
     * Initializes the layout elements.
     */
    private fun init() {
        messageWidget = findViewById(R.id.message)
        buttonWidget = findViewById(R.id.button)
        buttonWidget.setOnClickListener {
            Logger.v("${tag} init() : Button clicked, will attempt register/un-register. isRegisteredForValidation: ${isRegisteredForValidation}")
            showLoadingDialog(applicationContext.getString(R.string.loading))
            if (!isRegisteredForValidation) {
                viewModel.registerDevice()
                // The button stays disabled until networkResult enables it again, so a second
                // request cannot start while one is pending.
                buttonWidget.isEnabled = false
            } else {
                viewModel.unregisterDevice()
                buttonWidget.isEnabled = false
            }
        }
    }

    override fun isDeviceRegisteredForValidation(isRegistered: Boolean) {
        // A skipped answer is not lost, because the next onStart asks for the state again.
        if(!isActivityInForeground) {
            return
        }
        // The answer may arrive off the main thread, and views may only be changed on the UI
        // thread.
        runOnUiThread {
            try {
                isRegisteredForValidation = isRegistered
                if (isRegistered) {
                    buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                    messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                } else {
                    buttonWidget.text = applicationContext.getString(R.string.moe_register)
                    messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                }
                // Both widgets become visible and the button becomes usable once a state is known.
                buttonWidget.visibility = View.VISIBLE
                messageWidget.visibility = View.VISIBLE
                buttonWidget.isEnabled = true
            } catch (e: Exception) {
                Logger.e("${tag} isDeviceRegisteredForValidation() : ", e)
            }
        }
    }

    override fun networkResult(result: NetworkResult) {
        dialog?.dismiss()
        runOnUiThread {
            try {
                buttonWidget.isEnabled = true
                // For example, REGISTER_DEVICE with SUCCESS shows the unregister text and sets the
                // flag to true, while REGISTER_DEVICE with FAILURE shows the register text and
                // leaves the flag as it was.
                when (result.apiResult) {
                    ApiResult.SUCCESS -> {
                        Logger.v("${tag} networkResult() : inside success")
                        if (result.requestType == RequestType.REGISTER_DEVICE) {
                            buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                            isRegisteredForValidation = true
                        } else if (result.requestType == RequestType.UNREGISTER_DEVICE) {
                            buttonWidget.text = applicationContext.getString(R.string.moe_register)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                            isRegisteredForValidation = false
                        }
                    }
                    ApiResult.FAILURE -> {
                        Logger.v("${tag} networkResult() : inside failure")
                        if (result.requestType == RequestType.REGISTER_DEVICE) {
                            buttonWidget.text = applicationContext.getString(R.string.moe_register)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                        } else if (result.requestType == RequestType.UNREGISTER_DEVICE) {
                            buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                        }
                    }
                    // Error results change only the message, leaving the button text and the flag
                    // as they were; the button was enabled above, so the user can try again.
                    ApiResult.IO_EXCEPTION -> {
                        messageWidget.text = applicationContext.getString(R.string.error_message_no_internet_connection)
                    }
                    ApiResult.SOMETHING_WENT_WRONG -> {
                        messageWidget.text = applicationContext.getString(R.string.error_message_something_went_wrong)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                Logger.v("${tag} networkResult() : ", e)
            }
        }
    }

    private fun showLoadingDialog(message: String){
        // Shows an indeterminate dialog with an empty title. It takes the activity as its context
        // because a dialog needs an activity window.
        dialog = ProgressDialog.show(this, "", message, true)
    }
}
