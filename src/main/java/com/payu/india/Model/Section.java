/*
 * Holds a titled, subtitled group of payment option items. It parcels the title, the subtitle and
 * the item list in that order, and the parcel constructor reads them back in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Section implements Parcelable {
    public String title;
    public String subtitle;
    public ArrayList<PaymentOptionItem> items;

    public Section(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // Items are rebuilt through PaymentOptionItem.CREATOR, and a list written as null comes
        // back null rather than empty.
        items = in.createTypedArrayList(PaymentOptionItem.CREATOR);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeTypedList(this.items);
    }

    public Section() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

}
