/*
 * Sends an updated product, given as an org.json object, to the set repository's update call.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import org.json.JSONObject

suspend fun SetRevampViewModel.UpdateProductContinuation(jSonProductObjectString: JSONObject) =
    setRepository.updateProduct(jSonProductObjectString)
