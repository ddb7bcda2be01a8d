/*
 * Carries a payment mode's offer keys as one string that can pass between Android components as a
 * Parcelable. The parcel constructor and writeToParcel are the two halves of the same one-field
 * layout.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The offer keys that apply to a payment mode.
 */
public class CardOfferOptions implements Parcelable {
    public String offerKeys;

    public CardOfferOptions() {
    }

    /**
     * Reads back the single string that writeToParcel writes. Any field added later must be
     * written and read at the same position on both sides.
     */
    public CardOfferOptions(Parcel in) {
        offerKeys = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerKeys);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    /**
     * Android calls this to rebuild instances, or arrays of them, when it unparcels.
     */
    public static final Creator<CardOfferOptions> CREATOR = new Creator<CardOfferOptions>() {
        @Override
        public CardOfferOptions createFromParcel(Parcel in) {
            return new CardOfferOptions(in);
        }

        @Override
        public CardOfferOptions[] newArray(int size) {
            return new CardOfferOptions[size];
        }
    };
}
