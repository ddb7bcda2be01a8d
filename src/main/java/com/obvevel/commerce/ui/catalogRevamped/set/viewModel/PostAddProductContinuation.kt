/*
 * Posts a new product, given as an org.json object, through the set repository.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import org.json.JSONObject

suspend fun SetRevampViewModel.PostAddProductContinuation(productObject: JSONObject) =
    setRepository.postAddProduct(productObject)
