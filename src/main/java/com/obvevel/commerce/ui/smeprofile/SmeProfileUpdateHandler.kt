/*
 * Fills the review screen's header from a profile response, then starts the follow-up loads. It
 * either closes the activity when the profile or its sme part is missing, or stores that part,
 * shows the business type, logo and cards, and requests the address and, for sellers, the catalog.
 */
package com.obvevel.commerce.ui.smeprofile

import android.graphics.Paint
import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils

class SmeProfileUpdateHandler(private val activity: ProfileReviewActivity) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        activity.orderViewModel.progressController.setLoading(false)
        val binding32 = activity.binding
        binding32.headerText.text = (response.data as SmeProfile?)?.companyName()
        // The id is taken from sme and falls back to customerDetail. If both are null, the format
        // string receives null.
        binding32.footerText.text = activity.getString(R.string.solv_id_formatted, (response.data as SmeProfile?)?.sme?.solvId ?: (response.data as SmeProfile?)?.customerDetail?.solvId)
        binding32.footerText.paintFlags = binding32.footerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val sp = (response.data as SmeProfile?)?.sme
        // Header and footer are written before this check, so they are already set when the
        // activity finishes.
        if ((response.data as SmeProfile?) == null || sp == null) activity.finish()
        else {
            // AddressAdapterHandler reads activity.smeProfile with !!, so it must be stored before
            // getAddressProfile is called.
            activity.smeProfile = sp
            val smeprofiledeatil = activity.smeProfile
            // Translated types win over raw ones. For example, ["Retail", "Wholesale"] shows as
            // "Retail, Wholesale" with joinToString's default separator.
            val b = smeprofiledeatil?.translatedBusinessType ?: smeprofiledeatil?.businessType
            if (!b.isNullOrEmpty()) binding32.subHeaderText.text = b.joinToString()
            ImageLoaderUtils.loadShapedImage(
                binding32.secondIcon,
                activity.smeProfile?.logo?.filekey ?: "",
                OrderUtils.getInitials((response.data as SmeProfile).companyName())
            )
            activity.orderViewModel.getAddressProfile()
            binding32.fourthCard.visibility = View.VISIBLE
            binding32.firstCard.visibility = View.VISIBLE
            binding32.highlightCard.visibility = View.VISIBLE
            if (Pref.isSeller()) {
                activity.orderViewModel.productCatalog()
            }
        }
    }
}
