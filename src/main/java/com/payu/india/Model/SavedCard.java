/*
 * Extends BaseCard with contact details, a card number and token, a saved flag, a list of bank
 * offers, a list of token strings and a default flag, and parcels these fields. writeToParcel and
 * the parcel constructor use one order, from email through isDefault.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SavedCard extends BaseCard {
    public String email;
    public String mobile;
    public String vpa;
    public String cardNumber;
    public String cardToken;
    public boolean isSaved;
    public ArrayList<Offer> bankList;
    public ArrayList<String> tokens;
    public boolean isDefault;

    public SavedCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings first, then the isSaved byte, the bank list, the token list and the
        // isDefault byte. The constructor must read them in this same sequence.
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(vpa);
        dest.writeString(cardNumber);
        dest.writeString(cardToken);
        dest.writeByte((byte) (isSaved ? 1 : 0));
        dest.writeTypedList(bankList);
        dest.writeStringList(tokens);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public SavedCard(Parcel in) {
        email = in.readString();
        mobile = in.readString();
        vpa = in.readString();
        cardNumber = in.readString();
        cardToken = in.readString();
        isSaved = in.readByte() != 0;
        // Lists that were written as null come back null, and a nonzero flag byte reads as true.
        bankList = in.createTypedArrayList(Offer.CREATOR);
        tokens = in.createStringArrayList();
        isDefault = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SavedCard> CREATOR = new Parcelable.Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel in) {
            return new SavedCard(in);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter replaces one field without validation and accepts null.
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
