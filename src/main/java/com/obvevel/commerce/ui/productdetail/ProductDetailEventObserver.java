/*
 * Observes LiveData values for the product detail screen, and the int type chosen at construction
 * picks one of three branches in onChanged. Type 0 stops the loading state and posts a seller_not
 * message on a null value. Otherwise it passes the Resource to SmeProfileHandler and, when the
 * activity holds productDetailData, gathers product and activity fields into a
 * ProductDetailAnalyticsData that it writes to the debug log under the tag PDPPageEvent. Type 1
 * stops loading and passes the Resource to NotifyStockStateHandler. Any other type passes a
 * non-null Resource to RecommendationsLoadedHandler and leaves the loading state alone.
 */
package com.obvevel.commerce.ui.productdetail;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import timber.log.Timber;
import androidx.camera.core.s;
import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailAnalyticsData;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;


/**
 * One class serves several observations, and type is fixed at construction, so each registration
 * needs its own instance with the right type.
 */
public final class ProductDetailEventObserver implements Observer {
    public final int type;
    public final ProductDetailActivity activity;

    public ProductDetailEventObserver(ProductDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 and 1 have their own cases; every other value, negative ones included, takes the
        // default branch.
        switch (this.type) {
            case 0: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                // Loading is switched off before the null check, so the spinner stops on both the
                // error path and the normal path.
                activity.getViewModel().getLoadingState().setLoading(false);
                if (resource == null) {
                    activity.getViewModel().getLoadingState().postMessage(activity.getString(R.string.seller_not));
                    return;
                }
                // The handler runs before productDetailData is read; if the activity still holds
                // no product data afterwards, nothing is logged and the method returns.
                resource.handle(new SmeProfileHandler(activity));
                ProductDetailData data = activity.productDetailData;
                if (data == null) {
                    return;
                }
                // Looks for the enabled variant with the selected id, else asks for the default one.
                AttributesList selectedVariant = null;
                Map<String, AttributesList> variants = data.getVariants();
                if (variants != null) {
                    Iterator<AttributesList> iterator = variants.values().iterator();
                    while (iterator.hasNext()) {
                        AttributesList variant = iterator.next();
                        if (ch.qos.logback.core.net.ssl.f.g(variant.getId(), activity.selectedVariantId)
                                && variant.isEnabled()) {
                            selectedVariant = variant;
                            break;
                        }
                    }
                }
                if (selectedVariant == null) {
                    data.getDefaultOrFirstVariant();
                }

                // categoryLabel is the display name CommerceUtils derives from the raw category,
                // while category carries the raw value, and both go into the analytics record.
                String categoryLabel = CommerceUtils.INSTANCE.getCategoryName(data.getCategory());
                String category = data.getCategory();
                String subCategoryLabel = activity.subCategoryName;
                String subCategory = data.getSubCategory();
                String city = activity.currentCity;
                String pincode = activity.currentPincode;
                int imageCount = activity.imageCount;
                // Boolean activity flags become the strings YES or NO, the form every flag in the
                // record uses.
                String imagesShown = activity.imagesVisible ? "YES" : "NO";
                String name = data.getName();
                String selectedSkuId = activity.skuId;
                String analyticsSource = activity.analyticsSource;
                Map<String, AttributesList> variantMap = data.getVariants();
                // A null variant map counts as zero entries, so hasVariants is NO and variantCount
                // is 0; a map with 3 entries gives YES and 3.
                String hasVariants = (variantMap != null ? variantMap.size() : 0) >= 1 ? "YES" : "NO";
                Map<String, AttributesList> variantMap2 = data.getVariants();
                int variantCount = variantMap2 != null ? variantMap2.size() : 0;
                String brand = data.getBrand();
                String sellerName = activity.sellerName;
                String dataSellerId = data.getSellerId();
                String dataMrp = data.getMrp();
                double price = activity.sellingPrice;
                String priceLessGst = activity.sellingPriceLessGst;
                double gstAmount = activity.gstAmount;
                String selectedMoq = activity.moq;
                ArrayList colorList = activity.colors;
                // Colours are joined with a comma and no prefix or suffix, and limit -1 means no
                // truncation, so [Red, Blue] becomes Red,Blue; a null list leaves colors null.
                String colors = colorList != null ? CollectionsKt.joinToString(colorList, ",", "", "", -1, "...", null) : null;
                String dataPackagingType = data.getPackagingType();
                String dataPackagingWeight = data.getPackagingWeight();
                String description = data.getDescription();
                // Only a non-null, non-empty description counts as given, so an empty string
                // yields NO.
                String descriptionGiven = (description != null && description.length() != 0) ? "YES" : "NO";
                String outOfStock = activity.outOfStock ? "YES" : "NO";
                // Arguments follow the constructor's parameter order, so reordering them changes
                // which record field each value lands in.
                ProductDetailAnalyticsData analyticsData = new ProductDetailAnalyticsData(categoryLabel, category,
                        subCategoryLabel, subCategory, city, pincode, imageCount, imagesShown, name, selectedSkuId,
                        hasVariants, variantCount, brand, sellerName, dataSellerId, dataMrp, price, priceLessGst,
                        gstAmount, selectedMoq, colors, dataPackagingType, dataPackagingWeight, descriptionGiven,
                        outOfStock, analyticsSource, 1, null, null, null, null);

                // Timber applies this tag to the next log call on the current thread, so it must
                // stay directly before the Timber.d call below with no other logging in between.
                Timber.tag("PDPPageEvent");
                // Values are read back from the analytics record rather than from the locals, so
                // the log shows what the record actually holds.
                String categoryName = analyticsData.getCategoryName();
                String categoryId = analyticsData.getCategoryId();
                String subCategoryName = analyticsData.getSubCategoryName();
                String subCategoryId = analyticsData.getSubCategoryId();
                String currentCity = analyticsData.getCurrentCity();
                String currentPinCode = analyticsData.getCurrentPinCode();
                int countImages = analyticsData.getCountImages();
                String imageVisibleStatus = analyticsData.getImageVisibleStatus();
                String productName = analyticsData.getProductName();
                String skuID = analyticsData.getSkuID();
                String variantGiven = analyticsData.getVariantGiven();
                int variantAvailable = analyticsData.getVariantAvailable();
                String brandName = analyticsData.getBrandName();
                String sellerNameToUse = analyticsData.getSellerNameToUse();
                String sellerId = analyticsData.getSellerId();
                String mrp = analyticsData.getMrp();
                double sellingPrice = analyticsData.getSellingPrice();
                String sellingPriceLessGst = analyticsData.getSellingPriceLessGst();
                double gstAmt = analyticsData.getGstAmt();
                String moq = analyticsData.getMoq();
                String color = analyticsData.getColor();
                String packagingType = analyticsData.getPackagingType();
                String packagingWeight = analyticsData.getPackagingWeight();
                String productDescriptionGiven = analyticsData.getProductDescriptionGiven();
                String oosStatus = analyticsData.getOosStatus();
                // Each label string begins with a newline plus a fixed indent, so the report reads
                // as one label and value per line once that indent is stripped.
                StringBuilder builder = s.d("\n                PDP Page Data:\n                Category Name: ",
                        categoryName, "\n                Category ID: ", categoryId,
                        "\n                Subcategory Name: ");
                androidx.activity.result.c.i(builder, subCategoryName, "\n                Subcategory ID: ",
                        subCategoryId, "\n                Current City: ");
                androidx.activity.result.c.i(builder, currentCity, "\n                Current Pincode: ",
                        currentPinCode, "\n                Image Count: ");
                builder.append(countImages);
                builder.append("\n                Image Visible Status: ");
                builder.append(imageVisibleStatus);
                builder.append("\n                Product Name: ");
                androidx.activity.result.c.i(builder, productName, "\n                SKU ID: ", skuID,
                        "\n                Variants Given: ");
                android.support.v4.media.session.h.k(builder, variantGiven,
                        "\n                Variants Available: ", variantAvailable,
                        "\n                Brand Name: ");
                androidx.activity.result.c.i(builder, brandName, "\n                Seller Name: ",
                        sellerNameToUse, "\n                Seller ID: ");
                androidx.activity.result.c.i(builder, sellerId, "\n                MRP: ", mrp,
                        "\n                Selling Price: ");
                builder.append(sellingPrice);
                builder.append("\n                Selling Price < GST: ");
                builder.append(sellingPriceLessGst);
                android.support.v4.media.session.h.j(builder, "\n                GST Amount: ", gstAmt,
                        "\n                MOQ: ");
                androidx.activity.result.c.i(builder, moq, "\n                Color: ", color,
                        "\n                Packaging Type: ");
                androidx.activity.result.c.i(builder, packagingType,
                        "\n                Packaging Weight: ", packagingWeight,
                        "\n                Product Description Given: ");
                // trimIndent removes the shared indent and drops the blank first and last lines,
                // which come from the leading newline and the trailing newline-plus-indent. The
                // logged text therefore starts at PDP Page Data: and ends at the Out of Stock
                // value.
                Timber.d(StringsKt.trimIndent(builder.append(productDescriptionGiven)
                        .append("\n                Out of Stock: ").append(oosStatus)
                        .append("\n                ").toString()));
                return;
            }
            case 1: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                // This branch calls handle with no null check, so the observed value must be
                // non-null.
                activity.getViewModel().getLoadingState().setLoading(false);
                resource.handle(new NotifyStockStateHandler(activity));
                return;
            }
            default: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                // A null value is ignored here, and this branch never touches the loading state.
                if (resource != null) {
                    resource.handle(new RecommendationsLoadedHandler(activity));
                }
                return;
            }
        }
    }
}
