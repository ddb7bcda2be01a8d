/*
 * Holds a list of catalog offers and a list of banner offers and moves them across an Android
 * Parcel. The parcel constructor reads both lists in the order writeToParcel writes them, offers
 * first, so the two must change together.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Catalog implements Parcelable {
    public ArrayList<CatalogOffer> offers;
    public ArrayList<Offer> banners;

    /**
     * Each list is rebuilt with its own element CREATOR, and a list that was written as null comes
     * back null rather than empty.
     */
    public Catalog(final Parcel in) {
        this.offers = in.createTypedArrayList(CatalogOffer.CREATOR);
        this.banners = in.createTypedArrayList(Offer.CREATOR);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this.offers);
        dest.writeTypedList(this.banners);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public Catalog() {
    }

    public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
        @Override
        public Catalog createFromParcel(Parcel in) {
            return new Catalog(in);
        }

        @Override
        public Catalog[] newArray(int size) {
            return new Catalog[size];
        }
    };
}
