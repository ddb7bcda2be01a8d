/*
 * Sends the input tax credit flag through the repository after turning on the loader, then passes
 * the response and tacCreditResult to h.h.
 */
package com.obvevel.commerce.ui.settings.preference.viewmodel

import android.support.v4.media.session.h

internal class UpdateTacCreditStatusCoroutine(private val viewModel: GSTPreferenceViewModel, private val enabled:Boolean){
    suspend fun execute(){
        viewModel.loader.setLoading(true)
        h.h(viewModel.repository.updateInputTacCreditStatusAsync(enabled), viewModel.tacCreditResult)
    }
}
