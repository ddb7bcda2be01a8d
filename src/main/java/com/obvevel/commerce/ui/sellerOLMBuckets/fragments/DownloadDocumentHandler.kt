/*
 * Passes a downloaded response body to CommerceUtils.savePdfToDownloads, along with the fragment's
 * docName and context. A null body shows a generic something-went-wrong snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import okhttp3.ResponseBody

class DownloadDocumentHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ResponseBody?) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ResponseBody?) {
        // Success is judged only by the body being non-null. docName is read at this moment, so it
        // must already be set on the fragment.
        if (p2!=null) {
            CommerceUtils.savePdfToDownloads(
                p2,
                fragment.docName,
                fragment.requireContext()
            )

        }
        else{
            CommerceUtils.showSnackbar(
              fragment.getString(R.string.something_went_wrong)  ,
                fragment.binding?.rootLayout,
                true,
                true
            )

        }

    }
}
