/*
 * Inflates the invoice-accepted layout, checks its required child views one by one, wraps them in
 * a binding, and then fills the screen from the order view model's delivery address and delivery
 * charge. The binding lives only between onCreateView and onDestroyView, and both the setup code
 * and the click listener read it through a non-null accessor. viewModel must be assigned before
 * onViewCreated runs. Tapping the action button opens PaymentActivity with the order id when
 * isFirstLoad is set, and then finishes the host activity either way.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ErrorTagBinding
import com.obvevel.commerce.databinding.InvoiceAcceptedFragmentBinding
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.payment.PaymentActivity
import com.obvevel.commerce.utils.ViewUtils2

class InvoiceAcceptedFragment: Hilt_InvoiceAcceptedFragment() {

    companion object {
        val TAG = "InvoiceAcceptedFragment"
        val NAME: String = InvoiceAcceptedFragment::class.java.name

        /**
         * Static entry point that sends a view to the private listener. Only the binding's
         * actionButton triggers any action; any other view is ignored.
         */
        @JvmStatic fun handleClick(fragment: InvoiceAcceptedFragment, view: View) = fragment.onClickListener.onClick(view)
    }

    init {
        // Runs at construction, before any lifecycle callback. screenName gets the fully qualified
        // class name, while TAG and pageName hold the simple name.
        svTask.screenName = NAME
    }

    /**
     * Must be set before onViewCreated, or initPostActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderViewModel2
    private var _invoiceAcceptedFragmentBinding: InvoiceAcceptedFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, including
     * from a late click.
     */
    private val invoiceAcceptedFragmentBinding get() = _invoiceAcceptedFragmentBinding!!
    override val pageName: String = "InvoiceAcceptedFragment"

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            invoiceAcceptedFragmentBinding.actionButton -> {
                // On first load the payment screen opens before finishing. Otherwise the activity
                // just closes.
                if(viewModel.isFirstLoad) {
                    viewModel.let { viewModel->
                        val intent =
                            Intent(
                                invoiceAcceptedFragmentBinding.actionButton.context,
                                PaymentActivity::class.java
                            )
                        // The receiving activity must read the extra with this exact key string,
                        // spaces included.
                        intent.putExtra("Order Id", viewModel.searchQuery)
                        startActivity(intent)
                    }
                }
                // Runs in both branches, after startActivity, so the payment screen takes this
                // one's place. It does nothing if the fragment is no longer attached to an
                // activity.
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.invoice_accepted_fragment, container, false)
        // id always holds the view currently being checked, so the error names the first one
        // missing. For example, if deliverAddress is found but deliveryChargeTag is not, id stays
        // deliveryChargeTag and the exception names that resource.
        var id = R.id.deliverAddress
        val deliverAddress = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.deliverAddress)
        if (deliverAddress != null) {
            id = R.id.deliveryChargeTag
            val deliveryChargeTag = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.deliveryChargeTag)
            if (deliveryChargeTag != null) {
                id = R.id.deliveryChargeValue
                val deliveryChargeValue = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.deliveryChargeValue)
                if (deliveryChargeValue != null) {
                    id = R.id.deliveryValueText
                    // Some views are only checked for presence and are not passed to the binding.
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.deliveryValueText) != null) {
                        id = R.id.groupDeliveryCharge
                        val groupDeliveryCharge = ViewBindings.findChildViewById<Group>(view, R.id.groupDeliveryCharge)
                        if (groupDeliveryCharge != null) {
                            id = R.id.groupPickupFailed
                            val groupPickupFailedView = ViewBindings.findChildViewById<View>(view, R.id.groupPickupFailed)
                            if (groupPickupFailedView != null) {
                                // groupPickupFailed is an included layout, wrapped in its own
                                // ErrorTagBinding.
                                val groupPickupFailed = ErrorTagBinding.bind(groupPickupFailedView)
                                id = R.id.invoiceAcceptText
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.invoiceAcceptText) != null) {
                                    id = R.id.invoiceDetails
                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.invoiceDetails) != null) {
                                        id = R.id.line1
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.line1) != null) {
                                            id = R.id.proceedButton
                                            val proceedButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.proceedButton)
                                            if (proceedButton != null) {
                                                id = R.id.sentIcon
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sentIcon) != null) {
                                                    id = R.id.txtDeliveryCharge
                                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDeliveryCharge) != null) {
                                                        // The layout root must be a ConstraintLayout for
                                                        // this cast to succeed.
                                                        this._invoiceAcceptedFragmentBinding = InvoiceAcceptedFragmentBinding(
                                                            view as ConstraintLayout,
                                                            deliverAddress,
                                                            deliveryChargeTag,
                                                            deliveryChargeValue,
                                                            groupDeliveryCharge,
                                                            groupPickupFailed,
                                                            proceedButton
                                                        )
                                                        return invoiceAcceptedFragmentBinding.root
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
        // Reached only when one of the checks above fails. getResourceName returns the full
        // "package:type/entry" name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding views that
        // have been destroyed.
        _invoiceAcceptedFragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, once the inflated views exist and the binding has been set.
        initPostActivityCreated()
    }

    /**
     * Inside this block, unqualified names such as titleText and priceText refer to binding
     * properties.
     */
    fun initPostActivityCreated() = with(invoiceAcceptedFragmentBinding){
        showActionBar(false)
        viewModel.let{ viewModel ->
            viewModel.progressController = svBaseViewModel

            // If deliveryDetails or deliveryAddress is null, the text is set to null.
            titleText.text = viewModel.deliveryDetails?.deliveryAddress?.getFullAddress()
            val deliveryChargeDetail = viewModel.deliveryCharge
            // When deliveryCharge is null, this block is skipped and the info group keeps its
            // layout visibility.
            deliveryChargeDetail?.let { deliveryCharge ->
                infoGroup.visibility = View.VISIBLE
                // An applicable charge shows the net charge and hides the subtitle. Otherwise the
                // total is shown struck through, and the subtitle is shown.
                if(deliveryCharge.applicable) {
                    ViewUtils2.hide(subtitleText)
                    priceText.text = context?.getString(R.string.price_with_string_value, deliveryCharge.netDeliveryCharge)
                } else {
                    // Only whole numbers parse. "40" gives 40, while "40.5", "abc" or null give
                    // null and leave priceText untouched.
                    val totalDeliveryCharge = deliveryCharge.totalDeliveryCharge?.toIntOrNull()
                    totalDeliveryCharge?.let {
                        // A total of 0 or less is not shown, but the subtitle below is still made
                        // visible.
                        if(totalDeliveryCharge > 0){
                            priceText.text = context?.getString(R.string.price_with_string_value, totalDeliveryCharge.toString())
                            // Strike-through is added to the paint flags already set on priceText.
                            priceText.paintFlags = priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                    subtitleText.visibility = View.VISIBLE
                }
            }

            // On first load the item view is revealed and the action button is relabelled to the
            // pending-payment text.
            if(viewModel.isFirstLoad) {
                itemView.root.visibility = View.VISIBLE
                actionButton.text = getString(R.string.pending_invoice_payment)
            }
        }
        // Set again on every view creation, so each new binding's button gets the listener.
        actionButton.setOnClickListener(onClickListener)
    }

}
