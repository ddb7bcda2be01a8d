/*
 * Describes one catalogue offer and makes it a Parcelable so it can be passed between Android
 * components. writeToParcel and the parcel constructor must use the same field order, because a
 * parcel stores values only by position.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer listed in the checkout catalogue: its id, title and description.
 */
public class CatalogOffer implements Parcelable {
    public String offerKey;
    public String title;
    public String description;

    public CatalogOffer() {
    }

    /**
     * Reads offerKey, title, description in the order writeToParcel writes them. Swapping two
     * reads would put the title into offerKey without any error.
     */
    public CatalogOffer(Parcel in) {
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
        // Returns 0 because only strings are parcelled.
        return 0;
    }

    /**
     * The hook Android uses to create instances and arrays of them from a parcel.
     */
    public static final Creator<CatalogOffer> CREATOR = new Creator<CatalogOffer>() {
        @Override
        public CatalogOffer createFromParcel(Parcel in) {
            return new CatalogOffer(in);
        }

        @Override
        public CatalogOffer[] newArray(int size) {
            return new CatalogOffer[size];
        }
    };
}
