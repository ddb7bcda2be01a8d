/*
 * Aggregates a response: identifiers and status strings, an amount range, merchant details, an
 * active flag, an optional location, four lists of payment option items, EMI groups, UPI info and
 * display sections. All of it moves across an Android Parcel. writeToParcel and the parcel
 * constructor walk the fields in one fixed order, and the two must keep matching.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseDetails implements Parcelable {
    public String sessionId;
    public String transactionId;
    public String status;
    public String message;
    public String paymentId;
    public double minAmount;
    public double maxAmount;
    public String merchantName;
    public String merchantCode;
    public String orderId;
    public boolean isActive;
    public LocationDetails address;
    public ArrayList<PaymentOptionItem> cards;
    public ArrayList<PaymentOptionItem> banks;
    public ArrayList<PaymentOptionItem> wallets;
    public ArrayList<PaymentOptionItem> netBanking;
    public ItemGroups emiInfo;
    public CardOfferOptions upiInfo;
    public ArrayList<Section> sections;

    public ResponseDetails() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(transactionId);
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(paymentId);
        dest.writeDouble(minAmount);
        dest.writeDouble(maxAmount);
        dest.writeString(merchantName);
        dest.writeString(merchantCode);
        dest.writeString(orderId);
        // The boolean is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        // writeParcelable records the object's class name before its contents. A null address,
        // emiInfo or upiInfo is written as a null marker and reads back as null.
        dest.writeParcelable(address, flags);
        dest.writeTypedList(cards);
        dest.writeTypedList(banks);
        dest.writeTypedList(wallets);
        dest.writeTypedList(netBanking);
        dest.writeParcelable(emiInfo, flags);
        dest.writeParcelable(upiInfo, flags);
        dest.writeTypedList(sections);
    }

    public ResponseDetails(Parcel in) {
        sessionId = in.readString();
        transactionId = in.readString();
        status = in.readString();
        message = in.readString();
        paymentId = in.readString();
        minAmount = in.readDouble();
        maxAmount = in.readDouble();
        merchantName = in.readString();
        merchantCode = in.readString();
        orderId = in.readString();
        isActive = in.readByte() != 0;
        // readParcelable uses the given class loader to find the class named in the parcel, then
        // rebuilds the object through that class's CREATOR.
        address = in.readParcelable(LocationDetails.class.getClassLoader());
        // The four item lists share PaymentOptionItem.CREATOR, so only their position keeps cards,
        // banks, wallets and netBanking apart.
        cards = in.createTypedArrayList(PaymentOptionItem.CREATOR);
        banks = in.createTypedArrayList(PaymentOptionItem.CREATOR);
        wallets = in.createTypedArrayList(PaymentOptionItem.CREATOR);
        netBanking = in.createTypedArrayList(PaymentOptionItem.CREATOR);
        emiInfo = in.readParcelable(ItemGroups.class.getClassLoader());
        upiInfo = in.readParcelable(CardOfferOptions.class.getClassLoader());
        // sections comes last to match the write order, and a null list reads back as null.
        sections = in.createTypedArrayList(Section.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResponseDetails> CREATOR = new Creator<ResponseDetails>() {
        @Override
        public ResponseDetails createFromParcel(Parcel in) {
            return new ResponseDetails(in);
        }

        @Override
        public ResponseDetails[] newArray(int size) {
            return new ResponseDetails[size];
        }
    };


}
