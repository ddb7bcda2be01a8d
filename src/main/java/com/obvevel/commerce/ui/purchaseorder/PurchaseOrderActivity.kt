/*
 * Hosts the purchase-order flow by picking a starting screen from the launching intent, launching
 * AddressConfigCoroutine for the stored org, and then reacting to SvTask results from its
 * fragments. onCreate chooses CreateOrderFragmentNew, PurchaseOrderFragment or a hand-off to
 * OlmGraphActivity, and stores the order id on PurchaseOrderViewModel for the fragments.
 * handleTask takes both fragment outcomes and back presses, and moves to payment result screens,
 * the address dialog or finishing. addressLimit, written by AddressLimitHandler, decides whether
 * the address dialog's add action opens the profile screen or the limit-exceeded dialog.
 */
package com.obvevel.commerce.ui.purchaseorder

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.chatui.MsgOrder
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.fragment.AddressListDialogFragment
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.ActivityPurchaseOrderBinding
import com.obvevel.commerce.ui.filter.ui.fragments.LiveDataObserver
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.fragment.ObserverDispatcher
import com.obvevel.commerce.ui.order.OlmGraphActivity
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureFragment
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragment
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class PurchaseOrderActivity : PurchaseOrderBaseActivity() {

    private val tag = "PurchaseOrderActivity"
    /**
     * Maximum number of addresses allowed; while it stays -1 the add-address check fails for every
     * non-negative size.
     */
    var addressLimit = -1

    /**
     * Does not call super, so back presses become a BACK_PRESSED task for handleTask, which
     * finishes for both order fragments; with no current fragment or task nothing happens.
     */
    override fun onBackPressed() {
        currentFragment?.svTask?.apply {
            status = "BACK_PRESSED"
            handleTask(this)
        }
    }

    /**
     * Shared by viewModel.result and paymentViewModel.loadingState; attached in onStart and
     * removed in onStop.
     */
    private val dataObserver = LiveDataObserver(this, 20)
    private val onboardingObserver = ObserverDispatcher(this, 17)

    @Inject
    lateinit var viewModel: PurchaseOrderViewModel
    lateinit var binding: ActivityPurchaseOrderBinding
    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseOrderBinding.inflate(layoutInflater)
        setActionBarVisible(false)
        val purchaseOrderid = intent?.getSerializableExtra("KEY_ORDER_DETAILS") as MsgOrder?
        val currentOrgId = intent?.getStringExtra("KEY_ORDER_ID")
        val fromOrder = intent?.getStringExtra("FROM")
        val address = intent?.getSerializableExtra("KEY_ADDRESS")
        // Set before any coroutine is launched, because the address-config path calls
        // loadingHandler.setLoading straight away.
        viewModel.loadingHandler = navigator

        // A chat message wins: when its content is present the method returns after routing,
        // skipping the order-id branch and the address-config launch; with null content it falls
        // through.
        if (purchaseOrderid != null) {
            binding.apply {
                purchaseOrderid.msgContent?.apply {

                    viewModel.currentOrgId = this.orderId

                    if (purchaseOrderid.msgType == "product")
                        replaceFragment(CreateOrderFragmentNew())
                    if (purchaseOrderid.msgType == "po"){
                        // A confirmed purchase order goes straight to OlmGraphActivity with the
                        // order id and this activity finishes; any other state opens
                        // PurchaseOrderFragment.
                        if (purchaseOrderid?.msgContent?.state == "CONFIRMED"){
                            var intent = Intent(this@PurchaseOrderActivity, OlmGraphActivity::class.java)
                            intent.putExtra("Order Id", viewModel.currentOrgId)
                            startActivity(intent)
                            finish()
                        }else {
                        replaceFragment(PurchaseOrderFragment())
                        }
                    }
                    return
                }
            }
        }
        // With a plain order id, a FROM extra selects PurchaseOrderFragment carrying that value;
        // otherwise CreateOrderFragmentNew receives the KEY_ADDRESS extra, which may be null.
        if (currentOrgId != null) {
            viewModel.currentOrgId = currentOrgId
            var bundle = Bundle()
            if (fromOrder != null) {
                val purchaseOrderFragment = PurchaseOrderFragment()
                bundle.putString("FROM", fromOrder)
                purchaseOrderFragment.arguments = bundle
                replaceFragment(purchaseOrderFragment)
            } else {
                val createOrderFragment = CreateOrderFragmentNew()
                bundle.putSerializable("KEY_ADDRESS", address)
                createOrderFragment.arguments = bundle
                replaceFragment(createOrderFragment)
            }
        }

        // Runs only when a non-empty org id is stored; loading is switched on first, and the
        // launch in viewModelScope ties the work to the view model's lifetime rather than this
        // activity's.
        Pref.getOrgId().takeIf { it.isNotEmpty() }?.let { orgId ->
            viewModel.loadingHandler.setLoading(true)
            viewModel.viewModelScope.launch {
                com.obvevel.commerce.ui.purchaseorder.AddressConfigCoroutine(viewModel, orgId)()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.result.observe(this, dataObserver)
        paymentViewModel.loadingState.observe(this, dataObserver)
        viewModel.onboardingLiveData.observe(this, onboardingObserver)
        binding.nudgeView.initialiseNudgeView(this)
    }

    override fun onStop() {
        super.onStop()
        viewModel.result.removeObserver(dataObserver)
        paymentViewModel.loadingState.removeObserver(dataObserver)
        viewModel.onboardingLiveData.removeObserver(onboardingObserver)
    }

    override fun getAnalyticsScreenName(): String {
        return tag
    }

    private fun showAddressDialog() {
        val addressDialog = AddressListDialogFragment()
        addressDialog.setParams(addressListener, addressCallback, true)
        addressDialog.show(supportFragmentManager, "")
    }

    private val addressListener = object : AddressListDialogFragment.OnAddAddressClickListener {
        override fun onAddAddressClick(size: Int, max_size: Int) {
            // Adding is allowed only while the limit exceeds the current count: with addressLimit
            // 3, size 2 finishes this screen and opens the profile, while size 3 shows the
            // limit-exceeded dialog. The last flag is true when size equals max_size.
            if (addressLimit > size) {
                finish()
                startActivity(
                    ProfileActivity.newIntent(
                        this@PurchaseOrderActivity,
                        "Company Details",
                        size == max_size
                    )
                )
            } else
                AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(
                    AddressLimitExceedDialog(),
                    supportFragmentManager
                )
        }
    }

    private val addressCallback: AddressListDialogFragment.AddressDialogListener =
        object : AddressListDialogFragment.AddressDialogListener {
            override fun onDismiss() {
            }

            // The chosen address is marked default, and addresses without an id are ignored;
            // selectAddress runs at once without waiting for UpdateAddressCoroutine to finish.
            override fun onAddressSelected(address: Address) {
                address.setDefault(true)
                address.id?.let {
                    viewModel.apply {
                        loadingHandler.setLoading(true)
                        viewModelScope.launch {
                            UpdateAddressCoroutine(this@apply, it, address)()
                        }
                        loadingHandler.selectAddress(address)
                    }
                }
            }
        }

    /**
     * Status is checked before the GOTO extra, so a FAILED or BACK_PRESSED task finishes whatever
     * its destination; unknown task names are ignored.
     */
    fun handleTask(svTask: SvTask) {
        when (svTask.taskName) {
            // For the create-order screen an unmatched GOTO does nothing, and PAYLATER also
            // records the state extra as the pending order id.
            CreateOrderFragmentNew.NAME -> {
                if (svTask.status == "FAILED" || svTask.status == "BACK_PRESSED") {
                    finish()
                } else if (svTask.intent.getStringExtra("GOTO") == "ADDRESS_CHANGE") {
                    showAddressDialog()
                } else if (svTask.intent.getStringExtra("GOTO") == "CANCELLED") {
                    paymentViewModel.email = "failed"
                    replaceFragment(PaymentFailureFragment())
                } else if (svTask.intent.getStringExtra("GOTO") == "PAYLATER") {
                    paymentViewModel.email = "pending_confirmation"
                    paymentViewModel.pendingOrderId = svTask.intent.getStringExtra("state")
                    replaceFragment(PaymentSucessFragment())
                }
            }

            // Unlike the create-order branch, any unmatched GOTO finishes the activity, and
            // PAYLATER stores no pending order id.
            PurchaseOrderFragment.NAME -> {
                if (svTask.status == "FAILED" || svTask.status == "BACK_PRESSED") {
                    finish()
                } else if (svTask.intent.getStringExtra("GOTO") == "ADDRESS_CHANGE") {
                    showAddressDialog()
                } else if (svTask.intent.getStringExtra("GOTO") == "DOWNLOAD") {
                    // A missing Attachment ID extra yields 0, which is still passed to
                    // addDownloadId.
                    svTask.intent.getLongExtra("Attachment ID", 0).let {
                        addDownloadId(it)
                    }
                } else if (svTask.intent.getStringExtra("GOTO") == "CANCELLED") {
                    paymentViewModel.email = "failed"
                    replaceFragment(PaymentFailureFragment())
                } else if (svTask.intent.getStringExtra("GOTO") == "PAYLATER") {
                    paymentViewModel.email = "pending_confirmation"
                    replaceFragment(PaymentSucessFragment())
                } else {
                    finish()
                }
            }
            PaymentSucessFragment.NAME -> {
                finish()
            }
            // A failed payment returns to a fresh create-order screen instead of finishing.
            PaymentFailureFragment.NAME -> {
                replaceFragment(CreateOrderFragmentNew())
            }
        }
    }

    companion object
}
