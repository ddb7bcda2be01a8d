/*
 * Fetches a category's attributes for one namespace, then passes that result with the variant
 * attributes live data to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import android.support.v4.media.session.h

suspend fun SetRevampViewModel.GetAttributeListContinuation(categoryId: String, namespace: String) =
    h.h(productDetailRepository.getAttributeListByCategoryId(categoryId, namespace), variantAttributesMutableLiveData)
