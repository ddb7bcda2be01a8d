/*
 * Passes the repository's attribute list for categoryId and attributeKey, together with
 * variantAttributesState, to h.h.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import android.support.v4.media.session.h

suspend fun attributeListByCategoryId(viewModel : SetViewModel, categoryId: String,  attributeKey: String) {

    h.h(viewModel.productDetailRepository.getAttributeListByCategoryId(categoryId, attributeKey), viewModel.variantAttributesState)

}
