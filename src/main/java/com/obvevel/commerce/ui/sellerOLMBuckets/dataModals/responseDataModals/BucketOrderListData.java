/*
 * Holds one order record parsed from JSON by Gson through its @SerializedName keys, and copies
 * that record between Android components with hand-written Parcelable code. writeToParcel and
 * BucketOrderListDataCreator.createFromParcel together define one wire format. They must visit the
 * same fields in the same order, and each nullable boxed value or nested object is preceded by an
 * int presence flag. A field added on one side therefore has to be added at the same position on
 * the other side and at the matching constructor argument. equals, hashCode and toString cover
 * every instance field, including the mutable isChecked flag. getAllProducts and
 * getFilteredProducts flatten the keyed product map into one list; the filtered version also
 * checks each uuid against AppConstants.uuids.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupAddress;
import com.obvevel.commerce.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class is final, so equals can rely on instanceof alone: no subclass can add state that would
 * make a comparison one-sided. Instances come either from Gson filling fields by reflection or
 * from the creator below reading a Parcel. The long constructor is the only one shown here, and
 * createFromParcel calls it with positional arguments.
 */
public final class BucketOrderListData implements Parcelable {
    /**
     * Android looks up this public static field, by the name CREATOR, when it rebuilds the object
     * from a Parcel. It holds a stateless BucketOrderListDataCreator, so one shared instance
     * serves every read.
     */
    @NotNull
    public static final Creator<BucketOrderListData> CREATOR = new BucketOrderListDataCreator();
@SerializedName("buyerName") @Nullable private final String buyerName;
/**
 * Numeric and Boolean fields are boxed, so a missing value stays null instead of turning into 0 or
 * false. For that reason writeToParcel writes a 0 or 1 presence int before each of them, and
 * createFromParcel reads the value only when that int is non-zero.
 */
@SerializedName("creditDays") @Nullable private final Integer creditDays;
@SerializedName("cancelledOn") @Nullable private final String cancelledOn;
@SerializedName("cancelReason") @Nullable private final String cancelReason;
@SerializedName("creditNoteApplicable") @Nullable private final Boolean creditNoteApplicable;
/**
 * Nested object fields such as this one are parceled inline. A presence int comes first, then the
 * object's own writeToParcel output in the same Parcel. On the way back, the matching CREATOR has
 * to consume exactly the data its writeToParcel produced, or every later field is read from the
 * wrong offset.
 */
@SerializedName("deliveryAddress") @Nullable private final DeliveryAddress deliveryAddress;
@SerializedName("estimatedDispatchDate") @Nullable private final String estimatedDispatchDate;
@SerializedName("estimatedDeliveryDate") @Nullable private final String estimatedDeliveryDate;
@SerializedName("invoiceDate") @Nullable private final String invoiceDate;
@SerializedName("invoiceDueDate") @Nullable private final String invoiceDueDate;
@SerializedName("invoiceNumber") @Nullable private final String invoiceNumber;
@SerializedName("orderDate") @Nullable private final String orderDate;
@SerializedName("orderDeliveredDate") @Nullable private final String orderDeliveredDate;
@SerializedName("orderStatus") @Nullable private final String orderStatus;
@SerializedName("carrierLogo") @Nullable private final String carrierLogo;
@SerializedName("orderDetails") @Nullable private final String orderDetails;
/**
 * Written to the Parcel as a presence int followed by writeDouble, and read back with readDouble,
 * so the full double value is kept.
 */
@SerializedName("orderValue") @Nullable private final Double orderValue;
@SerializedName("paymentMethod") @Nullable private final String paymentMethod;
@SerializedName("pickupAddress") @Nullable private final PickupAddress pickupAddress;
@SerializedName("plannedDeliveryDate") @Nullable private final String plannedDeliveryDate;
/**
 * Both price break-downs share the PriceBreakDown type, so the Parcel cannot tell them apart.
 * createFromParcel assigns the first one it reads to priceBreakDown and the second to
 * buyerPriceBreakDown. Swapping the two writes would swap the values without any error.
 */
@SerializedName("priceBreakDown") @Nullable private final PriceBreakDown priceBreakDown;
@SerializedName("buyerPriceBreakDown") @Nullable private final PriceBreakDown buyerPriceBreakDown;
@Expose
@SerializedName("products") @Nullable private final Map<String, List<BucketItem>> products;
@SerializedName("returnReason") @Nullable private final String returnReason;
@SerializedName("isImeiPresentForCeVariant") @Nullable private final Boolean isImeiPresentForCeVariant;
@SerializedName("returnRemarks") @Nullable private final String returnRemarks;
@SerializedName("returnInitiatedDate") @Nullable private final String returnInitiatedDate;
@SerializedName("returnAcceptedOn") @Nullable private final String returnAcceptedOn;
@SerializedName("returnDeliveredDate") @Nullable private final String returnDeliveredDate;
@SerializedName("returnPickedOn") @Nullable private final String returnPickedOn;
@SerializedName("returnShippedOn") @Nullable private final String returnShippedOn;
@SerializedName("returnTAT") @Nullable private final Integer returnTAT;
@SerializedName("rtoInitiatedOn") @Nullable private final String rtoInitiatedOn;
@SerializedName("rtoDeliveredOn") @Nullable private final String rtoDeliveredOn;
@SerializedName("rmName") @Nullable private final String rmName;
@SerializedName("rmContactNumber") @Nullable private final String rmContactNumber;
@SerializedName("sellerColorText") @Nullable private final String sellerColorText;
@SerializedName("totalItemQuantity") @Nullable private final Integer totalItemQuantity;
@SerializedName("totalSKUQuantity") @Nullable private final Integer totalSKUQuantity;
@SerializedName("trackingUrl") @Nullable private final String trackingUrl;
@SerializedName("tatApplicable") @Nullable private final Boolean tatApplicable;
public boolean isChecked;
@SerializedName("carrierName") @Nullable private final String carrierName;
@SerializedName("invoiceAttachment") @Nullable private final String invoiceAttachment;
@SerializedName("awb") @Nullable private final String awb;
@SerializedName("totalParcels") @Nullable private final Integer totalParcels;
@SerializedName("totalWeight") @Nullable private final Double totalWeight;
@SerializedName("eWayBillNumber") @Nullable private final String eWayBillNumber;
@SerializedName("plannedPickupDate") @Nullable private final String plannedPickupDate;
/**
 * Not final, unlike most fields above. Each string key maps to a list of strings. The map is
 * parceled as a presence int, an entry count, and then each key followed by writeStringList of its
 * list.
 */
@SerializedName("skuIMEIDetails") @Nullable private HashMap<String,ArrayList<String>>skuIMEIDetails;
/**
 * The JSON key here is "tripDtail" while the field is tripDetail. Only the annotation string
 * decides which response key is read.
 */
@SerializedName("tripDtail") @Nullable private TripDetail tripDetail;
@SerializedName("ftlOrderVehicleDetail") @Nullable private FtlOrderVehicleDetail ftlOrderVehicleDetail;
@SerializedName("orderId") @Nullable private final String orderId;
@SerializedName("manifestId") @Nullable private final String manifestId;
@SerializedName("invoiceId") @Nullable private final String invoiceId;
@SerializedName("bucketName") @Nullable private final String bucketName;
@SerializedName("awbNumber") @Nullable private final String awbNumber;
@SerializedName("sellerWarehouseName") @Nullable private final String sellerWarehouseName;
@SerializedName("omsStatusCode") @Nullable private final String omsStatusCode;
@SerializedName("orderStatusText") @Nullable private final String orderStatusText;
@SerializedName("orderType") @Nullable private final String orderType;
@SerializedName("warehouseId") @Nullable private final String warehouseId;
@SerializedName("handlingTAT") @Nullable private final String handlingTAT;
@SerializedName("paymentTAT") @Nullable private final String paymentTAT;
@SerializedName("graceTAT") @Nullable private final String graceTAT;
@SerializedName("rtsHandlingTAT") @Nullable private final String rtsHandlingTAT;
/**
 * This field and the four after it are not final. Within this class they are assigned only in the
 * constructor and by Gson's reflection.
 */
@SerializedName("parentPurchaseId")
@Nullable
private String parentPurchaseId;
@SerializedName("purchaseId")
@Nullable
private String purchaseId;
@SerializedName("sellerId")
@Nullable
private String sellerId;
@SerializedName("buyerId")
@Nullable
private String buyerId;
@SerializedName("buyerGstNo")
@Nullable
private String buyerGstNo;
@Nullable public OrderRouteHistory orderHistoryData;
    /**
     * A primitive mapped from the key "shipmentRebooked". A response without that key leaves it
     * false, and it is parceled as a bare 0 or 1 with no presence flag.
     */
    @SerializedName("shipmentRebooked")
    private boolean isShipmentRebooked;
    @SerializedName("rvpRequestData") @Nullable private  ReturnProofsInfo rvpRequestData;
    @SerializedName("hubId") @Nullable private  String hubId;
    @SerializedName("pickedUpDate") @Nullable private  String pickedUpDate;
    @SerializedName("pickupId") @Nullable private  String pickupId;
    @SerializedName("pickedUpDateValue") @Nullable private  String pickedUpDateValue;
    /**
     * These four nullable Booleans are parceled in declaration order, each as a presence int and
     * then 1 or 0. createFromParcel reads them into valueOf11 through valueOf14 in the same order.
     */
    @SerializedName("invoiceGenerationApplicable") @Nullable private  Boolean invoiceGenerationApplicable;
    @SerializedName("invoiceDownloadNotApplicable") @Nullable private  Boolean invoiceDownloadNotApplicable;
    @SerializedName("pickupSheetApplicable") @Nullable private  Boolean pickupSheetApplicable;
    @SerializedName("isPodAvailable") @Nullable private  Boolean isPodAvailable;
    /**
     * Nested Parcelable, written after the four Boolean flags and read through
     * OrderSettlementDetails.CREATOR at that same position.
     */
    @SerializedName("orderSettlementDetails") @Nullable private  OrderSettlementDetails orderSettlementDetails;
    @SerializedName("fulfillmentMethod") @Nullable private  String fulfillmentMethod;
    @SerializedName("rtoReason") @Nullable
    private String rtoReason;


    /**
     * Stores each argument as given, with no copying and no null checks, so the maps and nested
     * objects stay shared with the caller. The parameter order is a contract: createFromParcel
     * passes its locals by position, so a new parameter needs a read at the matching place there.
     * Adjacent String parameters can be swapped without any compiler error.
     */
    public BucketOrderListData(@Nullable String buyerName, @Nullable Integer creditDays, @Nullable String cancelledOn, @Nullable String cancelReason, @Nullable Boolean creditNoteApplicable, @Nullable DeliveryAddress deliveryAddress, @Nullable String estimatedDispatchDate, @Nullable String estimatedDeliveryDate, @Nullable String invoiceDate, @Nullable String invoiceDueDate, @Nullable String invoiceNumber, @Nullable String orderDate, @Nullable String orderDeliveredDate, @Nullable String orderStatus, @Nullable String carrierLogo, @Nullable String orderDetails, @Nullable Double orderValue, @Nullable String paymentMethod, @Nullable PickupAddress pickupAddress, @Nullable String plannedDeliveryDate, @Nullable PriceBreakDown priceBreakDown, @Nullable PriceBreakDown buyerPriceBreakDown, @Nullable Map<String, ? extends List<BucketItem>> map, @Nullable String returnReason, @Nullable Boolean isImeiPresentForCeVariant, @Nullable String returnRemarks, @Nullable String returnInitiatedDate, @Nullable String returnAcceptedOn, @Nullable String returnDeliveredDate, @Nullable String returnPickedOn, @Nullable String returnShippedOn, @Nullable Integer returnTAT, @Nullable String rtoInitiatedOn, @Nullable String rtoDeliveredOn, @Nullable String rmName, @Nullable String rmContactNumber, @Nullable String sellerColorText, @Nullable Integer totalItemQuantity, @Nullable Integer totalSKUQuantity, @Nullable String trackingUrl, @Nullable Boolean tatApplicable, boolean isChecked, @Nullable String carrierName, @Nullable String invoiceAttachment, @Nullable String awb, @Nullable Integer totalParcels, @Nullable Double totalWeight, @Nullable String eWayBillNumber, @Nullable String plannedPickupDate, @Nullable HashMap<String, ArrayList<String>> skuIMEIDetails, @Nullable TripDetail tripDetail, @Nullable FtlOrderVehicleDetail ftlOrderVehicleDetail, @Nullable String orderId, @Nullable String manifestId, @Nullable String invoiceId, @Nullable String bucketName, @Nullable String awbNumber, @Nullable String sellerWarehouseName, @Nullable String omsStatusCode, @Nullable String orderStatusText, @Nullable String orderType, @Nullable String warehouseId, @Nullable String handlingTAT, @Nullable String paymentTAT, @Nullable String graceTAT, @Nullable String rtsHandlingTAT, @Nullable String parentPurchaseId, @Nullable String purchaseId, @Nullable String sellerId, @Nullable String buyerId, @Nullable String buyerGstNo, @Nullable OrderRouteHistory orderHistoryData, boolean isShipmentRebooked, @Nullable ReturnProofsInfo rvpRequestData, @Nullable String hubId,@Nullable String pickedUpDate, @Nullable String pickupId, @Nullable String pickedUpDateValue, @Nullable Boolean invoiceGenerationApplicable, @Nullable Boolean invoiceDownloadNotApplicable, @Nullable Boolean pickupSheetApplicable, @Nullable Boolean isPodAvailable, @Nullable OrderSettlementDetails orderSettlementDetails, @Nullable String fulfillmentMethod, @Nullable String rtoReason) {

        super();
        this.buyerName = buyerName;
        this.creditDays = creditDays;
        this.cancelledOn = cancelledOn;
        this.cancelReason = cancelReason;
        this.creditNoteApplicable = creditNoteApplicable;
        this.deliveryAddress = deliveryAddress;
        this.estimatedDispatchDate = estimatedDispatchDate;
        this.estimatedDeliveryDate = estimatedDeliveryDate;
        this.invoiceDate = invoiceDate;
        this.invoiceDueDate = invoiceDueDate;
        this.invoiceNumber = invoiceNumber;
        this.orderDate = orderDate;
        this.orderDeliveredDate = orderDeliveredDate;
        this.orderStatus = orderStatus;
        this.carrierLogo = carrierLogo;
        this.orderDetails = orderDetails;
        this.orderValue = orderValue;
        this.paymentMethod = paymentMethod;
        this.pickupAddress = pickupAddress;
        this.plannedDeliveryDate = plannedDeliveryDate;
        this.priceBreakDown = priceBreakDown;
        this.buyerPriceBreakDown = buyerPriceBreakDown;
        // The map parameter is declared with ? extends List<BucketItem> so that maps with a
        // narrower list type are accepted. The double cast through a raw Map only changes the
        // static type, so the same map object is stored, not a converted copy. createFromParcel
        // relies on this when it passes a raw LinkedHashMap of ArrayLists.
        this.products = (Map<String, List<BucketItem>>) (Map) map;
        this.returnReason = returnReason;
        this.isImeiPresentForCeVariant = isImeiPresentForCeVariant;
        this.returnRemarks = returnRemarks;
        this.returnInitiatedDate = returnInitiatedDate;
        this.returnAcceptedOn = returnAcceptedOn;
        this.returnDeliveredDate = returnDeliveredDate;
        this.returnPickedOn = returnPickedOn;
        this.returnShippedOn = returnShippedOn;
        this.returnTAT = returnTAT;
        this.rtoInitiatedOn = rtoInitiatedOn;
        this.rtoDeliveredOn = rtoDeliveredOn;
        this.rmName = rmName;
        this.rmContactNumber = rmContactNumber;
        this.sellerColorText = sellerColorText;
        this.totalItemQuantity = totalItemQuantity;
        this.totalSKUQuantity = totalSKUQuantity;
        this.trackingUrl = trackingUrl;
        this.tatApplicable = tatApplicable;
        // The selection flag is taken from the caller, not from JSON, so an object built by
        // createFromParcel comes back with the flag that was parceled.
        this.isChecked = isChecked;
        this.carrierName = carrierName;
        this.invoiceAttachment = invoiceAttachment;
        this.awb = awb;
        this.totalParcels = totalParcels;
        this.totalWeight = totalWeight;
        this.eWayBillNumber = eWayBillNumber;
        this.plannedPickupDate = plannedPickupDate;
        this.skuIMEIDetails = skuIMEIDetails;
        this.tripDetail = tripDetail;
        this.ftlOrderVehicleDetail = ftlOrderVehicleDetail;
        this.orderId = orderId;
        this.manifestId = manifestId;
        this.invoiceId = invoiceId;
        this.bucketName = bucketName;
        this.awbNumber = awbNumber;
        this.sellerWarehouseName = sellerWarehouseName;
        this.omsStatusCode = omsStatusCode;
        this.orderStatusText = orderStatusText;
        this.orderType = orderType;
        this.warehouseId = warehouseId;
        this.handlingTAT = handlingTAT;
        this.paymentTAT = paymentTAT;
        this.graceTAT = graceTAT;
        this.rtsHandlingTAT = rtsHandlingTAT;
        this.parentPurchaseId = parentPurchaseId;
        this.purchaseId = purchaseId;
        this.sellerId = sellerId;
        this.buyerId = buyerId;
        this.buyerGstNo = buyerGstNo;
        this.orderHistoryData = orderHistoryData;
        this.isShipmentRebooked = isShipmentRebooked;
        this.rvpRequestData = rvpRequestData;
        this.hubId = hubId;
        this.pickedUpDate = pickedUpDate;
        this.pickupId = pickupId;
        this.pickedUpDateValue = pickedUpDateValue;
        this.invoiceGenerationApplicable = invoiceGenerationApplicable;
        this.invoiceDownloadNotApplicable = invoiceDownloadNotApplicable;
        this.pickupSheetApplicable = pickupSheetApplicable;
        this.isPodAvailable = isPodAvailable;
        this.orderSettlementDetails = orderSettlementDetails;
        this.fulfillmentMethod = fulfillmentMethod;
        this.rtoReason = rtoReason;
    }

    // Keeps only the products whose uuid is listed in AppConstants.uuids
    @NotNull public final List<BucketItem> getFilteredProducts(){
        // Flattens the product lists into one fresh list, following the map's iteration order and
        // each list's own order. When products is null, this list stays empty and the method
        // returns an empty list rather than null.
        List<BucketItem> items = new ArrayList<>();
        if (products != null) {
            // ArrayList.addAll throws NullPointerException when it is given null, so a key mapped
            // to a null list stops the whole call.
            products.values().forEach(it->items.addAll(it));
        }
        // The raw ArrayList is returned under the List<BucketItem> type. Only BucketItem elements
        // from the flattened list are added to it, so callers get the type the signature promises.
        ArrayList result = new ArrayList();
        for (Object element : items) {
            BucketItem item = (BucketItem) element;
         // Uses Kotlin's contains, which compares uuids with equals. For example, with lists [a,
         // b] and [c], where only b and c have uuids found in AppConstants.uuids, the result is
         // [b, c]. An empty uuids collection gives an empty result, and an item listed twice in
         // the map is kept twice.
         if (CollectionsKt.contains(AppConstants.uuids, item.getUuid())) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Gives the same flattened list as the first step of getFilteredProducts, with no filtering.
     * For {"k1": [a, b], "k2": [c]} it returns [a, b, c]. The list is new on each call, so adding
     * or removing entries does not touch the stored map, but the BucketItem objects are shared.
     */
    @NotNull public final List<BucketItem> getAllProducts(){
        List<BucketItem> items = new ArrayList<>();
        if (products != null) {
            products.values().forEach(it->items.addAll(it));
        }
        // Never null: a null products map gives an empty list, unlike getProducts, which returns
        // null in that case.
        return items;
    }

    @Nullable
    public final String getBuyerName() {
        return this.buyerName;
    }

    @Nullable
    public final String getCancelledOn() {
        return this.cancelledOn;
    }


    @Nullable
    public final String getCancelReason() {
        return this.cancelReason;
    }


    @Nullable
    public final Boolean getCreditNoteApplicable() {
        return this.creditNoteApplicable;
    }


    @Nullable
    public final DeliveryAddress getDeliveryAddress() {
        return this.deliveryAddress;
    }


    @Nullable
    public final String getEstimatedDeliveryDate() {
        return this.estimatedDeliveryDate;
    }

    @Nullable
    public final String getEstimatedDispatchDate() {
        return this.estimatedDispatchDate;
    }

    @Nullable
    public final String getPaymentMethod() {
        return this.paymentMethod;
    }


    @Nullable
    public final String getInvoiceDate() {
        return this.invoiceDate;
    }


    @Nullable
    public final String getInvoiceDueDate() {
        return this.invoiceDueDate;
    }


    @Nullable
    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }


    @Nullable
    public final String getOrderDate() {
        return this.orderDate;
    }


    @Nullable
    public final String getOrderDeliveredDate() {
        return this.orderDeliveredDate;
    }


    @Nullable
    public final String getOrderStatus() {
        return this.orderStatus;
    }


    @Nullable
    public final String getCarrierLogo() {
        return this.carrierLogo;
    }


    @Nullable
    public final Double getOrderValue() {
        return this.orderValue;
    }


    /**
     * Reads the same field as getPaymentMethod, so the two always return the same value.
     */
    @Nullable
    public final String paymentMethod() {
        return this.paymentMethod;
    }


    @Nullable
    public final PickupAddress getPickupAddress() {
        return this.pickupAddress;
    }


    @Nullable
    public final String getPlannedDeliveryDate() {
        return this.plannedDeliveryDate;
    }


    @Nullable
    public final PriceBreakDown getPriceBreakDown() {
        return this.priceBreakDown;
    }


    @Nullable
    public final PriceBreakDown getBuyerPriceBreakDown() {
        return this.buyerPriceBreakDown;
    }


    /**
     * Returns the stored map itself, not a copy, so changes made through it show up in
     * getAllProducts, equals, hashCode and the next writeToParcel. It may be null; getAllProducts
     * gives a non-null flattened view instead.
     */
    @Nullable
    public final Map<String, List<BucketItem>> getProducts() {
        return this.products;
    }


    @Nullable
    public final String getReturnReason() {
        return this.returnReason;
    }


    /**
     * Returns a boxed Boolean that may be null. Using it directly in an if or with ! unboxes it,
     * and a null then throws NullPointerException, so compare it with Boolean.TRUE or check for
     * null first.
     */
    @Nullable
    public final Boolean getImeiPresentForCeVariant() {
        return this.isImeiPresentForCeVariant;
    }


    @Nullable
    public final String getReturnRemarks() {
        return this.returnRemarks;
    }


    @Nullable
    public final String getReturnInitiatedDate() {
        return this.returnInitiatedDate;
    }


    @Nullable
    public final String getReturnDeliveredDate() {
        return this.returnDeliveredDate;
    }


    @Nullable
    public final String getReturnShippedOn() {
        return this.returnShippedOn;
    }


    @Nullable
    public final Integer getReturnTAT() {
        return this.returnTAT;
    }


    @Nullable
    public final String getRtoInitiatedOn() {
        return this.rtoInitiatedOn;
    }


    @Nullable
    public final String getRmName() {
        return this.rmName;
    }


    @Nullable
    public final String getRmContactNumber() {
        return this.rmContactNumber;
    }


    @Nullable
    public final String getSellerColorText() {
        return this.sellerColorText;
    }


    @Nullable
    public final Integer getTotalItemQuantity() {
        return this.totalItemQuantity;
    }


    @Nullable
    public final String getTrackingUrl() {
        return this.trackingUrl;
    }


    @Nullable
    public final Boolean getTatApplicable() {
        return this.tatApplicable;
    }

    /**
     * Reads the same public field that callers can also set directly. This getter does not change
     * any state.
     */
    public final boolean isChecked() {
        return this.isChecked;
    }


    @Nullable
    public final String getCarrierName() {
        return this.carrierName;
    }


    @Nullable
    public final String getInvoiceAttachment() {
        return this.invoiceAttachment;
    }


    @Nullable
    public final String getAwb() {
        return this.awb;
    }


    @Nullable
    public final Integer getTotalParcels() {
        return this.totalParcels;
    }


    @Nullable
    public final Double getTotalWeight() {
        return this.totalWeight;
    }


    @Nullable
    public final String getEWayBillNumber() {
        return this.eWayBillNumber;
    }


    @Nullable
    public final String getPlannedPickupDate() {
        return this.plannedPickupDate;
    }

    /**
     * Returns the stored HashMap, not a copy, so edits to it change this object's equals, hashCode
     * and Parcel output.
     */
    @Nullable
    public final HashMap<String, ArrayList<String>> getSkuIMEIDetails() {
        return this.skuIMEIDetails;
    }

    @Nullable
    public final TripDetail getTripDetail() {
        return this.tripDetail;
    }

    @Nullable
    public final FtlOrderVehicleDetail getFtlOrderVehicleDetail() {
        return this.ftlOrderVehicleDetail;
    }


    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }


    @Nullable
    public final String getManifestId() {
        return this.manifestId;
    }


    @Nullable
    public final String getInvoiceId() {
        return this.invoiceId;
    }


    @Nullable
    public final String getBucketName() {
        return this.bucketName;
    }


    @Nullable
    public final String getAwbNumber() {
        return this.awbNumber;
    }


    @Nullable
    public final String getSellerWarehouseName() {
        return this.sellerWarehouseName;
    }


    @Nullable
    public final String getOmsStatusCode() {
        return this.omsStatusCode;
    }


    @Nullable
    public final String getOrderType() {
        return this.orderType;
    }


    @Nullable
    public final String getHandlingTAT() {
        return this.handlingTAT;
    }


    @Nullable
    public final String getPaymentTAT() {
        return this.paymentTAT;
    }


    @Nullable
    public final String getGraceTAT() {
        return this.graceTAT;
    }


    @Nullable
    public final String getRtsHandlingTAT() {
        return this.rtsHandlingTAT;
    }



    /**
     * Joins every field into one string in roughly declaration order using string concatenation. A
     * null prints as "null", and nested objects and maps use their own toString. The four locals
     * copied at the top hold the same values as the fields, so they do not change the output.
     */
    @Override
    @NotNull
    public final String toString() {
        PickupAddress pickupAddress = this.pickupAddress;
        PriceBreakDown priceBreakDown = this.priceBreakDown;
        TripDetail tripDetail = this.tripDetail;
        FtlOrderVehicleDetail ftlOrderVehicleDetail = this.ftlOrderVehicleDetail;
        // The two invoice Boolean flags are labelled isInvoiceGenerationApplicable and
        // isInvoiceDownloadNotApplicable in the output, while the fields are named without the
        // "is" prefix. Search for those labels when reading logs.
        return "BucketOrderListData(buyerName=" + this.buyerName + ", creditDays=" + this.creditDays + ", cancelledOn=" + this.cancelledOn + ", cancelReason=" + this.cancelReason + ", creditNoteApplicable=" + this.creditNoteApplicable + ", deliveryAddress=" + this.deliveryAddress + ", estimatedDispatchDate=" + this.estimatedDispatchDate + ", estimatedDeliveryDate=" + this.estimatedDeliveryDate + ", invoiceDate=" + this.invoiceDate + ", invoiceDueDate=" + this.invoiceDueDate + ", invoiceNumber=" + this.invoiceNumber + ", orderDate=" + this.orderDate + ", orderDeliveredDate=" + this.orderDeliveredDate + ", orderStatus=" + this.orderStatus + ", carrierLogo=" + this.carrierLogo + ", orderDetails=" + this.orderDetails + ", orderValue=" + this.orderValue + ", paymentMethod=" + this.paymentMethod + ", pickupAddress=" + pickupAddress + ", plannedDeliveryDate=" + this.plannedDeliveryDate + ", priceBreakDown=" + priceBreakDown + ", buyerPriceBreakDown=" + this.buyerPriceBreakDown + ", products=" + this.products + ", returnReason=" + this.returnReason + ", isImeiPresentForCeVariant=" + this.isImeiPresentForCeVariant + ", returnRemarks=" + this.returnRemarks + ", returnInitiatedDate=" + this.returnInitiatedDate + ", returnAcceptedOn=" + this.returnAcceptedOn + ", returnDeliveredDate=" + this.returnDeliveredDate + ", returnPickedOn=" + this.returnPickedOn + ", returnShippedOn=" + this.returnShippedOn + ", returnTAT=" + this.returnTAT + ", rtoInitiatedOn=" + this.rtoInitiatedOn + ", rtoDeliveredOn=" + this.rtoDeliveredOn + ", rmName=" + this.rmName + ", rmContactNumber=" + this.rmContactNumber + ", sellerColorText=" + this.sellerColorText + ", totalItemQuantity=" + this.totalItemQuantity + ", totalSKUQuantity=" + this.totalSKUQuantity + ", trackingUrl=" + this.trackingUrl + ", tatApplicable=" + this.tatApplicable + ", isChecked=" + this.isChecked + ", carrierName=" + this.carrierName + ", invoiceAttachment=" + this.invoiceAttachment + ", awb=" + this.awb + ", totalParcels=" + this.totalParcels + ", totalWeight=" + this.totalWeight + ", eWayBillNumber=" + this.eWayBillNumber + ", plannedPickupDate=" + this.plannedPickupDate + ", skuIMEIDetails=" + this.skuIMEIDetails + ", tripDetail=" + tripDetail + ", ftlOrderVehicleDetail=" + ftlOrderVehicleDetail + ", orderId=" + this.orderId + ", manifestId=" + this.manifestId + ", invoiceId=" + this.invoiceId + ", bucketName=" + this.bucketName + ", awbNumber=" + this.awbNumber + ", sellerWarehouseName=" + this.sellerWarehouseName + ", omsStatusCode=" + this.omsStatusCode + ", orderStatusText=" + this.orderStatusText + ", orderType=" + this.orderType + ", warehouseId=" + this.warehouseId + ", handlingTAT=" + this.handlingTAT + ", paymentTAT=" + this.paymentTAT + ", graceTAT=" + this.graceTAT + ", rtsHandlingTAT=" + this.rtsHandlingTAT + ", parentPurchaseId=" + this.parentPurchaseId + ", purchaseId=" + this.purchaseId + ", sellerId=" + this.sellerId + ", buyerId=" + this.buyerId + ", buyerGstNo=" + this.buyerGstNo + ", orderHistoryData="+this.orderHistoryData+", isShipmentRebooked="+this.isShipmentRebooked+", rvpRequestData="+this.rvpRequestData+", hubId=" + this.hubId + ", pickedUpDate=" + this.pickedUpDate + ", pickupId=" + this.pickupId + ", pickedUpDateValue=" + this.pickedUpDateValue + ", isInvoiceGenerationApplicable=" + this.invoiceGenerationApplicable + ", isInvoiceDownloadNotApplicable=" + this.invoiceDownloadNotApplicable + ", pickupSheetApplicable=" + this.pickupSheetApplicable +", isPodAvailable="+this.isPodAvailable+", orderSettlementDetails="+this.orderSettlementDetails + ", fulfillmentMethod=" + this.fulfillmentMethod + ", rtoReason=" + this.rtoReason + ')';
    }


    /**
     * Builds a polynomial hash over every field in a fixed order: the running value is multiplied
     * by 31 and the next field's hash is added. A null counts as 0, and a primitive boolean counts
     * as 1 or 0. The int arithmetic wraps on overflow, which is expected. If every field is null
     * or false, the result is 0.
     */
    @Override
    public final int hashCode() {
        // The first field's hash is multiplied by 31 before the next one is added. So with only
        // buyerName set to "A", whose hash is 65, this line gives 2015, and 2015 keeps being
        // multiplied by 31 through each later step.
        int hashCode = (this.buyerName == null ? 0 : this.buyerName.hashCode()) * 31;
        int hashCode2 = (((((((hashCode + (this.creditDays == null ? 0 : this.creditDays.hashCode())) * 31) + (this.cancelledOn == null ? 0 : this.cancelledOn.hashCode())) * 31) + (this.cancelReason == null ? 0 : this.cancelReason.hashCode())) * 31) + (this.creditNoteApplicable == null ? 0 : this.creditNoteApplicable.hashCode())) * 31;
        int hashCode3 = (((((((((((hashCode2 + (this.deliveryAddress == null ? 0 : this.deliveryAddress.hashCode())) * 31) + (this.estimatedDispatchDate == null ? 0 : this.estimatedDispatchDate.hashCode())) * 31) + (this.estimatedDeliveryDate == null ? 0 : this.estimatedDeliveryDate.hashCode())) * 31) + (this.invoiceDate == null ? 0 : this.invoiceDate.hashCode())) * 31) + (this.invoiceDueDate == null ? 0 : this.invoiceDueDate.hashCode())) * 31) + (this.invoiceNumber == null ? 0 : this.invoiceNumber.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.orderDate == null ? 0 : this.orderDate.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.orderDeliveredDate == null ? 0 : this.orderDeliveredDate.hashCode())) * 31;
        int hashCode6 = (((hashCode5 + (this.orderStatus == null ? 0 : this.orderStatus.hashCode())) * 31) + (this.carrierLogo == null ? 0 : this.carrierLogo.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.orderDetails == null ? 0 : this.orderDetails.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (this.orderValue == null ? 0 : this.orderValue.hashCode())) * 31;
        int hashCode9 = (hashCode8 + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode())) * 31;
        int hashCode10 = (hashCode9 + (this.pickupAddress == null ? 0 : this.pickupAddress.hashCode())) * 31;
        int hashCode11 = (hashCode10 + (this.plannedDeliveryDate == null ? 0 : this.plannedDeliveryDate.hashCode())) * 31;
        int hashCode12 = (hashCode11 + (this.priceBreakDown == null ? 0 : this.priceBreakDown.hashCode())) * 31;
        int hashCode13 = (((hashCode12 + (this.buyerPriceBreakDown == null ? 0 : this.buyerPriceBreakDown.hashCode())) * 31) + (this.products == null ? 0 : this.products.hashCode())) * 31;
        int hashCode14 = (hashCode13 + (this.returnReason == null ? 0 : this.returnReason.hashCode())) * 31;
        int hashCode15 = (hashCode14 + (this.isImeiPresentForCeVariant == null ? 0 : this.isImeiPresentForCeVariant.hashCode())) * 31;
        int hashCode16 = (hashCode15 + (this.returnRemarks == null ? 0 : this.returnRemarks.hashCode())) * 31;
        int hashCode17 = (hashCode16 + (this.returnInitiatedDate == null ? 0 : this.returnInitiatedDate.hashCode())) * 31;
        int hashCode18 = (hashCode17 + (this.returnAcceptedOn == null ? 0 : this.returnAcceptedOn.hashCode())) * 31;
        int hashCode19 = (hashCode18 + (this.returnDeliveredDate == null ? 0 : this.returnDeliveredDate.hashCode())) * 31;
        int hashCode20 = (hashCode19 + (this.returnPickedOn == null ? 0 : this.returnPickedOn.hashCode())) * 31;
        int hashCode21 = (hashCode20 + (this.returnShippedOn == null ? 0 : this.returnShippedOn.hashCode())) * 31;
        int hashCode22 = (hashCode21 + (this.returnTAT == null ? 0 : this.returnTAT.hashCode())) * 31;
        int hashCode23 = (hashCode22 + (this.rtoInitiatedOn == null ? 0 : this.rtoInitiatedOn.hashCode())) * 31;
        int hashCode24 = (hashCode23 + (this.rtoDeliveredOn == null ? 0 : this.rtoDeliveredOn.hashCode())) * 31;
        int hashCode25 = (hashCode24 + (this.rmName == null ? 0 : this.rmName.hashCode())) * 31;
        int hashCode26 = (hashCode25 + (this.rmContactNumber == null ? 0 : this.rmContactNumber.hashCode())) * 31;
        int hashCode27 = (hashCode26 + (this.sellerColorText == null ? 0 : this.sellerColorText.hashCode())) * 31;
        int hashCode28 = (hashCode27 + (this.totalItemQuantity == null ? 0 : this.totalItemQuantity.hashCode())) * 31;
        int hashCode29 = (hashCode28 + (this.totalSKUQuantity == null ? 0 : this.totalSKUQuantity.hashCode())) * 31;
        int hashCode30 = (hashCode29 + (this.trackingUrl == null ? 0 : this.trackingUrl.hashCode())) * 31;
        int hashCode31 = (hashCode30 + (this.tatApplicable == null ? 0 : this.tatApplicable.hashCode())) * 31;
        // isChecked adds 1 when set, so toggling it changes the hash. A hash-based set or map that
        // already holds this object computes a different bucket after the toggle than the one used
        // when it was inserted.
        int checkedHash = this.isChecked ? 1 : 0;
        int hashCode33 = (hashCode31 + checkedHash) * 31;
        int hashCode34 = (hashCode33 + (this.carrierName == null ? 0 : this.carrierName.hashCode())) * 31;
        int hashCode35 = (hashCode34 + (this.invoiceAttachment == null ? 0 : this.invoiceAttachment.hashCode())) * 31;
        int hashCode36 = (hashCode35 + (this.awb == null ? 0 : this.awb.hashCode())) * 31;
        int hashCode37 = (hashCode36 + (this.totalParcels == null ? 0 : this.totalParcels.hashCode())) * 31;
        int hashCode38 = (hashCode37 + (this.totalWeight == null ? 0 : this.totalWeight.hashCode())) * 31;
        int hashCode39 = (hashCode38 + (this.eWayBillNumber == null ? 0 : this.eWayBillNumber.hashCode())) * 31;
        int hashCode40 = (hashCode39 + (this.plannedPickupDate == null ? 0 : this.plannedPickupDate.hashCode())) * 31;
        int hashCode41 = (hashCode40 + (this.skuIMEIDetails == null ? 0 : this.skuIMEIDetails.hashCode())) * 31;
        int hashCode42 = (hashCode41 + (this.tripDetail == null ? 0 : this.tripDetail.hashCode())) * 31;
        int hashCode43 = (hashCode42 + (this.ftlOrderVehicleDetail == null ? 0 : this.ftlOrderVehicleDetail.hashCode())) * 31;
        int hashCode44 = (hashCode43 + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        int hashCode45 = (hashCode44 + (this.manifestId == null ? 0 : this.manifestId.hashCode())) * 31;
        int hashCode46 = (hashCode45 + (this.invoiceId == null ? 0 : this.invoiceId.hashCode())) * 31;
        int hashCode47 = (hashCode46 + (this.bucketName == null ? 0 : this.bucketName.hashCode())) * 31;
        int hashCode48 = (hashCode47 + (this.awbNumber == null ? 0 : this.awbNumber.hashCode())) * 31;
        int hashCode49 = (hashCode48 + (this.sellerWarehouseName == null ? 0 : this.sellerWarehouseName.hashCode())) * 31;
        int hashCode50 = (hashCode49 + (this.omsStatusCode == null ? 0 : this.omsStatusCode.hashCode())) * 31;
        int hashCode51 = (hashCode50 + (this.orderStatusText == null ? 0 : this.orderStatusText.hashCode())) * 31;
        int hashCode52 = (hashCode51 + (this.orderType == null ? 0 : this.orderType.hashCode())) * 31;
        int hashCode53 = (hashCode52 + (this.warehouseId == null ? 0 : this.warehouseId.hashCode())) * 31;
        int hashCode54 = (hashCode53 + (this.handlingTAT == null ? 0 : this.handlingTAT.hashCode())) * 31;
        int hashCode55 = (hashCode54 + (this.paymentTAT == null ? 0 : this.paymentTAT.hashCode())) * 31;
        int hashCode56 = (hashCode55 + (this.graceTAT == null ? 0 : this.graceTAT.hashCode())) * 31;
        int hashCode57 = (hashCode56 + (this.rtsHandlingTAT == null ? 0 : this.rtsHandlingTAT.hashCode())) * 31;
        int hashCode58 = (hashCode57 + (this.parentPurchaseId == null ? 0 : this.parentPurchaseId.hashCode())) * 31;
        int hashCode59 = (hashCode58 + (this.purchaseId == null ? 0 : this.purchaseId.hashCode())) * 31;
        int hashCode60 = (hashCode59 + (this.sellerId == null ? 0 : this.sellerId.hashCode())) * 31;
        int hashCode61 = (hashCode60 + (this.buyerId == null ? 0 : this.buyerId.hashCode())) * 31;
        int hashCode62 = (hashCode61 + (this.buyerGstNo == null ? 0 : this.buyerGstNo.hashCode())) * 31;
        int hashCode63 = (hashCode62 + (this.orderHistoryData == null ? 0 : this.orderHistoryData.hashCode())) * 31;
        // isShipmentRebooked is mixed in as 1 or 0, the same way as isChecked above, so the fields
        // that equals compares as primitives also count here.
        int hashCode64 = (hashCode63 + (this.isShipmentRebooked ? 1 : 0)) * 31;
        int hashCode65 = (hashCode64 + (this.rvpRequestData==null?0:this.rvpRequestData.hashCode())) * 31;
        int hashCode66 = ((hashCode65 +(this.hubId==null?0:this.hubId.hashCode() )) * 31);
        int hashCode67 =  ((hashCode66 +(this.pickedUpDate==null?0:this.pickedUpDate.hashCode() )) * 31);

        int hashCode68 =  ((hashCode67 +(this.pickupId==null?0:this.pickupId.hashCode() )) * 31);

        int hashCode69 =  ((hashCode68 +(this.pickedUpDateValue==null?0:this.pickedUpDateValue.hashCode() )) * 31);

        int hashCode70 =  (( hashCode69  +(this.invoiceGenerationApplicable==null?0: this.invoiceGenerationApplicable.hashCode() )) * 31);

        int hashCode71 =  (( hashCode70  +(this.invoiceDownloadNotApplicable==null?0: this.invoiceDownloadNotApplicable.hashCode() )) * 31);

        int hashCode72 =  (( hashCode71  +(this.pickupSheetApplicable==null?0: this.pickupSheetApplicable.hashCode() )) * 31);

        int hashCode73 =  (( hashCode72  +(this.isPodAvailable==null?0: this.isPodAvailable.hashCode() )) * 31);

        int hashCode74 =  (( hashCode73  +(this.orderSettlementDetails==null?0: this.orderSettlementDetails.hashCode() )) * 31);

        int hashCode75 =  (( hashCode74  +(this.fulfillmentMethod==null?0: this.fulfillmentMethod.hashCode() )) * 31);

        // The last field is added without a final multiply by 31. With only rtoReason set, the
        // result equals rtoReason.hashCode(). With only fulfillmentMethod set, the result is that
        // hash times 31.
        return hashCode75 + (this.rtoReason==null?0: this.rtoReason.hashCode());
    }


    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Objects.equals treats two nulls as equal and a null and a non-null as different. Any field
     * added to the class must be added here and to hashCode in the same change, so that equal
     * objects keep equal hashes.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        // The same reference skips every comparison and falls through to return true.
        if (this != obj) {
            // instanceof is false for null, so equals(null) reaches the else branch and returns
            // false. Because the class is final, no subclass can reach this cast.
            if (obj instanceof BucketOrderListData) {
                BucketOrderListData bucketOrderListData = (BucketOrderListData) obj;
                if (!Objects.equals(this.buyerName, bucketOrderListData.buyerName)) {
                    return false;
                }
                if (!Objects.equals(this.creditDays, bucketOrderListData.creditDays)) {
                    return false;
                }
                if (!Objects.equals(this.cancelledOn, bucketOrderListData.cancelledOn)) {
                    return false;
                }
                if (!Objects.equals(this.cancelReason, bucketOrderListData.cancelReason)) {
                    return false;
                }
                if (!Objects.equals(this.creditNoteApplicable, bucketOrderListData.creditNoteApplicable)) {
                    return false;
                }
                if (!Objects.equals(this.deliveryAddress, bucketOrderListData.deliveryAddress)) {
                    return false;
                }
                if (!Objects.equals(this.estimatedDispatchDate, bucketOrderListData.estimatedDispatchDate)) {
                    return false;
                }
                if (!Objects.equals(this.estimatedDeliveryDate, bucketOrderListData.estimatedDeliveryDate)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceDate, bucketOrderListData.invoiceDate)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceDueDate, bucketOrderListData.invoiceDueDate)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceNumber, bucketOrderListData.invoiceNumber)) {
                    return false;
                }
                if (!Objects.equals(this.orderDate, bucketOrderListData.orderDate)) {
                    return false;
                }
                if (!Objects.equals(this.orderDeliveredDate, bucketOrderListData.orderDeliveredDate)) {
                    return false;
                }
                if (!Objects.equals(this.orderStatus, bucketOrderListData.orderStatus)) {
                    return false;
                }
                if (!Objects.equals(this.carrierLogo, bucketOrderListData.carrierLogo)) {
                    return false;
                }
                if (!Objects.equals(this.orderDetails, bucketOrderListData.orderDetails)) {
                    return false;
                }
                // Double.equals compares bit patterns, so two NaN values count as equal while 0.0
                // and -0.0 count as different, which is stricter than ==.
                if (!Objects.equals(this.orderValue, bucketOrderListData.orderValue)) {
                    return false;
                }
                if (!Objects.equals(this.paymentMethod, bucketOrderListData.paymentMethod)) {
                    return false;
                }
                if (!Objects.equals(this.pickupAddress, bucketOrderListData.pickupAddress)) {
                    return false;
                }
                if (!Objects.equals(this.plannedDeliveryDate, bucketOrderListData.plannedDeliveryDate)) {
                    return false;
                }
                if (!Objects.equals(this.priceBreakDown, bucketOrderListData.priceBreakDown)) {
                    return false;
                }
                if (!Objects.equals(this.buyerPriceBreakDown, bucketOrderListData.buyerPriceBreakDown)) {
                    return false;
                }
                // Map.equals compares entries, not map classes. A LinkedHashMap read from a Parcel
                // equals the original map when the keys and lists match, and List.equals compares
                // the BucketItems in order.
                if (!Objects.equals(this.products, bucketOrderListData.products)) {
                    return false;
                }
                if (!Objects.equals(this.returnReason, bucketOrderListData.returnReason)) {
                    return false;
                }
                if (!Objects.equals(this.isImeiPresentForCeVariant, bucketOrderListData.isImeiPresentForCeVariant)) {
                    return false;
                }
                if (!Objects.equals(this.returnRemarks, bucketOrderListData.returnRemarks)) {
                    return false;
                }
                if (!Objects.equals(this.returnInitiatedDate, bucketOrderListData.returnInitiatedDate)) {
                    return false;
                }
                if (!Objects.equals(this.returnAcceptedOn, bucketOrderListData.returnAcceptedOn)) {
                    return false;
                }
                if (!Objects.equals(this.returnDeliveredDate, bucketOrderListData.returnDeliveredDate)) {
                    return false;
                }
                if (!Objects.equals(this.returnPickedOn, bucketOrderListData.returnPickedOn)) {
                    return false;
                }
                if (!Objects.equals(this.returnShippedOn, bucketOrderListData.returnShippedOn)) {
                    return false;
                }
                if (!Objects.equals(this.returnTAT, bucketOrderListData.returnTAT)) {
                    return false;
                }
                if (!Objects.equals(this.rtoInitiatedOn, bucketOrderListData.rtoInitiatedOn)) {
                    return false;
                }
                if (!Objects.equals(this.rtoDeliveredOn, bucketOrderListData.rtoDeliveredOn)) {
                    return false;
                }
                if (!Objects.equals(this.rmName, bucketOrderListData.rmName)) {
                    return false;
                }
                if (!Objects.equals(this.rmContactNumber, bucketOrderListData.rmContactNumber)) {
                    return false;
                }
                if (!Objects.equals(this.sellerColorText, bucketOrderListData.sellerColorText)) {
                    return false;
                }
                if (!Objects.equals(this.totalItemQuantity, bucketOrderListData.totalItemQuantity)) {
                    return false;
                }
                if (!Objects.equals(this.totalSKUQuantity, bucketOrderListData.totalSKUQuantity)) {
                    return false;
                }
                if (!Objects.equals(this.trackingUrl, bucketOrderListData.trackingUrl)) {
                    return false;
                }
                if (!Objects.equals(this.tatApplicable, bucketOrderListData.tatApplicable)) {
                    return false;
                }
                // The two primitive flags are compared with !=, so a selected and an unselected
                // copy of the same order are not equal.
                if (this.isChecked != bucketOrderListData.isChecked) {
                    return false;
                }
                if (!Objects.equals(this.carrierName, bucketOrderListData.carrierName)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceAttachment, bucketOrderListData.invoiceAttachment)) {
                    return false;
                }
                if (!Objects.equals(this.awb, bucketOrderListData.awb)) {
                    return false;
                }
                if (!Objects.equals(this.totalParcels, bucketOrderListData.totalParcels)) {
                    return false;
                }
                if (!Objects.equals(this.totalWeight, bucketOrderListData.totalWeight)) {
                    return false;
                }
                if (!Objects.equals(this.eWayBillNumber, bucketOrderListData.eWayBillNumber)) {
                    return false;
                }
                if (!Objects.equals(this.plannedPickupDate, bucketOrderListData.plannedPickupDate)) {
                    return false;
                }
                if (!Objects.equals(this.skuIMEIDetails, bucketOrderListData.skuIMEIDetails)) {
                    return false;
                }
                if (!Objects.equals(this.tripDetail, bucketOrderListData.tripDetail)) {
                    return false;
                }
                if (!Objects.equals(this.ftlOrderVehicleDetail, bucketOrderListData.ftlOrderVehicleDetail)) {
                    return false;
                }
                if (!Objects.equals(this.orderId, bucketOrderListData.orderId)) {
                    return false;
                }
                if (!Objects.equals(this.manifestId, bucketOrderListData.manifestId)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceId, bucketOrderListData.invoiceId)) {
                    return false;
                }
                if (!Objects.equals(this.bucketName, bucketOrderListData.bucketName)) {
                    return false;
                }
                if (!Objects.equals(this.awbNumber, bucketOrderListData.awbNumber)) {
                    return false;
                }
                if (!Objects.equals(this.sellerWarehouseName, bucketOrderListData.sellerWarehouseName)) {
                    return false;
                }
                if (!Objects.equals(this.omsStatusCode, bucketOrderListData.omsStatusCode)) {
                    return false;
                }
                if (!Objects.equals(this.orderStatusText, bucketOrderListData.orderStatusText)) {
                    return false;
                }
                if (!Objects.equals(this.orderType, bucketOrderListData.orderType)) {
                    return false;
                }
                if (!Objects.equals(this.warehouseId, bucketOrderListData.warehouseId)) {
                    return false;
                }
                if (!Objects.equals(this.handlingTAT, bucketOrderListData.handlingTAT)) {
                    return false;
                }
                if (!Objects.equals(this.paymentTAT, bucketOrderListData.paymentTAT)) {
                    return false;
                }
                if (!Objects.equals(this.graceTAT, bucketOrderListData.graceTAT)) {
                    return false;
                }
                if (!Objects.equals(this.rtsHandlingTAT, bucketOrderListData.rtsHandlingTAT)) {
                    return false;
                }
                if (!Objects.equals(this.parentPurchaseId, bucketOrderListData.parentPurchaseId)) {
                    return false;
                }
                if (!Objects.equals(this.purchaseId, bucketOrderListData.purchaseId)) {
                    return false;
                }
                if (!Objects.equals(this.sellerId, bucketOrderListData.sellerId)) {
                    return false;
                }
                if (!Objects.equals(this.buyerId, bucketOrderListData.buyerId)) {
                    return false;
                }
                if (!Objects.equals(this.buyerGstNo, bucketOrderListData.buyerGstNo)) {
                    return false;
                }

                if (!Objects.equals(this.orderHistoryData, bucketOrderListData.orderHistoryData)) {
                    return false;
                }
                if (this.isShipmentRebooked != bucketOrderListData.isShipmentRebooked) {
                    return false;
                }
                if (!Objects.equals(this.rvpRequestData, bucketOrderListData.rvpRequestData)) {
                    return false;
                }

                if (!Objects.equals(this.hubId, bucketOrderListData.hubId)) {
                    return false;
                }
                if (!Objects.equals(this.pickedUpDate, bucketOrderListData.pickedUpDate)) {
                    return false;
                }
                if (!Objects.equals(this.pickupId, bucketOrderListData.pickupId)) {
                    return false;
                }
                if (!Objects.equals(this.pickedUpDateValue, bucketOrderListData.pickedUpDateValue)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceGenerationApplicable, bucketOrderListData.invoiceGenerationApplicable)) {
                    return false;
                }
                if (!Objects.equals(this.invoiceDownloadNotApplicable, bucketOrderListData.invoiceDownloadNotApplicable)) {
                    return false;
                }
                if (!Objects.equals(this.pickupSheetApplicable, bucketOrderListData.pickupSheetApplicable)) {
                    return false;
                }
                if (!Objects.equals(this.isPodAvailable, bucketOrderListData.isPodAvailable)) {
                    return false;
                }
                if (!Objects.equals(this.orderSettlementDetails, bucketOrderListData.orderSettlementDetails)) {
                    return false;
                }
                if (!Objects.equals(this.fulfillmentMethod, bucketOrderListData.fulfillmentMethod)) {
                    return false;
                }
                if (!Objects.equals(this.rtoReason, bucketOrderListData.rtoReason)) {
                    return false;
                }

            } else {
                // Any object that is not a BucketOrderListData, including null, ends up here.
                return false;
            }
        }
        return true;
    }

    @Nullable
    public final String getPurchaseId() {
        return this.purchaseId;
    }

    @Nullable
    public final String getSellerId() {
        return this.sellerId;
    }

    @Nullable
    public final String getBuyerId() {
        return this.buyerId;
    }

    @Nullable
    public final String getBuyerGstNo() {
        return this.buyerGstNo;
    }

    @Nullable public  final OrderRouteHistory getOrderHistoryData(){
        return this.orderHistoryData;
    }

    @Nullable public final ReturnProofsInfo getRvpRequestData(){
        return this.rvpRequestData;
    }

    @Nullable public final String getHubId(){
        return hubId;
    }

    @Nullable public final String getPickedUpDate(){
        return pickedUpDate;
    }

    @Nullable public final String getPickupId(){
        return pickupId;
    }

    /**
     * Returns a boxed Boolean even though the name reads like a yes/no test. A null means the key
     * was absent, and it throws if unboxed.
     */
    @Nullable public final Boolean isInvoiceGenerationApplicable(){
        return invoiceGenerationApplicable;
    }

    @Nullable public final Boolean isInvoiceDownloadNotApplicable(){
        return invoiceDownloadNotApplicable;
    }

    @Nullable public final Boolean getPickupSheetApplicable(){
        return pickupSheetApplicable;
    }

    /**
     * A primitive, so it returns false when the response had no "shipmentRebooked" key.
     */
    public final boolean isShipmentRebooked(){
        return this.isShipmentRebooked;
    }

    @Nullable public final Boolean isPodAvailable(){
        return isPodAvailable;
    }

    @Nullable public final OrderSettlementDetails getOrderSettlementDetails(){
        return orderSettlementDetails;
    }

    @Nullable  public final String getFulfillmentMethod(){
        return fulfillmentMethod;
    }

    @Nullable public final String getRtoReason(){
        return this.rtoReason;
    }

    /**
     * Returns 0, which tells Android this object writes no file descriptors into the Parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * Stateless reader for the format that writeToParcel produces. It takes no field names from
     * the Parcel, only positions, so its read sequence has to match the write sequence exactly.
     */
    public static final class BucketOrderListDataCreator implements Creator<BucketOrderListData>{
        @Override
        public final BucketOrderListData createFromParcel(Parcel parcel) {
            // Strings carry their own null marker inside the Parcel, so they are read without a
            // presence int. This first read must match the first write, buyerName.
            String readString = parcel.readString();
            // Java evaluates the condition first, so the first readInt is the presence flag and
            // the second is the value. A flag of 1 followed by 30 gives 30. A flag of 0 gives
            // null, and the value int is not read because the writer never wrote one.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // Boolean encoding: a flag of 1 then 1 gives TRUE, a flag of 1 then 0 gives FALSE, and
            // a flag of 0 gives null and reads nothing more.
            Boolean valueOf2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // The nested object is read in place from the same Parcel, so DeliveryAddress.CREATOR
            // must leave the read position exactly where its writeToParcel stopped writing.
            DeliveryAddress createFromParcel = parcel.readInt() == 0 ? null : DeliveryAddress.CREATOR.createFromParcel(parcel);
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            String readString12 = parcel.readString();
            String readString13 = parcel.readString();
            // A double is read only after a non-zero flag, which mirrors the writeDouble in
            // writeToParcel.
            Double valueOf3 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String readString14 = parcel.readString();
            PickupAddress createFromParcel2 = parcel.readInt() == 0 ? null : PickupAddress.CREATOR.createFromParcel(parcel);
            String readString15 = parcel.readString();
            PriceBreakDown createFromParcel3 = parcel.readInt() == 0 ? null : PriceBreakDown.CREATOR.createFromParcel(parcel);
            // The second PriceBreakDown in the stream goes to buyerPriceBreakDown. Only its
            // position tells it apart from the first one.
            PriceBreakDown createFromParcel4 = parcel.readInt() == 0 ? null : PriceBreakDown.CREATOR.createFromParcel(parcel);
            LinkedHashMap linkedHashMap;
            // A flag of 0 means the products map itself was null. A flag of 1 is followed by the
            // entry count and then the entries.
            if (parcel.readInt() == 0) {
                linkedHashMap = null;
            } else {
                int readInt = parcel.readInt();
                // A LinkedHashMap keeps entries in the order they are read, which is the order the
                // writer iterated the source map. The count is also used as the initial capacity.
                linkedHashMap = new LinkedHashMap(readInt);
                // The loop reads exactly readInt entries. With a count of 2, it reads key, list
                // size, items, then key, list size, items.
                for (int i4 = 0; i4 != readInt; i4++) {
                    String readString16 = parcel.readString();
                    int readInt2 = parcel.readInt();
                    // Each list is rebuilt as an ArrayList sized by the count that was written. It
                    // is filled by calling BucketItem.CREATOR once per item, in the order they
                    // were written.
                    ArrayList arrayList = new ArrayList(readInt2);
                    for (int i5 = 0; i5 != readInt2; i5++) {
                        arrayList.add(BucketItem.CREATOR.createFromParcel(parcel));
                    }
                    // Keys come from a map that the writer iterated, so each key appears once, and
                    // put does not replace an earlier entry.
                    linkedHashMap.put(readString16, arrayList);
                }
            }
            String readString17 = parcel.readString();
            Boolean valueOf4 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String readString18 = parcel.readString();
            String readString19 = parcel.readString();
            String readString20 = parcel.readString();
            String readString21 = parcel.readString();
            String readString22 = parcel.readString();
            String readString23 = parcel.readString();
            Integer valueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String readString24 = parcel.readString();
            String readString25 = parcel.readString();
            String readString26 = parcel.readString();
            String readString27 = parcel.readString();
            String readString28 = parcel.readString();
            Integer valueOf6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer valueOf7 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String readString29 = parcel.readString();
            Boolean valueOf8 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // isChecked was written as a bare 1 or 0 with no presence flag, so a single readInt
            // decides it.
            boolean checked = parcel.readInt() != 0;
            String readString30 = parcel.readString();
            String readString31 = parcel.readString();
            String readString32 = parcel.readString();
            Integer valueOf9 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Double valueOf10 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String readString33 = parcel.readString();
            String readString34 = parcel.readString();
            HashMap<String, ArrayList<String>> hashMap;
            // Same presence-flag-then-count layout as the products map, but the lists inside are
            // string lists.
            if (parcel.readInt() == 0) {
                hashMap = null;
            } else {
                int readInt3 = parcel.readInt();
                hashMap = new HashMap<>(readInt3);
                for (int i6 = 0; i6 != readInt3; i6++) {
                    // Java evaluates method arguments left to right, so the key string is read
                    // before its list, matching the write order. createStringArrayList returns
                    // null for a list that was written as null.
                    hashMap.put(parcel.readString(), parcel.createStringArrayList());
                }
            }
            TripDetail createFromParcel5 = parcel.readInt() == 0 ? null : TripDetail.CREATOR.createFromParcel(parcel);
            FtlOrderVehicleDetail createFromParcel6 = parcel.readInt() == 0 ? null : FtlOrderVehicleDetail.CREATOR.createFromParcel(parcel);
            String readString35 = parcel.readString();
            String readString36 = parcel.readString();
            String readString37 = parcel.readString();
            String readString38 = parcel.readString();
            String readString39 = parcel.readString();
            String readString40 = parcel.readString();
            String readString41 = parcel.readString();
            String readString42 = parcel.readString();
            String readString43 = parcel.readString();
            String readString44 = parcel.readString();
            String readString45 = parcel.readString();
            String readString46 = parcel.readString();
            String readString47 = parcel.readString();
            String readString48 = parcel.readString();
            String readString49 = parcel.readString();
            String readString50 = parcel.readString();
            String readString51 = parcel.readString();
            String readString52 = parcel.readString();
            String readString53 = parcel.readString();
            // This nested history object comes right after the nineteen plain strings from orderId
            // to buyerGstNo. Those strings are read into readString35 to readString53, in the
            // order writeToParcel wrote them.
            OrderRouteHistory createFromParcel7 = parcel.readInt() == 0 ? null : OrderRouteHistory.CREATOR.createFromParcel(parcel);
            // Like isChecked, this flag is a bare int, and any non-zero value means true.
            boolean shipmentRebooked = parcel.readInt() != 0;
            ReturnProofsInfo createFromParcel8 = parcel.readInt() == 0 ? null:ReturnProofsInfo.CREATOR.createFromParcel(parcel);
            // These four strings map to hubId, pickedUpDate, pickupId and pickedUpDateValue, in
            // that order.
            String readString55 = parcel.readString();
            String   readString56 = parcel.readString();
            String readString57 = parcel.readString();
            String readString58 = parcel.readString();
            // Four flag-and-value pairs, in this order: invoiceGenerationApplicable,
            // invoiceDownloadNotApplicable, pickupSheetApplicable and isPodAvailable.
            Boolean valueOf11 = parcel.readInt()==0 ?null:Boolean.valueOf(parcel.readInt() != 0);
            Boolean valueOf12 = parcel.readInt()==0 ?null:Boolean.valueOf(parcel.readInt() != 0);
            Boolean valueOf13 = parcel.readInt()==0 ?null:Boolean.valueOf(parcel.readInt() != 0);
            Boolean valueOf14 = parcel.readInt()==0 ?null:Boolean.valueOf(parcel.readInt() != 0);
            OrderSettlementDetails createFromParcel9 = parcel.readInt() == 0 ? null:OrderSettlementDetails.CREATOR.createFromParcel(parcel);
            // The last two reads are fulfillmentMethod and then rtoReason. Any field appended to
            // writeToParcel has to be read after these.
            String readString59 = parcel.readString();
            String readString60 = parcel.readString();

            // Passes every local by position to the constructor. The raw linkedHashMap fills the
            // products parameter, and the constructor's cast keeps it as Map<String,
            // List<BucketItem>>.
            return new BucketOrderListData(readString, valueOf, readString2, readString3, valueOf2, createFromParcel, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, valueOf3, readString14, createFromParcel2, readString15, createFromParcel3, createFromParcel4, linkedHashMap, readString17, valueOf4, readString18, readString19, readString20, readString21, readString22, readString23, valueOf5, readString24, readString25, readString26, readString27, readString28, valueOf6, valueOf7, readString29, valueOf8, checked, readString30, readString31, readString32, valueOf9, valueOf10, readString33, readString34, hashMap, createFromParcel5, createFromParcel6, readString35, readString36, readString37, readString38, readString39, readString40, readString41, readString42, readString43, readString44, readString45, readString46, readString47, readString48, readString49, readString50,readString51,readString52,readString53,createFromParcel7,shipmentRebooked, createFromParcel8,readString55,readString56,readString57,readString58,
            valueOf11,valueOf12,valueOf13,valueOf14,createFromParcel9,readString59,readString60);
        }


        /**
         * Required by the Creator contract. It returns an array of that many null slots.
         */
        @Override
        public final BucketOrderListData[] newArray(int size) {
            return new BucketOrderListData[size];
        }
    }

    /**
     * Writes each field in a fixed sequence that createFromParcel reads back in the same order.
     * Plain Strings go out directly. Boxed values and nested objects get a presence int first: 0
     * for null, and 1 followed by the value or the object's own data.
     */
    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        // writeString accepts null and records it, so String fields need no presence flag.
        parcel.writeString(this.buyerName);
        // The flag comes before the value so the reader knows whether a value int follows. For
        // creditDays 30, the Parcel gets 1 and then 30. For null, it gets only 0.
        if (this.creditDays == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.creditDays.intValue());
        }
        parcel.writeString(this.cancelledOn);
        parcel.writeString(this.cancelReason);
        if (this.creditNoteApplicable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // true is stored as 1 and false as 0 after the presence flag. The reader turns any
            // non-zero value back into TRUE.
            parcel.writeInt(this.creditNoteApplicable.booleanValue() ? 1 : 0);
        }
        if (this.deliveryAddress == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The same flags value is passed down, so nested objects are written under the
            // caller's flags.
            this.deliveryAddress.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.estimatedDispatchDate);
        parcel.writeString(this.estimatedDeliveryDate);
        parcel.writeString(this.invoiceDate);
        parcel.writeString(this.invoiceDueDate);
        parcel.writeString(this.invoiceNumber);
        parcel.writeString(this.orderDate);
        parcel.writeString(this.orderDeliveredDate);
        parcel.writeString(this.orderStatus);
        parcel.writeString(this.carrierLogo);
        parcel.writeString(this.orderDetails);
        if (this.orderValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.orderValue.doubleValue());
        }
        parcel.writeString(this.paymentMethod);
        if (this.pickupAddress == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.pickupAddress.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.plannedDeliveryDate);
        if (this.priceBreakDown == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.priceBreakDown.writeToParcel(parcel, flags);
        }
        if (this.buyerPriceBreakDown == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.buyerPriceBreakDown.writeToParcel(parcel, flags);
        }
        // The map goes out as presence flag, entry count, then for each entry its key, its list
        // size and each item's own Parcel data. For {"k": [a, b]} the Parcel gets 1, 1, "k", 2,
        // then a's data and b's data.
        if (this.products == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.products.size());
            for (Map.Entry entry : this.products.entrySet()) {
                parcel.writeString((String) entry.getKey());
                List<BucketItem> list = (List) entry.getValue();
                // The list size is read from each value, so a key mapped to a null list throws
                // NullPointerException here and stops the write partway through.
                parcel.writeInt(list.size());
                for (BucketItem bucketItem : list) {
                    // Each item writes itself with the caller's flags, and BucketItem.CREATOR
                    // reads them back one by one in this order.
                    bucketItem.writeToParcel(parcel, flags);
                }
            }
        }
        parcel.writeString(this.returnReason);
        if (this.isImeiPresentForCeVariant == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isImeiPresentForCeVariant.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.returnRemarks);
        parcel.writeString(this.returnInitiatedDate);
        parcel.writeString(this.returnAcceptedOn);
        parcel.writeString(this.returnDeliveredDate);
        parcel.writeString(this.returnPickedOn);
        parcel.writeString(this.returnShippedOn);
        if (this.returnTAT == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.returnTAT.intValue());
        }
        parcel.writeString(this.rtoInitiatedOn);
        parcel.writeString(this.rtoDeliveredOn);
        parcel.writeString(this.rmName);
        parcel.writeString(this.rmContactNumber);
        parcel.writeString(this.sellerColorText);
        if (this.totalItemQuantity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.totalItemQuantity.intValue());
        }
        if (this.totalSKUQuantity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.totalSKUQuantity.intValue());
        }
        parcel.writeString(this.trackingUrl);
        if (this.tatApplicable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.tatApplicable.booleanValue() ? 1 : 0);
        }
        // A bare 1 or 0 with no presence flag, because the field is a primitive and can never be
        // null.
        parcel.writeInt(this.isChecked ? 1 : 0);
        parcel.writeString(this.carrierName);
        parcel.writeString(this.invoiceAttachment);
        parcel.writeString(this.awb);
        if (this.totalParcels == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.totalParcels.intValue());
        }
        if (this.totalWeight == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.totalWeight.doubleValue());
        }
        parcel.writeString(this.eWayBillNumber);
        parcel.writeString(this.plannedPickupDate);
        // Same layout as the products map. writeStringList adds its own count for each list, and a
        // null list is written so that createStringArrayList reads it back as null.
        if (this.skuIMEIDetails == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.skuIMEIDetails.size());
            for (Map.Entry entry2 : this.skuIMEIDetails.entrySet()) {
                parcel.writeString((String) entry2.getKey());
                parcel.writeStringList((List) entry2.getValue());
            }
        }
        if (this.tripDetail == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.tripDetail.writeToParcel(parcel, flags);
        }
        if (this.ftlOrderVehicleDetail == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.ftlOrderVehicleDetail.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.orderId);
        parcel.writeString(this.manifestId);
        parcel.writeString(this.invoiceId);
        parcel.writeString(this.bucketName);
        parcel.writeString(this.awbNumber);
        parcel.writeString(this.sellerWarehouseName);
        parcel.writeString(this.omsStatusCode);
        parcel.writeString(this.orderStatusText);
        parcel.writeString(this.orderType);
        parcel.writeString(this.warehouseId);
        parcel.writeString(this.handlingTAT);
        parcel.writeString(this.paymentTAT);
        parcel.writeString(this.graceTAT);
        parcel.writeString(this.rtsHandlingTAT);
        parcel.writeString(this.parentPurchaseId);
        parcel.writeString(this.purchaseId);
        parcel.writeString(this.sellerId);
        parcel.writeString(this.buyerId);
        parcel.writeString(this.buyerGstNo);

        // The history object follows buyerGstNo. Moving it would shift every later read in
        // createFromParcel.
        if (this.orderHistoryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.orderHistoryData.writeToParcel(parcel, flags);
        }
        // A primitive flag written bare, which matches the single readInt in createFromParcel.
        parcel.writeInt(this.isShipmentRebooked ? 1 : 0);
        if (this.rvpRequestData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.rvpRequestData.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.hubId);
        parcel.writeString(this.pickedUpDate);
        parcel.writeString(this.pickupId);
        parcel.writeString(this.pickedUpDateValue);

        // The four nullable Booleans go out in declaration order, each as a presence flag then 1
        // or 0. Keep this order in step with valueOf11 through valueOf14 in the reader.
        if (this.invoiceGenerationApplicable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.invoiceGenerationApplicable.booleanValue() ? 1 : 0);
        }
        if (this.invoiceDownloadNotApplicable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.invoiceDownloadNotApplicable.booleanValue() ? 1 : 0);
        }
        if (this.pickupSheetApplicable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.pickupSheetApplicable.booleanValue() ? 1 : 0);
        }
        if (this.isPodAvailable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isPodAvailable.booleanValue() ? 1 : 0);
        }

        // The settlement details use the same presence-flag-then-object layout as the other nested
        // objects.
        if(this.orderSettlementDetails == null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            this.orderSettlementDetails.writeToParcel(parcel,flags);
        }

        // These two Strings close the format. A new field must be written after them and read
        // after readString60.
        parcel.writeString(this.fulfillmentMethod);
        parcel.writeString(this.rtoReason);

    }


}
