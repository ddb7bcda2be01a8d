/*
 * Turns calls on SmeApiService for product detail, seller info, catalog variants, purchase orders,
 * stock notifications, theme and sharing into ApiResponse values. Each method is a suspend
 * function that makes one api call and catches any Exception, turning it into an error response
 * through APIResponseHelper.from, so callers check the response instead of handling throws. The
 * two product detail methods place the endpoint's data into a ProductDetailsResponse. Some other
 * methods wrap their api result in a new ApiResponse, and the rest return it as is. The repository
 * keeps no state besides the api given at construction.
 */
package com.obvevel.commerce.ui.productdetail.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.IsOptedForNotifResponse
import com.obvevel.commerce.api.model.order.post.NotifyOutOfStockResponse
import com.obvevel.commerce.api.model.order.post.OutOfStockNotifyRequest
import com.obvevel.commerce.api.model.product.ShareProductRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import timber.log.Timber

class ProductDetailRepository(private val api: SmeApiService) {

    /**
     * Only position reaches the api call. The response is built the same way as in
     * getProductDetailByProductId, which fixes that flag to true.
     */
    suspend fun productDetail(
        productId: String,
        inStock: Boolean = false,
        position: Boolean = false
    ): ApiResponse<ProductDetailsResponse> {

        return try {
            // The detail endpoint returns the product itself; it is wrapped as the response the
            // callers read, keeping status and error message.
            val res = api.getProductDetail(productId, position)
            ApiResponse(
                data = ProductDetailsResponse().apply { productDetails = res.data },
                status = res.status,
                errorMessage = res.errorMessage
            )
        } catch (e: Exception) {
            // An exception from the api call, or from building the wrapper, ends up here and
            // becomes an error ApiResponse rather than reaching the caller.
            APIResponseHelper.from(e)
        }
    }



    /**
     * The productId is passed straight through as the argument of the org profile lookup.
     */
    suspend fun sellerDetails(productId: String) =
        try {
            api.getSmeProfileByOrgId(productId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getProductSubCategoryName(id:String)=
        try {
            api.getCategoryName(id)
        }catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun sellerProductDetails(productId: String) =
        try {


            // The fixed arguments 1, 4, false, "PUBLISHED" and true go to getProducts along with
            // the productId. Its result is placed inside a fresh ApiResponse, unlike methods such
            // as sellerDetails that return the api result unchanged.
            ApiResponse(
                api.getProducts(1, 4, false, productId, "PUBLISHED", true)
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    /**
     * Works like productDetail called with position = true. The endpoint's status and errorMessage
     * are copied so that callers still see failures the server reports.
     */
    suspend fun getProductDetailByProductId(productId: String): ApiResponse<ProductDetailsResponse> {
        return try {
            val res = api.getProductDetail(productId, true)

            ApiResponse(
                data = ProductDetailsResponse().apply {
                    productDetails = res.data
                },
                status = res.status,
                errorMessage = res.errorMessage
            )
        } catch (e: Exception) {
           APIResponseHelper.from(e)
        }
    }

    suspend fun getDynamicColorList() =
        try {
            api.getColorsWithCode()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getBrands(categoryId: String?) =
        try {
            api.getApprovedBrands(categoryId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun validateSkuId(
        appId: String,
        tenantId: String,
        request: SkuIdListJson
    ): ApiResponse<ValidateDuplicateSkuId> = try {
        api.validateDuplicateSkuIds(appId, tenantId, request)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun saveVariantDetails(editVariantPayload: EditVariantPayload) =
        try {
            api.updateCatalogVariant(editVariantPayload)
            // The update call's return value is dropped. Success is reported as an ApiResponse
            // holding an empty string, and a thrown exception produces the error response instead.
            ApiResponse("")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getAttributeListByCategoryId(categoryId: String, schemaName: String) =
        try {
            api.getSchemaAttribute(categoryId, schemaName)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun createPO(request: CreatePORequest) = try {
        // The purchase order result is wrapped in a new ApiResponse, the same way addItemToPO
        // wraps its result.
        ApiResponse(api.createPurchaseOrder(request))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun addItemToPO(poId: String, poStatus: String, postVariants: PostVariants) = try {

        ApiResponse(api.addBulkLineItems(poId, poStatus, postVariants))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun isOptedForNotif(productId: String): ApiResponse<IsOptedForNotifResponse> {
        return try {
            // Timber.tag applies only to the next log call, so the following debug message is
            // logged under this tag.
            Timber.tag("PRINTMSG3")
            Timber.d("here in 3")
            api.isOptedForStockNotification(productId)
        } catch (e: Exception) {
            // The exception text is logged under its own tag before it is converted, so failures
            // of this lookup show up in the debug log.
            Timber.tag("PRINTMSG4")
            Timber.d(e.toString())
            APIResponseHelper.from(e)
        }
    }

    suspend fun notifyOutOfStock(request: OutOfStockNotifyRequest): ApiResponse<NotifyOutOfStockResponse> {
        return try {
            api.submitOutOfStockNotify(request)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }



    suspend fun getThemeConfig(appId: String, tenantId: String) = try {
        // null is passed as the first argument, and only appId and tenantId come from the caller.
        api.getThemeConfig(null, appId, tenantId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getShareProduct(productId: String) =
        try {
            api.getSharedSearchResults(productId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun postShareProduct(productId: String, shareList: ArrayList<SearchResultData>) =
        try {
            // The request pairs the product being shared with the list of search results chosen
            // for the share link.
            api.createShareLink(ShareProductRequest(productId, shareList))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

}
