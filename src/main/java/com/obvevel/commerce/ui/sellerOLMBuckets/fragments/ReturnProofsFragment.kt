/*
 * Fills four text views from the ReturnProofsInfo in the fragment arguments and wires the back
 * button to navigate up. It makes no request of its own.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ReturnProofsInfo
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the buyer's return request of an order ("return_proofs_data"): reason, sub reason,
 * remarks and the links of the media the buyer and the admin uploaded.
 */
@AndroidEntryPoint
class ReturnProofsFragment : Hilt_ReturnProofsFragment() {

    override val pageName: String = ReturnProofsFragment::class.java.name
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_return_proofs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, every text falls back to empty and the media text shows the no-media
        // message.
        val proofs = arguments?.getParcelable<ReturnProofsInfo>("return_proofs_data")
        view.findViewById<TextView>(R.id.reasonText).text = proofs?.reason ?: ""
        view.findViewById<TextView>(R.id.subReasonText).text = proofs?.subReason ?: ""
        view.findViewById<TextView>(R.id.remarksText).text = proofs?.remarks ?: ""
        // Buyer media come first, then admin media. A missing list counts as empty, so the message
        // appears only when both lists are absent or empty.
        val media = proofs?.buyerUploadedMediaMeta.orEmpty() + proofs?.adminUploadedMediaMeta.orEmpty()
        view.findViewById<TextView>(R.id.mediaText).text =
            if (media.isEmpty()) getString(R.string.no_media_uploaded)
            else media.joinToString("\n") { it.url ?: it.fileUrl ?: it.key ?: "" }
        view.findViewById<View>(R.id.backButton).setOnClickListener { findNavController().navigateUp() }
    }
}
