/*
 * Holds one seller settlement record, filled from JSON by Gson using the key named in each
 * @SerializedName, and able to travel between Android components as a Parcelable. writeToParcel
 * and SettlementCreator.createFromParcel share one fixed field order, so adding, removing or
 * moving a field means changing both methods, the constructor and the three value methods
 * together. Nullable numbers and the charge list are written with a leading int presence flag;
 * strings are not, because Parcel's string methods carry null on their own. equals, hashCode and
 * toString each cover every field, and all fields except totalCount are final.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are plain value holders: nothing here validates or derives a field, and two records
 * compare equal only when all fields match.
 */
public final class SellerSettlement implements Parcelable {
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * field's name and modifiers must stay as they are.
     */
    @NotNull
    public static final Parcelable.Creator<SellerSettlement> CREATOR = new SettlementCreator();

    @SerializedName("createdBy")
    @NotNull
    private final String createdBy;

    @SerializedName("createdDate")
    @NotNull
    private final String createdDate;

    @SerializedName("customerRefNo")
    @NotNull
    private final String customerRefNo;

    @SerializedName("deduction")
    @NotNull
    private final String deduction;

    @SerializedName("emailId")
    @NotNull
    private final String emailId;

    @SerializedName("id")
    @NotNull
    private final String id;

    @SerializedName("instrumentNo")
    @NotNull
    private final String instrumentNo;

    @SerializedName("instrumentRefNo")
    @NotNull
    private final String instrumentRefNo;

    @SerializedName("mobileNo")
    @NotNull
    private final String mobileNo;

    @SerializedName("modifiedBy")
    @NotNull
    private final String modifiedBy;

    @SerializedName("modifiedDate")
    @NotNull
    private final String modifiedDate;

    /**
     * Boxed rather than primitive so an absent amount stays null instead of reading as 0.0; the
     * parcel code gives it a presence flag for the same reason.
     */
    @SerializedName("netSettlementAmount")
    @Nullable
    private final Double netSettlementAmount;

    @SerializedName("orderType")
    @NotNull
    private final String orderType;

    @SerializedName("parentSettlementId")
    @NotNull
    private final String parentSettlementId;

    @SerializedName("paymentMode")
    @NotNull
    private final String paymentMode;

    @SerializedName("reasonNotProcessing")
    @NotNull
    private final String reasonNotProcessing;

    @SerializedName("remarks")
    @NotNull
    private final String remarks;

    @SerializedName("sellerAddress")
    @NotNull
    private final String sellerAddress;

    @SerializedName("sellerBankAccount")
    @Nullable
    private final String sellerBankAccount;

    @SerializedName("sellerBankIFSC")
    @NotNull
    private final String sellerBankIFSC;

    @SerializedName("sellerBankName")
    @Nullable
    private final String sellerBankName;

    /**
     * Parceled inline, element by element, through SellerCharge's own writeToParcel and CREATOR,
     * so each element must be non-null when the record is written.
     */
    @SerializedName("sellerCharges")
    @Nullable
    private final ArrayList<SellerCharge> sellerCharges;

    @SerializedName("sellerId")
    @NotNull
    private final String sellerId;

    @SerializedName("sellerName")
    @NotNull
    private final String sellerName;

    @SerializedName("sellerSolvId")
    @NotNull
    private final String sellerSolvId;

    @SerializedName("settlementDate")
    @Nullable
    private final String settlementDate;

    @SerializedName("settlementId")
    @Nullable
    private final String settlementId;

    @SerializedName("settlementStatus")
    @NotNull
    private final String settlementStatus;

    @SerializedName("totalChargeBackAmount")
    @Nullable
    private final Double totalChargeBackAmount;

    @SerializedName("totalChargeBackOrders")
    @Nullable
    private final Integer totalChargeBackOrders;

    /**
     * Stored as received; nothing in this class ties it to the size of sellerCharges, so the two
     * can differ.
     */
    @SerializedName("countSellerCharges")
    @Nullable
    private final Integer countSellerCharges;

    @SerializedName("totalOtherChargesAmount")
    @Nullable
    private final Double totalOtherChargesAmount;

    @SerializedName("totalCommission")
    @Nullable
    private final Double totalCommission;

    @SerializedName("totalDeliveryFee")
    @Nullable
    private final Double totalDeliveryFee;

    @SerializedName("totalEligibleSettlementAmount")
    @Nullable
    private final Double totalEligibleSettlementAmount;

    @SerializedName("totalInvoiceAmount")
    @Nullable
    private final Double totalInvoiceAmount;

    @SerializedName("totalOrders")
    @Nullable
    private final Integer totalOrders;

    @SerializedName("totalSellerConvenienceFee")
    @Nullable
    private final Double totalSellerConvenienceFee;

    @SerializedName("totalSellerDiscount")
    @Nullable
    private final Double totalSellerDiscount;

    @SerializedName("totalTcs")
    @Nullable
    private final Double totalTcs;

    @SerializedName("totalTds")
    @Nullable
    private final Double totalTds;

    @SerializedName("utr")
    @Nullable
    private final String utr;

    /**
     * The only primitive and the only non-final field: a missing JSON key leaves it 0, and it is
     * parceled as a bare int with no presence flag.
     */
    @SerializedName("totalCount")
    private int totalCount;

    /**
     * Rebuilds a SellerSettlement by reading values in exactly the order writeToParcel wrote them;
     * one read out of step shifts every later read onto the wrong bytes and yields garbage or an
     * exception. It implements the raw Creator type, so both methods return untyped Object and
     * Object[] values.
     */
    public static final class SettlementCreator implements Creator {
        // Nullable values are preceded by a flag: 0 means null.
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Strings need no flag: readString returns null wherever writeString was given null,
            // including for fields marked @NotNull.
            String createdBy = parcel.readString();
            String createdDate = parcel.readString();
            String customerRefNo = parcel.readString();
            String deduction = parcel.readString();
            String emailId = parcel.readString();
            String id = parcel.readString();
            String instrumentNo = parcel.readString();
            String instrumentRefNo = parcel.readString();
            String mobileNo = parcel.readString();
            String modifiedBy = parcel.readString();
            String modifiedDate = parcel.readString();
            // If writeToParcel saw a null amount it wrote only 0, so this reads 0 and returns null
            // without consuming a double; for 1250.5 it wrote 1 and then 1250.5, so this reads the
            // flag and then the double.
            Double netSettlementAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String orderType = parcel.readString();
            String parentSettlementId = parcel.readString();
            String paymentMode = parcel.readString();
            String reasonNotProcessing = parcel.readString();
            String remarks = parcel.readString();
            String sellerAddress = parcel.readString();
            // Nullable strings such as this one follow the same flagless scheme as the @NotNull
            // ones.
            String sellerBankAccount = parcel.readString();
            String sellerBankIFSC = parcel.readString();
            String sellerBankName = parcel.readString();
            // A null list and an empty list stay distinct: null is written as flag 0 alone, while
            // an empty list is flag 1 followed by size 0.
            ArrayList<SellerCharge> sellerCharges;
            // Flag 0 means the list was null, so no size or elements follow.
            if (parcel.readInt() == 0) {
                sellerCharges = null;
            } else {
                // The size is the count writeToParcel took from charges.size(); a negative value
                // would make the ArrayList constructor below throw.
                int size = parcel.readInt();
                sellerCharges = new ArrayList<>(size);
                // Runs exactly size times; for size 0 it does not run at all and the result is an
                // empty list.
                for (int index = 0; index != size; index++) {
                    // Calls SellerCharge.CREATOR directly, without a stored class name, because
                    // the writer calls each element's writeToParcel directly; each call must
                    // consume exactly the bytes that element wrote.
                    sellerCharges.add(SellerCharge.CREATOR.createFromParcel(parcel));
                }
            }
            // Reading resumes right after the last charge element, in the same order the writer
            // continued.
            String sellerId = parcel.readString();
            String sellerName = parcel.readString();
            String sellerSolvId = parcel.readString();
            String settlementDate = parcel.readString();
            String settlementId = parcel.readString();
            String settlementStatus = parcel.readString();
            // Same flag-then-value scheme as netSettlementAmount above.
            Double totalChargeBackAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // For Integer fields the value after a nonzero flag is read with readInt, matching the
            // writeInt calls for the same fields.
            Integer totalChargeBackOrders = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer countSellerCharges = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Double totalOtherChargesAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalCommission = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalDeliveryFee = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalEligibleSettlementAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalInvoiceAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Integer totalOrders = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Double totalSellerConvenienceFee = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalSellerDiscount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalTcs = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double totalTds = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // utr is a plain string, so it has no flag even though the field is nullable.
            String utr = parcel.readString();
            // Read last and without a flag, since writeToParcel ends with a bare writeInt of
            // totalCount.
            int totalCount = parcel.readInt();

            // Arguments are positional and many neighbouring parameters share a type, such as
            // settlementDate and settlementId, so swapping two of them still compiles but silently
            // stores values in the wrong fields.
            return new SellerSettlement(
                    createdBy, createdDate, customerRefNo, deduction, emailId, id, instrumentNo, instrumentRefNo,
                    mobileNo, modifiedBy, modifiedDate, netSettlementAmount, orderType, parentSettlementId,
                    paymentMode, reasonNotProcessing, remarks, sellerAddress, sellerBankAccount, sellerBankIFSC,
                    sellerBankName, sellerCharges, sellerId, sellerName, sellerSolvId, settlementDate, settlementId,
                    settlementStatus, totalChargeBackAmount, totalChargeBackOrders, countSellerCharges,
                    totalOtherChargesAmount, totalCommission, totalDeliveryFee, totalEligibleSettlementAmount,
                    totalInvoiceAmount, totalOrders, totalSellerConvenienceFee, totalSellerDiscount, totalTcs,
                    totalTds, utr, totalCount
            );
        }

        /**
         * Lets Parcel array helpers allocate a properly typed array; each slot starts out null.
         */
        @Override
        public final Object[] newArray(int size) {
            return new SellerSettlement[size];
        }
    }

    /**
     * Stores every argument unchanged, with no null checks despite the annotations and no
     * defensive copy of the list.
     */
    public SellerSettlement(
            @NotNull String createdBy,
            @NotNull String createdDate,
            @NotNull String customerRefNo,
            @NotNull String deduction,
            @NotNull String emailId,
            @NotNull String id,
            @NotNull String instrumentNo,
            @NotNull String instrumentRefNo,
            @NotNull String mobileNo,
            @NotNull String modifiedBy,
            @NotNull String modifiedDate,
            @Nullable Double netSettlementAmount,
            @NotNull String orderType,
            @NotNull String parentSettlementId,
            @NotNull String paymentMode,
            @NotNull String reasonNotProcessing,
            @NotNull String remarks,
            @NotNull String sellerAddress,
            @Nullable String sellerBankAccount,
            @NotNull String sellerBankIFSC,
            @Nullable String sellerBankName,
            @Nullable ArrayList<SellerCharge> sellerCharges,
            @NotNull String sellerId,
            @NotNull String sellerName,
            @NotNull String sellerSolvId,
            @Nullable String settlementDate,
            @Nullable String settlementId,
            @NotNull String settlementStatus,
            @Nullable Double totalChargeBackAmount,
            @Nullable Integer totalChargeBackOrders,
            @Nullable Integer countSellerCharges,
            @Nullable Double totalOtherChargesAmount,
            @Nullable Double totalCommission,
            @Nullable Double totalDeliveryFee,
            @Nullable Double totalEligibleSettlementAmount,
            @Nullable Double totalInvoiceAmount,
            @Nullable Integer totalOrders,
            @Nullable Double totalSellerConvenienceFee,
            @Nullable Double totalSellerDiscount,
            @Nullable Double totalTcs,
            @Nullable Double totalTds,
            @Nullable String utr,
            int totalCount
    ) {
        // Assignment order here has no effect; only the parameter order matters to callers such as
        // createFromParcel.
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.customerRefNo = customerRefNo;
        this.deduction = deduction;
        this.emailId = emailId;
        this.id = id;
        this.instrumentNo = instrumentNo;
        this.instrumentRefNo = instrumentRefNo;
        this.mobileNo = mobileNo;
        this.modifiedBy = modifiedBy;
        this.modifiedDate = modifiedDate;
        this.netSettlementAmount = netSettlementAmount;
        this.orderType = orderType;
        this.parentSettlementId = parentSettlementId;
        this.paymentMode = paymentMode;
        this.reasonNotProcessing = reasonNotProcessing;
        this.remarks = remarks;
        this.sellerAddress = sellerAddress;
        this.sellerBankAccount = sellerBankAccount;
        this.sellerBankIFSC = sellerBankIFSC;
        this.sellerBankName = sellerBankName;
        // The caller's list itself is kept, so later changes to that list show up in this object,
        // in its hash and in what gets parceled.
        this.sellerCharges = sellerCharges;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.sellerSolvId = sellerSolvId;
        this.settlementDate = settlementDate;
        this.settlementId = settlementId;
        this.settlementStatus = settlementStatus;
        this.totalChargeBackAmount = totalChargeBackAmount;
        this.totalChargeBackOrders = totalChargeBackOrders;
        this.countSellerCharges = countSellerCharges;
        this.totalOtherChargesAmount = totalOtherChargesAmount;
        this.totalCommission = totalCommission;
        this.totalDeliveryFee = totalDeliveryFee;
        this.totalEligibleSettlementAmount = totalEligibleSettlementAmount;
        this.totalInvoiceAmount = totalInvoiceAmount;
        this.totalOrders = totalOrders;
        this.totalSellerConvenienceFee = totalSellerConvenienceFee;
        this.totalSellerDiscount = totalSellerDiscount;
        this.totalTcs = totalTcs;
        this.totalTds = totalTds;
        this.utr = utr;
        // totalCount is the only field that is not final.
        this.totalCount = totalCount;
    }

    /**
     * Null when the JSON lacked the key or the parcel flag was 0.
     */
    @Nullable
    public final Integer getCountSellerCharges() {
        return this.countSellerCharges;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Null means the amount was absent, which callers must keep apart from a real 0.0.
     */
    @Nullable
    public final Double getNetSettlementAmount() {
        return this.netSettlementAmount;
    }

    @Nullable
    public final String getSellerBankAccount() {
        return this.sellerBankAccount;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this bit mask reports.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final String getSellerBankName() {
        return this.sellerBankName;
    }

    /**
     * Builds "Content(" followed by name=value pairs in field order, separated by ", " and closed
     * with ')'; for example a record ending in utr null and totalCount 3 ends with "utr=null,
     * totalCount=3)". Null values print as the word null.
     */
    @Override
    @NotNull
    public final String toString() {
        // The local copies only feed the appends below; each field is read once and the output is
        // the same as appending the fields directly.
        String createdBy = this.createdBy;
        String createdDate = this.createdDate;
        String customerRefNo = this.customerRefNo;
        String deduction = this.deduction;
        String emailId = this.emailId;
        String id = this.id;
        String instrumentNo = this.instrumentNo;
        String instrumentRefNo = this.instrumentRefNo;
        String mobileNo = this.mobileNo;
        String modifiedBy = this.modifiedBy;
        String modifiedDate = this.modifiedDate;
        Double netSettlementAmount = this.netSettlementAmount;
        String orderType = this.orderType;
        String parentSettlementId = this.parentSettlementId;
        String paymentMode = this.paymentMode;
        String reasonNotProcessing = this.reasonNotProcessing;
        String remarks = this.remarks;
        String sellerAddress = this.sellerAddress;
        String sellerBankAccount = this.sellerBankAccount;
        String sellerBankIFSC = this.sellerBankIFSC;
        String sellerBankName = this.sellerBankName;
        ArrayList<SellerCharge> sellerCharges = this.sellerCharges;
        String sellerId = this.sellerId;
        String sellerName = this.sellerName;
        String sellerSolvId = this.sellerSolvId;
        String settlementDate = this.settlementDate;
        String settlementId = this.settlementId;
        String settlementStatus = this.settlementStatus;
        Double totalChargeBackAmount = this.totalChargeBackAmount;
        Integer totalChargeBackOrders = this.totalChargeBackOrders;
        Integer countSellerCharges = this.countSellerCharges;
        Double totalOtherChargesAmount = this.totalOtherChargesAmount;
        Double totalCommission = this.totalCommission;
        Double totalDeliveryFee = this.totalDeliveryFee;
        Double totalEligibleSettlementAmount = this.totalEligibleSettlementAmount;
        Double totalInvoiceAmount = this.totalInvoiceAmount;
        Integer totalOrders = this.totalOrders;
        Double totalSellerConvenienceFee = this.totalSellerConvenienceFee;
        Double totalSellerDiscount = this.totalSellerDiscount;
        Double totalTcs = this.totalTcs;
        Double totalTds = this.totalTds;
        String utr = this.utr;
        int totalCount = this.totalCount;
        StringBuilder builder = new StringBuilder();
        builder.append("Content(createdBy=");
        builder.append(createdBy);
        builder.append(", createdDate=");
        builder.append(createdDate);
        builder.append(", customerRefNo=");
        builder.append(customerRefNo);
        builder.append(", deduction=");
        builder.append(deduction);
        builder.append(", emailId=");
        builder.append(emailId);
        builder.append(", id=");
        builder.append(id);
        builder.append(", instrumentNo=");
        builder.append(instrumentNo);
        builder.append(", instrumentRefNo=");
        builder.append(instrumentRefNo);
        builder.append(", mobileNo=");
        builder.append(mobileNo);
        builder.append(", modifiedBy=");
        builder.append(modifiedBy);
        builder.append(", modifiedDate=");
        builder.append(modifiedDate);
        builder.append(", netSettlementAmount=");
        builder.append(netSettlementAmount);
        builder.append(", orderType=");
        builder.append(orderType);
        builder.append(", parentSettlementId=");
        builder.append(parentSettlementId);
        builder.append(", paymentMode=");
        builder.append(paymentMode);
        builder.append(", reasonNotProcessing=");
        builder.append(reasonNotProcessing);
        builder.append(", remarks=");
        builder.append(remarks);
        builder.append(", sellerAddress=");
        builder.append(sellerAddress);
        builder.append(", sellerBankAccount=");
        builder.append(sellerBankAccount);
        builder.append(", sellerBankIFSC=");
        builder.append(sellerBankIFSC);
        builder.append(", sellerBankName=");
        builder.append(sellerBankName);
        builder.append(", sellerCharges=");
        // StringBuilder.append(Object) gives "null" for a null list, or the list's own text such
        // as "[a, b]", built from each SellerCharge's toString.
        builder.append(sellerCharges);
        builder.append(", sellerId=");
        builder.append(sellerId);
        builder.append(", sellerName=");
        builder.append(sellerName);
        builder.append(", sellerSolvId=");
        builder.append(sellerSolvId);
        builder.append(", settlementDate=");
        builder.append(settlementDate);
        builder.append(", settlementId=");
        builder.append(settlementId);
        builder.append(", settlementStatus=");
        builder.append(settlementStatus);
        builder.append(", totalChargeBackAmount=");
        builder.append(totalChargeBackAmount);
        builder.append(", totalChargeBackOrders=");
        builder.append(totalChargeBackOrders);
        builder.append(", countSellerCharges=");
        builder.append(countSellerCharges);
        builder.append(", totalOtherChargesAmount=");
        builder.append(totalOtherChargesAmount);
        builder.append(", totalCommission=");
        builder.append(totalCommission);
        builder.append(", totalDeliveryFee=");
        builder.append(totalDeliveryFee);
        builder.append(", totalEligibleSettlementAmount=");
        builder.append(totalEligibleSettlementAmount);
        builder.append(", totalInvoiceAmount=");
        builder.append(totalInvoiceAmount);
        builder.append(", totalOrders=");
        builder.append(totalOrders);
        builder.append(", totalSellerConvenienceFee=");
        builder.append(totalSellerConvenienceFee);
        builder.append(", totalSellerDiscount=");
        builder.append(totalSellerDiscount);
        builder.append(", totalTcs=");
        builder.append(totalTcs);
        builder.append(", totalTds=");
        builder.append(totalTds);
        builder.append(", utr=");
        builder.append(utr);
        builder.append(", totalCount=");
        builder.append(totalCount);
        // The closing ')' pairs with the "Content(" opener at the start.
        builder.append(')');
        return builder.toString();
    }

    /**
     * Folds field hashes in field order with the usual multiply-by-31 chain, so two records that
     * are equal by equals always get the same hash.
     */
    @Override
    public final int hashCode() {
        // Calls hashCode directly on @NotNull fields, so each of these must be non-null here or a
        // NullPointerException follows; only the nullable fields are guarded.
        int result = this.createdBy.hashCode() * 31;
        // Each step adds the next field's hash and multiplies by 31: if createdBy hashed to 2 and
        // createdDate to 3, after this line result is (2 * 31 + 3) * 31 = 2015. Overflow simply
        // wraps around in int arithmetic.
        result = (result + this.createdDate.hashCode()) * 31;
        result = (result + this.customerRefNo.hashCode()) * 31;
        result = (result + this.deduction.hashCode()) * 31;
        result = (result + this.emailId.hashCode()) * 31;
        result = (result + this.id.hashCode()) * 31;
        result = (result + this.instrumentNo.hashCode()) * 31;
        result = (result + this.instrumentRefNo.hashCode()) * 31;
        result = (result + this.mobileNo.hashCode()) * 31;
        result = (result + this.modifiedBy.hashCode()) * 31;
        result = (result + this.modifiedDate.hashCode()) * 31;
        // A null field adds 0, the same as a value whose hash is 0, so null and 0.0 for this
        // amount add the same to the hash and can collide; equals still tells them apart.
        result = (result + (this.netSettlementAmount == null ? 0 : this.netSettlementAmount.hashCode())) * 31;
        result = (result + this.orderType.hashCode()) * 31;
        result = (result + this.parentSettlementId.hashCode()) * 31;
        result = (result + this.paymentMode.hashCode()) * 31;
        result = (result + this.reasonNotProcessing.hashCode()) * 31;
        result = (result + this.remarks.hashCode()) * 31;
        result = (result + this.sellerAddress.hashCode()) * 31;
        result = (result + (this.sellerBankAccount == null ? 0 : this.sellerBankAccount.hashCode())) * 31;
        result = (result + this.sellerBankIFSC.hashCode()) * 31;
        result = (result + (this.sellerBankName == null ? 0 : this.sellerBankName.hashCode())) * 31;
        // ArrayList.hashCode combines element hashes in order, so reordering the charges changes
        // the result, and it relies on SellerCharge's hashCode.
        result = (result + (this.sellerCharges == null ? 0 : this.sellerCharges.hashCode())) * 31;
        result = (result + this.sellerId.hashCode()) * 31;
        result = (result + this.sellerName.hashCode()) * 31;
        result = (result + this.sellerSolvId.hashCode()) * 31;
        result = (result + (this.settlementDate == null ? 0 : this.settlementDate.hashCode())) * 31;
        result = (result + (this.settlementId == null ? 0 : this.settlementId.hashCode())) * 31;
        result = (result + this.settlementStatus.hashCode()) * 31;
        result = (result + (this.totalChargeBackAmount == null ? 0 : this.totalChargeBackAmount.hashCode())) * 31;
        result = (result + (this.totalChargeBackOrders == null ? 0 : this.totalChargeBackOrders.hashCode())) * 31;
        result = (result + (this.countSellerCharges == null ? 0 : this.countSellerCharges.hashCode())) * 31;
        result = (result + (this.totalOtherChargesAmount == null ? 0 : this.totalOtherChargesAmount.hashCode())) * 31;
        result = (result + (this.totalCommission == null ? 0 : this.totalCommission.hashCode())) * 31;
        result = (result + (this.totalDeliveryFee == null ? 0 : this.totalDeliveryFee.hashCode())) * 31;
        result = (result + (this.totalEligibleSettlementAmount == null ? 0 : this.totalEligibleSettlementAmount.hashCode())) * 31;
        result = (result + (this.totalInvoiceAmount == null ? 0 : this.totalInvoiceAmount.hashCode())) * 31;
        result = (result + (this.totalOrders == null ? 0 : this.totalOrders.hashCode())) * 31;
        result = (result + (this.totalSellerConvenienceFee == null ? 0 : this.totalSellerConvenienceFee.hashCode())) * 31;
        result = (result + (this.totalSellerDiscount == null ? 0 : this.totalSellerDiscount.hashCode())) * 31;
        result = (result + (this.totalTcs == null ? 0 : this.totalTcs.hashCode())) * 31;
        result = (result + (this.totalTds == null ? 0 : this.totalTds.hashCode())) * 31;
        result = (result + (this.utr == null ? 0 : this.utr.hashCode())) * 31;
        // totalCount is added last without a further multiply; int overflow wraps as before.
        return result + this.totalCount;
    }

    /**
     * Compares every field, using Objects.equals so a null on either side is handled;
     * Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, which matches how
     * the Double hashes above are computed.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        // Identity shortcut: a record always equals itself, without checking any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; because the class
        // is final, this test accepts only SellerSettlement itself and keeps equals symmetric.
        if (!(other instanceof SellerSettlement)) {
            return false;
        }
        SellerSettlement that = (SellerSettlement) other;
        // The chain stops at the first field that differs; sellerCharges are compared element by
        // element in order through SellerCharge.equals.
        return Objects.equals(this.createdBy, that.createdBy)
                && Objects.equals(this.createdDate, that.createdDate)
                && Objects.equals(this.customerRefNo, that.customerRefNo)
                && Objects.equals(this.deduction, that.deduction)
                && Objects.equals(this.emailId, that.emailId)
                && Objects.equals(this.id, that.id)
                && Objects.equals(this.instrumentNo, that.instrumentNo)
                && Objects.equals(this.instrumentRefNo, that.instrumentRefNo)
                && Objects.equals(this.mobileNo, that.mobileNo)
                && Objects.equals(this.modifiedBy, that.modifiedBy)
                && Objects.equals(this.modifiedDate, that.modifiedDate)
                && Objects.equals(this.netSettlementAmount, that.netSettlementAmount)
                && Objects.equals(this.orderType, that.orderType)
                && Objects.equals(this.parentSettlementId, that.parentSettlementId)
                && Objects.equals(this.paymentMode, that.paymentMode)
                && Objects.equals(this.reasonNotProcessing, that.reasonNotProcessing)
                && Objects.equals(this.remarks, that.remarks)
                && Objects.equals(this.sellerAddress, that.sellerAddress)
                && Objects.equals(this.sellerBankAccount, that.sellerBankAccount)
                && Objects.equals(this.sellerBankIFSC, that.sellerBankIFSC)
                && Objects.equals(this.sellerBankName, that.sellerBankName)
                && Objects.equals(this.sellerCharges, that.sellerCharges)
                && Objects.equals(this.sellerId, that.sellerId)
                && Objects.equals(this.sellerName, that.sellerName)
                && Objects.equals(this.sellerSolvId, that.sellerSolvId)
                && Objects.equals(this.settlementDate, that.settlementDate)
                && Objects.equals(this.settlementId, that.settlementId)
                && Objects.equals(this.settlementStatus, that.settlementStatus)
                && Objects.equals(this.totalChargeBackAmount, that.totalChargeBackAmount)
                && Objects.equals(this.totalChargeBackOrders, that.totalChargeBackOrders)
                && Objects.equals(this.countSellerCharges, that.countSellerCharges)
                && Objects.equals(this.totalOtherChargesAmount, that.totalOtherChargesAmount)
                && Objects.equals(this.totalCommission, that.totalCommission)
                && Objects.equals(this.totalDeliveryFee, that.totalDeliveryFee)
                && Objects.equals(this.totalEligibleSettlementAmount, that.totalEligibleSettlementAmount)
                && Objects.equals(this.totalInvoiceAmount, that.totalInvoiceAmount)
                && Objects.equals(this.totalOrders, that.totalOrders)
                && Objects.equals(this.totalSellerConvenienceFee, that.totalSellerConvenienceFee)
                && Objects.equals(this.totalSellerDiscount, that.totalSellerDiscount)
                && Objects.equals(this.totalTcs, that.totalTcs)
                && Objects.equals(this.totalTds, that.totalTds)
                && Objects.equals(this.utr, that.utr)
                && this.totalCount == that.totalCount;
    }

    /**
     * Returns the list held by this object, not a copy, so a caller that changes it also changes
     * this record's equals, hashCode and parceled form.
     */
    @Nullable
    public final ArrayList<SellerCharge> getSellerCharges() {
        return this.sellerCharges;
    }

    /**
     * Returned exactly as received; no date parsing or format check happens in this class.
     */
    @Nullable
    public final String getSettlementDate() {
        return this.settlementDate;
    }

    @Nullable
    public final String getSettlementId() {
        return this.settlementId;
    }

    @Nullable
    public final Double getTotalChargeBackAmount() {
        return this.totalChargeBackAmount;
    }

    @Nullable
    public final Integer getTotalChargeBackOrders() {
        return this.totalChargeBackOrders;
    }

    @Nullable
    public final Double getTotalCommission() {
        return this.totalCommission;
    }

    @Nullable
    public final Double getTotalEligibleSettlementAmount() {
        return this.totalEligibleSettlementAmount;
    }

    @Nullable
    public final Double getTotalInvoiceAmount() {
        return this.totalInvoiceAmount;
    }

    @Nullable
    public final Integer getTotalOrders() {
        return this.totalOrders;
    }

    @Nullable
    public final Double getTotalOtherChargesAmount() {
        return this.totalOtherChargesAmount;
    }

    @Nullable
    public final Double getTotalSellerConvenienceFee() {
        return this.totalSellerConvenienceFee;
    }

    @Nullable
    public final Double getTotalSellerDiscount() {
        return this.totalSellerDiscount;
    }

    @Nullable
    public final Double getTotalTcs() {
        return this.totalTcs;
    }

    @Nullable
    public final Double getTotalTds() {
        return this.totalTds;
    }

    @Nullable
    public final String getUtr() {
        return this.utr;
    }

    /**
     * Writes fields in the exact order createFromParcel reads them; flags is passed on unchanged
     * to each charge element.
     */
    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        // Strings go out without a flag; writeString accepts null and readString returns it as
        // null.
        out.writeString(this.createdBy);
        out.writeString(this.createdDate);
        out.writeString(this.customerRefNo);
        out.writeString(this.deduction);
        out.writeString(this.emailId);
        out.writeString(this.id);
        out.writeString(this.instrumentNo);
        out.writeString(this.instrumentRefNo);
        out.writeString(this.mobileNo);
        out.writeString(this.modifiedBy);
        out.writeString(this.modifiedDate);
        // A null amount is written as 0 alone; a value such as 1250.5 is written as 1 followed by
        // 1250.5, so the reader knows whether a double follows.
        Double netAmount = this.netSettlementAmount;
        if (netAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(netAmount);
        }

        out.writeString(this.orderType);
        out.writeString(this.parentSettlementId);
        out.writeString(this.paymentMode);
        out.writeString(this.reasonNotProcessing);
        out.writeString(this.remarks);
        out.writeString(this.sellerAddress);
        // Nullable strings such as the bank account need no flag, the same as the @NotNull ones.
        out.writeString(this.sellerBankAccount);
        out.writeString(this.sellerBankIFSC);
        out.writeString(this.sellerBankName);
        // Layout is flag 0 for a null list, or flag 1, the size, and then each element's own
        // bytes; an empty list is written as 1 and 0.
        ArrayList<SellerCharge> charges = this.sellerCharges;
        if (charges == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size goes before the elements so the reader knows how many SellerCharge records
            // to rebuild.
            out.writeInt(charges.size());
            // Iterates in list order, which is the order the reader adds elements back.
            Iterator<SellerCharge> iterator = charges.iterator();

            while (iterator.hasNext()) {
                // Each element writes itself directly, with no class name, which is why the reader
                // calls SellerCharge.CREATOR directly.
                iterator.next().writeToParcel(out, flags);
            }
        }

        // Writing resumes after the last charge, in the same order the reader continues.
        out.writeString(this.sellerId);
        out.writeString(this.sellerName);
        out.writeString(this.sellerSolvId);
        out.writeString(this.settlementDate);
        out.writeString(this.settlementId);
        out.writeString(this.settlementStatus);
        // The doubleValue and intValue locals are reused for each field in turn; each block writes
        // a 0 flag for null, or 1 followed by the value, in the same field order as the reader.
        Double doubleValue = this.totalChargeBackAmount;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        // Integer fields write their value with writeInt after the flag, matching the readInt the
        // reader uses for them.
        Integer intValue = this.totalChargeBackOrders;
        if (intValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(intValue);
        }

        // Reassigning intValue before the check keeps each field's flag tied to its own value, not
        // the previous field's.
        intValue = this.countSellerCharges;
        if (intValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(intValue);
        }

        doubleValue = this.totalOtherChargesAmount;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalCommission;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalDeliveryFee;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalEligibleSettlementAmount;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalInvoiceAmount;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        intValue = this.totalOrders;
        if (intValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(intValue);
        }

        doubleValue = this.totalSellerConvenienceFee;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalSellerDiscount;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalTcs;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        doubleValue = this.totalTds;
        if (doubleValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(doubleValue);
        }

        // utr is a nullable string, so it is written without a flag like the other strings.
        out.writeString(this.utr);
        // Written last and unflagged, matching the final unconditional readInt in
        // createFromParcel.
        out.writeInt(this.totalCount);
    }
}
