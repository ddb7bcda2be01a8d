/*
 * Posts a product draft through the set repository, taking a Gson JsonObject rather than the
 * org.json type used for add and update.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import com.google.gson.JsonObject

suspend fun SetRevampViewModel.PostDraftProductContinuation(productObject: JsonObject) =
    setRepository.postDraftProduct(productObject)
