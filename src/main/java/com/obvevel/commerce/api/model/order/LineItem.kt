/*
 * Holds one order line as read from and written to JSON through Gson, with each property mapped to
 * the key in its SerializedName annotation. Price, tax, stock and set-item data come from the
 * payload. The transient properties are kept out of both Gson and Java serialization, so they only
 * carry on-screen state such as selection and availability. The last five properties start from
 * the payload totals and can be changed afterwards when a discount is applied.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem
import java.io.Serializable

/**
 * The default expressions at the end are evaluated in parameter order, only when this constructor
 * is actually called. For example, priceSubTotal 118.0 with taxSubTotal 18.0 gives
 * priceSubTotalWithoutTax 100.0, and a null taxSubTotal gives 118.0. A null priceSubTotal makes it
 * null. Until they are reassigned, the three after-discount totals equal their pre-discount values
 * and discountSubTotal stays 0.0.
 */
data class LineItem(

    @SerializedName("modify")
    var modify: Boolean = false,

    @SerializedName("hsn")
    val hsn: String? = null,

    @SerializedName("imageId")
    val imageId: String? = null,

    @SerializedName("itemName")
    val itemName: String? = null,

    @SerializedName("listPrice")
    val listPrice: String? = null,

    @SerializedName("notes")
    val notes: String? = null,

    @SerializedName("priceSubTotal")
    val priceSubTotal: Double? = 0.0,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("orderPrice")
    val orderPrice: Double = 0.0,

    @SerializedName("orderQuantity")
    var orderQuantity: Int = 1,

    @SerializedName("salePrice")
    val salePrice: String? = null,

    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("taxPercentage")
    val taxPercentage: Double? = null,

    @SerializedName("variantDisplayName")
    val variantDisplayName: String? = null,

    @SerializedName("variantId")
    val variantId: String = "",

    @SerializedName("taxSubTotal")
    val taxSubTotal: Double? = null,

    @SerializedName("moq")
    var moq: Int = 1,

    @SerializedName("hide")
    var hide: Boolean = false,

    @SerializedName("cgstTcsTaxPercentage")
    val cgstTcsTaxPercentage: Double? = null,

    @SerializedName("sgstTcsTaxPercentage")
    val sgstTcsTaxPercentage: Double? = null,

    @SerializedName("igstTcsTaxPercentage")
    val igstTcsTaxPercentage: Double? = null,

    @SerializedName("tdsTaxPercentage")
    val tdsTaxPercentage: Double? = null,

    @SerializedName("uom")
    val uom: String,

    @SerializedName("attributes")
    var attributes: ArrayList<Attributes>,

    @SerializedName("totalSetItems")
    val totalSetItems: Int = 0,

    @SerializedName("productSetItems")
    val productSetItems: ArrayList<SetItemsItem>? = null,

    @SerializedName("orderSetItems")
    val orderSetItems: ArrayList<SetItemsItem>? = null,

    @Transient
    var productName: String? = null,

    @SerializedName("prevPrice")
    val prevPrice: Double? = null,

    @SerializedName("priceUpdateMessage")
    val priceUpdateMessage: String? = null,
    @SerializedName("isPriceIncreased")
    val isPriceIncreased: Boolean? = null,
    @Transient
    var isItemUnAvailable: Boolean = false,

    @SerializedName("inStockValue")
    val inStockValue: Int? = null,

    @SerializedName("stockErrorMessage")
    val stockErrorMessage: String? = null,

    @SerializedName("stockWarningMessage")
    val stockWarningMessage: String? = null,

    @Transient
    var lineItemSelected: Boolean = false,

    @Transient
    var selectedQuantity: Int = 0,

    // A missing tax subtotal counts as zero
    var priceSubTotalWithoutTax: Double? = priceSubTotal?.minus(taxSubTotal ?: 0.0),

    var discountSubTotal: Double = 0.0,

    var priceSubTotalWithoutTaxAfterDiscount: Double? = priceSubTotalWithoutTax,

    var taxSubTotalAfterDiscount: Double? = taxSubTotal,

    var priceSubTotalAfterDiscount: Double? = priceSubTotal

) : Serializable
