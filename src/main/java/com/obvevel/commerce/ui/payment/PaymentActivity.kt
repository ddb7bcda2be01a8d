/*
 * Runs the payment step of an order inside one activity by swapping fragments in
 * R.id.fragment_holder and routing their SvTask events through handleSvTask. onCreate copies the
 * order id and pay-later mode from the intent into the shared PaymentViewModel and shows
 * PaymentFragment first. Task events reach handleSvTask from the svTaskState observer while the
 * activity is started, and from the back button. A "Success" task hands off to
 * PayUBizPaymentActivity through resultLauncher. PAYLATER and failure tasks switch to the success
 * or failure fragment, and leaving the success fragment finishes the activity.
 */
package com.obvevel.commerce.ui.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.ActivityPurchaseOrderBinding
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedChangeObserver
import com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureFragment
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource

class PaymentActivity : PaymentBaseActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Returns the fixed screen name; the property is initialised when the object is built, so
     * declaring it below this method makes no difference by the time this runs.
     */
    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    private val screenName = "PaymentActivity"
    lateinit var binding: ActivityPurchaseOrderBinding
    lateinit var viewModel: PaymentViewModel

    /**
     * Observer for viewModel.svTaskState; it is attached in onStart and removed in onStop, so task
     * events are handled only while the activity is started.
     */
    private val taskObserver = ObserverDispatcher(this, 11)
    /**
     * Observer for viewModel.loadingState, attached once in onCreate for the activity's whole
     * lifetime.
     */
    private val errorObserver = IndexedChangeObserver(this, 16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseOrderBinding.inflate(layoutInflater)
        setActionBarVisible(false)
        // The loader is given to the view model before any fragment is added, so view model work
        // started from the first fragment can already show progress.
        viewModel.loader = progressController
        // Missing extras become empty strings, so orderNumber and selectedPaymentMode are never
        // null here.
        viewModel.orderNumber = intent.getStringExtra("Order Id") ?: ""
        viewModel.selectedPaymentMode = intent.getStringExtra("PAYLATER") ?: ""
        val loader = viewModel.loadingState
        loader.observe(this, errorObserver)
        addFragment(PaymentFragment.newInstance(), R.id.fragment_holder)
    }

    /**
     * Registered in a property initialiser, which runs during construction; AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.activity.result.a(this, 19) as ActivityResultCallback<ActivityResult>)

    /**
     * super is not called, so back never closes the activity directly; it is routed as a
     * BACK_PRESSED task, and it does nothing when there is no current fragment or that fragment
     * has no svTask.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment != null) {
            val svTask = fragment.svTask
            if (svTask != null) {
                svTask.action = "BACK_PRESSED"
                handleSvTask(svTask)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val loader = viewModel.svTaskState
        loader.observe(this, taskObserver)
        binding.nudgeView.initialiseNudgeView(this)
    }

    override fun onStop() {
        super.onStop()
        val loader = viewModel.svTaskState
        loader.removeObserver(taskObserver)
    }

    /**
     * Picks the next screen from the task's source fragment and, for PaymentFragment, from its
     * GOTO extra; a task from any other fragment name is ignored.
     */
    fun handleSvTask(svTask: SvTask) {
        val dst: String? = svTask.fragmentName
        if (dst == PaymentFragment.NAME) {
            val task: String? = svTask.intent.getStringExtra("GOTO")
            if (task != null) {
                when (task) {
                    "Success" -> {
                        // Launches checkout with the view model's transactionId and orderNumber;
                        // the outcome comes back through resultLauncher rather than finishing this
                        // activity.
                        val intent = Intent(Intent(this, PayUBizPaymentActivity::class.java))
                        intent.putExtra("KEY_REFERENCE_ID", viewModel.transactionId)
                        intent.putExtra("KEY_ORDER_ID", viewModel.orderNumber)
                        resultLauncher.launch(intent)
                        return
                    }

                    "PAYLATER" -> {
                        // Pay-later keeps the "state" extra as the pending order id and sets
                        // viewModel.email to "pending_confirmation" before the success screen is
                        // shown.
                        viewModel.pendingOrderId = svTask.intent.getStringExtra("state")
                        viewModel.email = "pending_confirmation"
                        replaceFragment(PaymentSucessFragment.newInstance())
                        return
                    }

                    "FAILURE" -> {
                        replaceFragment(PaymentFailureFragment.newInstance())
                        return
                    }

                    "Failed" -> {
                        replaceFragment(PaymentFailureFragment.newInstance())
                        return
                    }

                    "CANCELLED" -> {
                        // Only cancellation sets viewModel.email to "failed"; "FAILURE" and
                        // "Failed" go to the same fragment without changing it.
                        viewModel.email = "failed"
                        replaceFragment(PaymentFailureFragment.newInstance())
                        return
                    }

                    else -> {
                    }
                }
                // A GOTO value that matches none of the cases finishes the activity.
                finish()
                return
            }
            // A PaymentFragment task with no GOTO extra also finishes the activity.
            finish()
        } else if (dst == PaymentSucessFragment.NAME) {
            finish()
        } else {
            if (dst == PaymentFailureFragment.NAME) {
                // Leaving the failure screen returns to a new payment form, so the user can try
                // again.
                replaceFragment(PaymentFragment.newInstance())
            }
        }
    }

    /**
     * Handles the order response: a non-null PoData payload leads to the success screen with the
     * "pending_confirmation" marker, and a null payload posts the response's error message through
     * the loader instead.
     */
    class PaymentOrderCallback(val activity: PaymentActivity): (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resource: Resource<*>, apiResponse: ApiResponse<*>) {
            val data = apiResponse.data as PoData?

            if (data != null) {
                activity.viewModel.email = "pending_confirmation"
                activity.replaceFragment(PaymentSucessFragment.newInstance())
            }
            if (data == null) {
                activity.viewModel.loader.postMessage(apiResponse.getErrorMessage(activity))
            }
        }
    }

    /**
     * Forwards each SvTask to handleSvTask and ignores the Resource argument.
     */
    class TaskResultHandler(val activity: PaymentActivity) : (Resource<*>, SvTask) -> Unit {
        override fun invoke(resource: Resource<*>, svTask: SvTask) {
            activity.handleSvTask(svTask)
        }
    }
}
