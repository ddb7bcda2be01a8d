/*
 * Holds a named point as latitude and longitude and parcels the three fields in the order name,
 * latitude, longitude. Its writeToParcel and parcel constructor are the base that LocationDetails
 * extends.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationInfo implements Parcelable {
    public String name;
    public double latitude;
    public double longitude;

    public LocationInfo() {

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * A subclass calls this first, so the shared prefix is consumed before the subclass reads its
     * own fields.
     */
    public LocationInfo(Parcel in) {
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
