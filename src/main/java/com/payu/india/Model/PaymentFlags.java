/*
 * Holds display strings and boolean flags for a payment option and parcels them. The parcel gets
 * five strings, then one byte for each of flagOne to flagFour, with 1 for true and 0 for false.
 * The parcel constructor reads them back in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentFlags implements Parcelable {

    public String name;
    public String code;
    public String label;
    public String type;
    public String iconUrl;
    public Boolean flagOne;
    public Boolean flagTwo;
    public Boolean flagThree;
    public Boolean flagFour;
    public Boolean isEnabled;

    public PaymentFlags() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.type);
        dest.writeString(this.iconUrl);
        // The Boolean fields are unboxed here, so each of these four flags must be non-null before
        // parcelling.
        dest.writeByte((byte) (flagOne ? 1 : 0));
        dest.writeByte((byte) (flagTwo ? 1 : 0));
        dest.writeByte((byte) (flagThree ? 1 : 0));
        dest.writeByte((byte) (flagFour ? 1 : 0));
    }

    public PaymentFlags(final Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.label = in.readString();
        this.type = in.readString();
        this.iconUrl = in.readString();
        // Any nonzero byte reads as true, so these flags always come back as non-null Boolean
        // values.
        this.flagOne = in.readByte() != 0;
        this.flagTwo = in.readByte() != 0;
        this.flagThree = in.readByte() != 0;
        this.flagFour = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<PaymentFlags> CREATOR = new Creator<PaymentFlags>() {
        @Override
        public PaymentFlags createFromParcel(Parcel in) {
            return new PaymentFlags(in);
        }

        @Override
        public PaymentFlags[] newArray(int size) {
            return new PaymentFlags[size];
        }
    };
}
