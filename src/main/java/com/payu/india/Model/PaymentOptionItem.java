/*
 * Holds one payment option's code and title and parcels them as two strings, code first. The
 * constructor that reads from a parcel is the only way back from that layout, so its reads must
 * follow the writes in writeToParcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment option in a list (a bank, wallet or card type): its code and title.
 */
public class PaymentOptionItem implements Parcelable {
    public String bankCode;
    public String title;

    public PaymentOptionItem() {
    }

    /**
     * Reads bankCode, then title. Reversing them would silently swap the code and the label on the
     * receiving side.
     */
    public PaymentOptionItem(Parcel in) {
        bankCode = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android calls createFromParcel for each item and newArray to size arrays when it rebuilds
     * lists of options.
     */
    public static final Creator<PaymentOptionItem> CREATOR = new Creator<PaymentOptionItem>() {
        @Override
        public PaymentOptionItem createFromParcel(Parcel in) {
            return new PaymentOptionItem(in);
        }

        @Override
        public PaymentOptionItem[] newArray(int size) {
            return new PaymentOptionItem[size];
        }
    };
}
