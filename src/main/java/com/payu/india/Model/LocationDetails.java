/*
 * Extends LocationInfo with an address string and a radius. It parcels the inherited name and
 * coordinates first and its own two fields after them.
 */
package com.payu.india.Model;

import android.os.Parcel;

public final class LocationDetails extends LocationInfo {
    public String address;
    public double radius;

    public LocationDetails() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The superclass writes name, latitude and longitude first. The parcel constructor calls
        // super(in) to read those back before address and radius, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        dest.writeDouble(this.radius);
    }

    public LocationDetails(final Parcel in) {
        super(in);
        this.address = in.readString();
        this.radius = in.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<LocationDetails> CREATOR = new Creator<LocationDetails>() {
        @Override
        public LocationDetails createFromParcel(Parcel in) {
            return new LocationDetails(in);
        }

        @Override
        public LocationDetails[] newArray(int size) {
            return new LocationDetails[size];
        }
    };
}
