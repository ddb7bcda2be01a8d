/*
 * Hosts the cart and checkout flow. onCreate copies a purchase order, a reference string and a
 * delivery address from the launching intent into the shared MultiCartViewModel. It then picks the
 * buy-now navigation graph when an order is present, and the cart graph otherwise. Payment
 * progress and results come back through PaymentViewModel LiveData observers, which toggle the
 * loader or go back on success. startCheckout, the PayU launch and navigateToSuccess drive the
 * payment steps, and the nested handlers turn API responses into navigation or posted error
 * messages.
 */
package com.obvevel.commerce.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel
import java.util.Objects

class CartActivity : HiltCartActivity() {
    private val tag = "CartActivity"
    /**
     * Must be assigned before onCreate reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartModel: MultiCartViewModel
    lateinit var paymentViewModel: PaymentViewModel
    private var navController: NavController? = null

    /**
     * Back behaviour depends on the current destination: the cart root closes the activity, the
     * success screen restarts the dashboard in a cleared task, and any other destination pops
     * normally.
     */
    override fun onBackPressed() {
        val fragmentId = navController?.getCurrentDestination()?.getId()
        if (fragmentId == R.id.fragmentMultiCartFragment) {
            finish()
            return
        } else if (fragmentId == R.id.cartSuccess) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            finish()
        } else {
            super.onBackPressed()
            return
        }
    }

    /**
     * Ignores the emitted value and always reads the loader state from paymentViewModel.isLoading.
     */
    private val cartObserver = Observer<Any?> { showLoader(paymentViewModel.isLoading) }
    private val paymentObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        val response = resource.getContentIfNotHandled() ?: return@Observer
        if (response.data != null) {
            // Success reuses the destination-based back logic, so the result depends on which
            // screen is showing.
            onBackPressed()
        } else {
            cartModel.uiState.postMessage(response.getErrorMessage(this));
        }
    }
    private val paymentLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.a(this, 7) as ActivityResultCallback<ActivityResult>,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_cart_checkout, null, false)
        // Fails fast with a named NullPointerException if inflation gave null; the cast that
        // follows also requires the layout root to be a ConstraintLayout.
        Objects.requireNonNull(rootView, "rootView")
        setSvChildContentView(rootView as ConstraintLayout)
        setActionBarVisible(false)
        // Gives the view model the activity's navigator, so messages posted through
        // cartModel.uiState by the observers and handlers reach this screen.
        cartModel.uiState = navigator
        paymentViewModel.loadingState.observe(this, cartObserver)
        paymentViewModel.genericLiveData.observe(this, paymentObserver)
        this.navController =
            Navigation.findNavController(this, R.id.navHostFragment)
        // A missing or non-PoData extra leaves singlePoData null, which selects cart mode below.
        val singleCartData: PoData? =
            if (getIntent() != null) getIntent().getSerializableExtra("podata") as? PoData else null
        cartModel.singlePoData = singleCartData
        cartModel.orderReference = if (getIntent() != null) getIntent().getStringExtra("PICK_UP_PINCODE") else null
        cartModel.deliveryAddress = getIntent().getParcelableExtra<Address>("DELIVERY_ADDRESS")
        // The return keeps the buy-now graph from being replaced by the cart graph at the end of
        // the method.
        if (cartModel.singlePoData != null) {
            cartModel.isSingleOrder = true
            val controller = navController
            if (controller != null) {
                controller.setGraph(R.navigation.nav_graph_buynow)
                return
            }
        }

        navController?.setGraph(R.navigation.nav_graph_cart)
    }

    override fun getAnalyticsScreenName(): String {
        return tag
    }

    /**
     * The same trxId is sent as both order and reference id, and the result comes back through
     * paymentLauncher's callback.
     */
    fun launchPayUPayment(trxId: String?) {
        val phonepeIntent = Intent(this, PayUBizPaymentActivity::class.java)
        phonepeIntent.putExtra("KEY_ORDER_ID", trxId)
        phonepeIntent.putExtra("KEY_REFERENCE_ID", trxId)
        phonepeIntent.putExtra("IS_ADVANCE", true)
        phonepeIntent.putExtra("SOURCE", cartModel.paymentResponse)
        paymentLauncher.launch(phonepeIntent)
    }

    fun startCheckout() {
        // In single-order mode the checkout id of the order is used, otherwise cartModel.orderId;
        // a null id starts nothing.
        val orderId = if (cartModel.isSingleOrder) cartModel.singlePoData?.checkoutId else cartModel.orderId
        if (orderId != null) paymentViewModel.moveToCartDraft(orderId)
    }

    fun navigateToSuccess(
        state: String?,
        amount: String?,
        transactionId: String?,
        paymentMethod: String?,
    ) {
        // Example: itemCount 3 takes the success-to-success action, and itemCount 0 takes the
        // payment-to-success action.
        val id =
            if (cartModel.itemCount > 0) R.id.action_cartSuccess_to_cartSuccess else R.id.actionCartPaymentFragmentToSuccessFragment
        val controller = navController
        if (controller != null) {
            val bundle = Bundle()
            bundle.putString("state", state)
            bundle.putString("amount", amount)
            // PayAdvance is true only while the payment view model is not loading.
            bundle.putBoolean("PayAdvance", !paymentViewModel.isLoading)
            bundle.putString("txnid", transactionId)
            bundle.putString("mode", paymentMethod)
            controller.navigate(id, bundle, null)
        }
    }

    // On success leaves single-order mode and shows the cart graph; otherwise posts the error message.
    class CartUpdateHandler(private val activity: CartActivity) :
        (Resource<*>, ApiResponse<*>) -> Unit {
        override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
            // The do-while(false) lets each failed check break out, so a null data or a null
            // navController both fall through to the error message. In the null-controller case
            // the mode flag and address request have already run.
            var handled = false
            do {
                if (response.data == null) break
                activity.cartModel.isSingleOrder = false
                activity.cartModel.getAddressListByOrgId()
                val controller = activity.navController ?: break
                controller.setGraph(R.navigation.nav_graph_cart)
                handled = true
            } while (false)
            if (!handled) {
                activity.cartModel.uiState
                    .postMessage(response.getErrorMessage(activity))
            }
        }
    }

    /**
     * On a response with data, closes the activity; otherwise posts the response's error message
     * through the shared uiState.
     */
    class FinishOnSuccessHandler(private val activity: CartActivity) :
        (Resource<*>, ApiResponse<PoData>) -> Unit {
        override fun invoke(resource: Resource<*>, response: ApiResponse<PoData>) {
            var handled = false
            do {
                if (response.data == null) break
                activity.finish()
                handled = true
            } while (false)
            if (!handled) {
                activity.cartModel.uiState
                    .postMessage(response.getErrorMessage(activity))
            }
        }
    }

    companion object {
        /**
         * The extra keys match the ones onCreate reads; referenceId travels under
         * "PICK_UP_PINCODE" and ends up in orderReference.
         */
        fun createIntent(
            from: Context,
            data: PoData,
            referenceId: String?,
            address: Address?,
        ): Intent {
            val intent = Intent(from, CartActivity::class.java)
            intent.putExtra("podata", data)
            intent.putExtra("PICK_UP_PINCODE", referenceId)
            intent.putExtra("DELIVERY_ADDRESS", address)
            return intent
        }
    }
}
