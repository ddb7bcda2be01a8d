/*
 * Routes clicks from several screens through one listener, where kind picks the branch that runs.
 * Each branch casts target and argument to the types that branch expects, so a mismatched pairing
 * throws ClassCastException on the first click. The branches forward a bucket item or attribute to
 * an adapter callback, dismiss a dialog or snackbar before running its action, switch the seller
 * profile into multi-product selection, or map a language row to a code.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.ui.sets.adapter.SetVariantDetailAdapter
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.adapters.LanguageAdapter
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import com.obvevel.commerce.view.snackbar.SnackBarActionListener
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem
import kotlin.jvm.internal.Ref
import java.util.HashMap

/**
 * Shared click listener; [kind] selects which call site's handling runs.
 */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 6, negative values included, falls through to the snackbar branch.
        when (kind) {
            0 -> {
                val adapter = target as ShipmentItemAdapter
                val item = argument as BucketItem
                // The BucketItem bound when the listener was created goes straight to the
                // adapter's onItemClick function.
                adapter.onItemClick.invoke(item)
            }

            1 -> {
                val adapter = target as SetVariantDetailAdapter
                val attribute = argument as AttributesList
                // With no listener set, the click does nothing.
                adapter.listener?.onItemClick(attribute)
            }

            2 -> {
                val fragment = target as ImagesFragment
                // The clicked view is passed on together with the fragment and the dialog.
                ImagesFragment.onSetFeaturedClick(fragment, argument as AlertDialog, view)
            }

            3 -> {
                val activity = target as SmeProfileActivity
                // This branch expects the platform android.app.AlertDialog, while kinds 2, 4 and 5
                // expect the androidx AlertDialog.
                val dialog = argument as android.app.AlertDialog?
                activity.isMultipleProductShare = true
                dialog?.dismiss()
                // Hiding the header, making the share icon INVISIBLE (it keeps its layout space),
                // showing the selection toolbar and selecting every product together put the
                // screen into multi-select mode.
                ViewUtils.hide(activity.binding.headerLayout.root)
                activity.binding.shareIcon.root.visibility = View.INVISIBLE
                activity.binding.selectProductsToolbar.layoutSelection.visibility = View.VISIBLE
                activity.productAdapter?.setAllSelected(true)
                // The event has an empty property map and is tagged with the activity's
                // screenPath.
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        "Share_Seller_multiple_product_menu_button_click",
                        HashMap<String, Any?>(),
                        "Button Click",
                        path = activity.screenPath
                    )
                )
            }

            4 -> {
                val dialog = target as AlertDialog?
                val callback = argument as DialogUtils.LinkClickCallback?
                dialog?.dismiss()
                // The dialog is dismissed before the callback runs, and either one may be null and
                // is then skipped.
                callback?.onLinkClicked()
            }

            5 -> {
                val listener = target as DialogUtils.AttributeChangeDialog
                val dialog = argument as AlertDialog
                // If downloadPOD throws, the dismiss below never runs and the dialog stays open.
                listener.downloadPOD("FIRST_MILE_POD")
                dialog.dismiss()
            }

            6 -> {
                val holder = target as LanguageAdapter.LanguageViewHolder
                val adapter = argument as LanguageAdapter
                // Position 1 maps to KAN and 2 to HIN. Every other position, including 0 and
                // RecyclerView.NO_POSITION (-1), maps to ENG.
                val pos = holder.absoluteAdapterPosition
                val lang = when (pos) {
                    1 -> "KAN"
                    2 -> "HIN"
                    else -> "ENG"
                }
                adapter.onLanguageSelected.invoke(lang)
            }

            else -> {
                // The snackbar is read from the ref when the click happens, so the ref can be
                // filled after this listener is built.
                val snackbarRef = target as Ref.ObjectRef<*>
                val listener = argument as SnackBarActionListener?
                val snackbar = snackbarRef.element as CustomSnackbar?
                snackbar?.dismiss()
                listener?.onAction()
            }
        }
    }
}
