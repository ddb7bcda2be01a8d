/*
 * Carries a label, a count, a list of string choices and a retry count across an Android Parcel.
 * writeToParcel and the parcel constructor use the same field order: label, count, choices,
 * retryCount.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class EligibleBinSettings implements Parcelable {
    public String label;
    public int count;
    public ArrayList<String> choices;
    public int retryCount;

    public EligibleBinSettings(final Parcel in) {
        this.label = in.readString();
        this.count = in.readInt();
        // A null list is written as a length of -1 and reads back as null rather than as an empty
        // list.
        this.choices = in.createStringArrayList();
        this.retryCount = in.readInt();
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.count);
        dest.writeStringList(this.choices);
        dest.writeInt(this.retryCount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public final void setRetryCount(final Integer retryCount) {
        this.retryCount = retryCount;
    }

    public EligibleBinSettings() {
    }

    public static final Creator<EligibleBinSettings> CREATOR = new Creator<EligibleBinSettings>() {
        @Override
        public EligibleBinSettings createFromParcel(Parcel in) {
            return new EligibleBinSettings(in);
        }

        @Override
        public EligibleBinSettings[] newArray(int size) {
            return new EligibleBinSettings[size];
        }
    };
}
