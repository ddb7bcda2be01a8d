/*
 * Gives the rest of the app one place to call the catalog service for approving products, checking
 * duplicate SKU ids, and updating variant status. It also fetches brands, category trees, product
 * schemas, variation themes and attributes, and theme config. Each method makes exactly one
 * suspend call on the injected service. If that call throws any Exception, the method returns an
 * ApiResponse built by APIResponseHelper.from instead, so callers handle one result type and never
 * see the exception. The class keeps no state besides the service, so its methods need no
 * particular call order.
 */
package com.obvevel.commerce.ui.catalog.repository

import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId

/**
 * The service is supplied by the caller and is the only dependency; no results are cached between
 * calls.
 */
class AddProductRepository(
    private val api: SmeApiService
) {

    suspend fun approveProductStatus(
        product: ApproveProduct
    ): ApiResponse<Any> =
        try {
            api.approveProducts(product)
        } catch (e: Exception) {
            // Every method below uses this same catch, so any Exception thrown by the service call
            // comes back as an ApiResponse built from that exception rather than being rethrown.
            APIResponseHelper.from(e)
        }

    suspend fun validateDuplicateSkuIds(
        tenantId: String,
        categoryId: String,
        skuIdList: SkuIdListJson
    ): ApiResponse<ValidateDuplicateSkuId> =
        try {
            api.validateDuplicateSkuIds(
                tenantId,
                categoryId,
                skuIdList
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * A null tenantId is not rejected here; it goes to the service unchanged.
     */
    suspend fun getBrands(
        tenantId: String?
    ): ApiResponse<List<String>> =
        try {
            api.getApprovedBrands(
                tenantId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getCategoryTreeAsync(
        categoryId: String
    ): ApiResponse<List<CategoryTree>> =
        try {
            // Only the category id is sent, so tenant scoping, if any, is left to the service.
            api.getCategoryTreeById(
                categoryId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * This is the only method whose second parameter is nullable, which is why it needs a fallback
     * value.
     */
    suspend fun getSchemaByCategoryIdAsync(
        tenantId: String,
        categoryId: String?
    ): ApiResponse<Schema> =
        try {
            // The schema is wrapped into a response; a missing second argument falls back to "UNIT".
            ApiResponse(
                api.getProductSchema(
                    tenantId,
                    categoryId ?: "UNIT"
                )
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getVariationThemes(
        categoryId: String
    ): ApiResponse<List<VariationTheme>> =
        try {
            api.getVariationThemesForCategory(
                categoryId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getVariationThemeAttributes(
        categoryId: String
    ): ApiResponse<ApiContent<VariationContent>> =
        try {
            api.getVariationAttributes(
                categoryId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getThemeConfig(
        categoryId: String,
        variationId: String
    ): ApiResponse<ThemeConfig> =
        try {
            // The first argument is always null here, so callers can vary only the category and
            // variation ids.
            api.getThemeConfig(
                null,
                categoryId,
                variationId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updateVariantStatus(
        request: VariantStatusUpdateRequest
    ): ApiResponse<Any> =
        try {
            // The body is typed Any, so callers can rely only on the response wrapper, as with
            // approveProductStatus.
            api.updateVariantStatus(request)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
}
