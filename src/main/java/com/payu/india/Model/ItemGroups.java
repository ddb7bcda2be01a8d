/*
 * Groups payment option items into a card list and an EMI list and parcels them. Both lists use
 * PaymentOptionItem.CREATOR, so the reader tells them apart only by position, with the card list
 * first.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemGroups implements Parcelable {

    public ArrayList<PaymentOptionItem> cardList;
    public ArrayList<PaymentOptionItem> emiList;

    public ItemGroups() {
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this.cardList);
        dest.writeTypedList(this.emiList);
    }

    /**
     * Reads in the same order that writeToParcel writes. Swapping either pair would put card items
     * into emiList without any error, since both lists share one element type.
     */
    public ItemGroups(final Parcel in) {
        this.cardList = in.createTypedArrayList(PaymentOptionItem.CREATOR);
        this.emiList = in.createTypedArrayList(PaymentOptionItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ItemGroups> CREATOR = new Creator<ItemGroups>() {
        @Override
        public ItemGroups createFromParcel(final Parcel in) {
            return new ItemGroups(in);
        }

        @Override
        public ItemGroups[] newArray(final int size) {
            return new ItemGroups[size];
        }
    };
}
