/*
 * Holds commission data read through Gson: a list of per-category commission entries under the
 * JSON key productCategoryDto, and a tax percentage kept as a string. Either field stays null when
 * its key is missing from the JSON. The getters hand back the stored references directly.
 */
package com.obvevel.commerce.api.model.dashboard.ratecard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SolvCommissionData {

    /**
     * The JSON key and the field name differ, and this annotation is the only thing linking them.
     */
    @SerializedName("productCategoryDto")
    @Nullable
    private List<SolvCommissionCategoryData> productCategoryDataList;

    @SerializedName("solvCommissionGstTaxPercentage")
    @Nullable
    private String solvCommissionGstTaxPercentage;

    @Nullable
    public final List<SolvCommissionCategoryData> getProductCategoryDataList()
    {
        return this.productCategoryDataList;
    }

    @Nullable
    public final String getSolvCommissionGstTaxPercentage()
    {
        return this.solvCommissionGstTaxPercentage;
    }

    public final void setProductCategoryDataList(@Nullable List<SolvCommissionCategoryData> productCategoryDataList)
    {
        this.productCategoryDataList = productCategoryDataList;
    }

    public final void setSolvCommissionGstTaxPercentage(@Nullable String solvCommissionGstTaxPercentage)
    {
        this.solvCommissionGstTaxPercentage = solvCommissionGstTaxPercentage;
    }
}
