package com.obvevel.commerce.ui.scfcommerce.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.base.fragment.SvBaseFragment
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity

/**
 * Home tab of a seller enrolled in a financing programme: it names the programme that
 * DashboardActivity hands over in SCF_PROGRAM_NAME, and a tap opens the seller's profile.
 */
class SCFCommereceSeller : SvBaseFragment() {

    override fun getPageName(): String = "SCFCommereceSeller"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sellerView = MaterialTextView(inflater.context)
        sellerView.text = arguments?.getString("SCF_PROGRAM_NAME") ?: getString(R.string.solv)
        sellerView.setOnClickListener(FilterClickDispatcher(this, 28))
        return sellerView
    }

    companion object {
        @JvmStatic
        fun onSellerViewClick(fragment: SCFCommereceSeller, view: View) {
            val context = fragment.context ?: return
            context.startActivity(Intent(context, ProfileReviewActivity::class.java))
        }
    }
}
