/*
 * Describes an offer on a payment option and parcels it as three strings in a fixed order. The
 * parcel constructor reads back exactly what writeToParcel writes, so both must change together.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer shown on a payment option: its id, title and description.
 */
public class Offer implements Parcelable {
    public String offerKey;
    public String title;
    public String description;

    public Offer() {
    }

    /**
     * The order is offerKey, title, description, matching writeToParcel. A null field is written
     * as null and read back as null.
     */
    public Offer(Parcel in) {
        offerKey = in.readString();
        title = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerKey);
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Used by Android to recreate Offer objects and Offer arrays during unparcelling.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
