package com.obvevel.commerce.utils.analytics

/** A product-detail event with AnalyticsTracker's product fields, under the names the order summary uses. */
fun trackProductEvent(
    eventName: String, activityHolder: ActivityHolder, categoryName: String? = null, categoryId: String? = null,
    subCategoryName: String? = null, subCategoryId: String? = null, currentCity: String? = null,
    currentPincode: String? = null, countImages: String? = null, imageVisibleStatus: String? = null,
    productName: String? = null, sku: String? = null, variantGiven: String? = null, variantAvailable: String? = null,
    brandName: String? = null, sellerNameToUse: String? = null, sellerId: String? = null, mrpValue: String? = null,
    sellingPrice: String? = null, sellingPriceLessGst: String? = null, gstAmount: String? = null, moq: String? = null,
    color_size_inch: String? = null, packagingType: String? = null, packagingWeight: String? = null,
    productDescriptionGiven: String? = null, oosStatus: String? = null, set_quanity: String? = null,
    total_qty: String? = null, totalDealValue: String? = null, product_type: String? = null, amount: String? = null,
    hsn: String? = null, variantsAddedCount: Int? = null, selected_sku_id: String? = null, product_id: String? = null,
    product_code: String? = null, type: String? = null, sub_type: String? = null,
) = AnalyticsTracker.`trackProductDetails$default`(
    eventName, activityHolder, categoryName, categoryId, subCategoryName, subCategoryId, currentCity,
    currentPincode, countImages, imageVisibleStatus, productName, sku, variantGiven, variantAvailable, brandName,
    sellerNameToUse, sellerId, mrpValue, sellingPrice, sellingPriceLessGst, gstAmount, moq, color_size_inch,
    packagingType, packagingWeight, productDescriptionGiven, oosStatus, set_quanity, total_qty, totalDealValue,
    product_type, null, amount, hsn, variantsAddedCount, selected_sku_id, product_id, product_code, type, sub_type, 0, 0
)
