/*
 * Applies dashboard API responses to DashboardActivity according to the kind number given at
 * construction. onChanged writes each response's contents into Pref, the navigation drawer header,
 * the cart badge, an e-invoice dialog or the referral dialog. All work reads and writes public
 * members of the activity passed in, such as orgCustomer, userStatus, accountInfoSheet,
 * drawerLayout and binding, so these must be set up before a value arrives.
 */
package com.obvevel.commerce.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.referral.ReferralMetadata
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.LayoutInvoiceDialogBinding
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import ch.qos.logback.core.net.ssl.f
import java.util.HashMap

/**
 * One observer for five responses chosen by kind: 0 org customer, 1 account details saved, 2 cart count,
 * 3 e-invoice info, any other kind the referral code. Each cast fails on a null or differently
 * typed value.
 */
class DashboardApiObserver(
    val activity: DashboardActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val orgCustomerResponse =
                    o as ApiResponse<OrgCustomer?>
                // A failed response changes nothing here: no Pref write, no header update and no
                // refreshHomeState call.
                if (orgCustomerResponse.isSuccess) {
                    // This is assigned before any null check, so a successful response with null
                    // data clears the activity's orgCustomer.
                    activity.orgCustomer = orgCustomerResponse.data
                    if (orgCustomerResponse.data != null && orgCustomerResponse.data!!.customer != null) {
                        // The customer is stored as a Gson JSON string under the "customer" key.
                        // Nothing is written when data or customer is null, so an earlier stored
                        // value stays.
                        Pref.putString(
                            "customer",
                            Gson().toJson(orgCustomerResponse.data!!.customer)
                        )
                    }

                    orgCustomerResponse.data?.customer?.let { customer ->
                        Pref.updateOnboardingStatus(customer)
                        customer.solvId?.let {
                            Pref.putString("KEY_SOLV_ID", it)
                        }
                        // The nudge view is set up only when a customer is present, and only after
                        // Pref has been updated from that customer.
                        activity.binding.nudgeView.initialiseNudgeView(activity)
                    }

                    // ── Entity, Solv ID, City, Pincode, Onboarding Status ─────────────────────
                    val customer = orgCustomerResponse.data?.customer

                    // Entity name + initials
                    val entityName =
                        customer?.customerName
                    if (entityName != null) {
                        Pref.putString("entityName", entityName)
                        val initials = OrderUtils.getInitials(entityName)
                        // logoFileKey may be null, in which case orEmpty() passes an empty key
                        // along with the initials.
                        ImageLoaderUtils.loadShapedImage(
                            activity.binding.navView.imageLogo,
                            customer?.logoFileKey.orEmpty(), initials
                        )
                        activity.binding.navView.textEntityName.setText(entityName)
                        activity.binding.navView.textEntityName.setVisibility(
                            View.VISIBLE
                        )
                        // The placeholder is hidden when the name is shown or when the solv ID
                        // below is shown. With neither, it keeps its previous visibility.
                        ViewUtils2.hide(activity.binding.navView.profilePlaceholder)
                    }

                    // Solv ID
                    val solvIdRaw = customer?.solvId?.takeIf { it.isNotEmpty() }
                    if (solvIdRaw != null) {
                        activity.binding.navView.textSolvId.setText(
                            activity.getString(
                                R.string.solv_id_formatted, solvIdRaw
                            )
                        )
                        activity.binding.navView.textSolvId.setVisibility(
                            View.VISIBLE
                        )
                        ViewUtils2.hide(activity.binding.navView.profilePlaceholder)
                    }

                    // City, pincode and state
                    val address = customer?.address
                    if (address != null) {
                        val city = address.city
                        // A null city leaves Pref.getCity() untouched and sends no af_city event.
                        if (city != null && !f.g(city, Pref.getCity())) {
                            // The af_city AppsFlyer event is only ever sent together with a Pref
                            // city write, inside the same branch.
                            Pref.setCity(city)
                            val eventVal = HashMap<String, Any>()
                            eventVal.put("city", city)
                            AppsFlyerLib.getInstance().logEvent(
                                activity.applicationContext,
                                "af_city",
                                eventVal
                            )
                        }
                        val pin = address.pin
                        val addressId = address.id
                        // Pin and address id are written whenever an address exists, even if
                        // either is null. City and state, by contrast, are skipped when null.
                        Pref.setPincodeAndDefaultAddressId(pin, addressId)
                        val state = address.state
                        if (state != null) {
                            Pref.setState(state)
                        }
                    }

                    // Onboarding status
                    val status = customer?.status?.takeIf { it.isNotEmpty() }
                    if (status != null) {
                        Pref.setOnboardingStatus(status)
                        // An empty userStatus means no status has been applied in this activity
                        // yet, so the first status only sets up the seller section. Later statuses
                        // go through the f.g check against the current userStatus; when that check
                        // fails, the KYC banner is refreshed as well.
                        if (activity.userStatus.isEmpty()) {
                            activity.userStatus = status
                            activity.setupSellerSection()
                        } else if (!f.g(
                                status,
                                activity.userStatus
                            )
                        ) {
                            activity.userStatus = status
                            activity.setupSellerSection()
                            activity.updateKycBanner()
                        }
                        // The status is read back through Pref after the write above, then tested
                        // with f.g against "REGISTERED" and "SELLER". When neither test passes,
                        // the KYC banner is updated here, which can be a second call after the one
                        // in the branch above.
                        val currentOnboardingStatus = Pref.getOnboardingStatus()
                        if (!(f.g(
                                currentOnboardingStatus,
                                "REGISTERED"
                            ) ||
                                    f.g(
                                        currentOnboardingStatus,
                                        "SELLER"
                                    ))
                        ) {
                            activity.updateKycBanner()
                        }
                    }

                    // Re-evaluate combined home state
                    activity.refreshHomeState()
                    AnalyticsTracker2.syncUserProperties()
                }
            }

            1 -> {
                val deleteAccountResponse = o as ApiResponse<*>
                // The sheet is dismissed whatever the outcome, before the result is handled, so a
                // failure message appears as a snackbar on the dashboard root.
                if (activity.accountInfoSheet != null && activity.accountInfoSheet!!.isShowing()) {
                    activity.accountInfoSheet?.dismissBottomSheet()
                }
                if (deleteAccountResponse.isSuccess) {
                    // On success the profile is fetched again with false as the argument rather
                    // than being patched locally.
                    activity.smeProfileViewModel.fetchProfileDetails(
                        false
                    )
                } else {
                    CommerceUtils.showSnackbar(
                        deleteAccountResponse.getErrorMessage(activity),
                        activity.binding.root,
                        true,
                        true
                    )
                }
            }

            2 -> {
                val cartCountResponse = o as ApiResponse<*>
                // Null data shows 0. Data that is not an Int throws ClassCastException at the
                // cast.
                BadgeUtils.updateBadge(
                    activity, activity.binding.appBarMain.headerBar.cartLayout.textCartCount,
                    (cartCountResponse.data as Int?) ?: 0, false
                )
            }

            3 -> {
                @Suppress("UNCHECKED_CAST") val eInvoiceInfoMetaDataRes =
                    o as ApiResponse<EInvoiceInfoData?>
                if (eInvoiceInfoMetaDataRes.isSuccess) {
                    // The dialog appears only while the opt-in flag is unknown: any non-null
                    // isOptedForEInvoice returns early. Null data falls through and shows the
                    // dialog with the layout's own text.
                    if (eInvoiceInfoMetaDataRes.data != null &&
                        eInvoiceInfoMetaDataRes.data!!.isOptedForEInvoice != null
                    ) {
                        return
                    }
                    val text = eInvoiceInfoMetaDataRes.data?.metaData?.eInvoiceInfoMessage
                    // The callback is read once and shared by both button listeners, each of which
                    // also receives the dialog and the number 0.
                    val local = activity.eInvoiceDialogCallback
                    val layoutBinding = LayoutInvoiceDialogBinding.inflate(
                        LayoutInflater.from(activity)
                    )

                    val builder =
                        AlertDialog.Builder(activity)
                            .setView(layoutBinding.getRoot())
                            .setCancelable(false)
                    // show() runs before the text and listeners are set. They are still applied to
                    // the same inflated views, which the dialog already displays.
                    val dialog = builder.show()
                    if (dialog != null) {
                        dialog.window?.setBackgroundDrawableResource(
                            R.drawable.dialog_background_white
                        )
                    }
                    if (text != null) {
                        layoutBinding.textDetails.setText(text)
                    }
                    layoutBinding.buttonAddDetails.setOnClickListener(DialogClickListener(dialog, local, 0))
                    layoutBinding.textSkip.setOnClickListener(
                        DialogSkipClickListener(dialog, local, 0)
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val referralCodeResponse =
                    o as ApiResponse<ReferralMetadata?>
                // The loader is hidden and the drawer closed for every outcome, before success is
                // checked.
                ViewUtils2.hide(activity.binding.navView.referralLoader)
                val layout = activity.drawerLayout
                layout.close()
                if (referralCodeResponse.isSuccess) {
                    val metaData = referralCodeResponse.data
                    var handled = false
                    if (metaData != null) {
                        val code = metaData.referralCode
                        if (code != null) {
                            val layout2 = activity.drawerLayout
                            // Posting to the drawer's queue runs showReferralCodeDialog after this
                            // callback returns, not inside the same call as close().
                            layout2.post {
                                activity.showReferralCodeDialog(code)
                            }
                            handled = true
                        }
                    }
                    // A success with null data or a null code shows the same not-found text that
                    // serves as the fallback message for failures below.
                    if (!handled) {
                        activity.showReferralError(
                            activity.getString(R.string.referral_code_not_found)
                        )
                    }
                } else {
                    activity.showReferralError(
                        referralCodeResponse.getErrorMessage(
                            activity,
                            activity.getString(R.string.referral_code_not_found)
                        )
                    )
                }
            }
        }
    }
}
