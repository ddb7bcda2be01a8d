/*
 * Runs one KYC lookup for the given string: it turns on the view model's loader, then passes the
 * repository response and kycResult to h.h.
 */
package com.obvevel.commerce.ui.settings.preference.viewmodel

import android.support.v4.media.session.h

internal class GetKYCDetailsCoroutine(private val viewModel: GSTPreferenceViewModel,
                                      private val gstnum:String){
    suspend fun execute(){
        viewModel.loader.setLoading(true)
        h.h(viewModel.repository.getKYCDetailsAsync(gstnum), viewModel.kycResult)
    }
}
