/*
 * Holds a seller's earnings summary (a message, bank account, IFSC, bank name and a total amount)
 * as an immutable value that Gson fills from JSON and Android can pass between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and ParcelCreator reads them back
 * in that same order. A presence flag written in front of the amount lets a null total survive the
 * round trip. equals and hashCode cover all five fields.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettlementData implements Parcelable {
    /**
     * Android unparcels through a public static field that must be named CREATOR; it hands back
     * instances built by ParcelCreator.
     */
    @NotNull
    public static final Parcelable.Creator<SettlementData> CREATOR = new ParcelCreator();
    @SerializedName("message")
    @Nullable
    private final String message;
    @SerializedName("sellerBankAccount")
    @Nullable
    private final String sellerBankAccount;
    @SerializedName("sellerBankIFSC")
    @Nullable
    private final String sellerBankIFSC;
    @SerializedName("sellerBankName")
    @Nullable
    private final String sellerBankName;
    @SerializedName("totalEarningAmount")
    @Nullable
    private final Double totalEarningAmount;

    public SettlementData(@Nullable String message, @Nullable String sellerBankAccount,
            @Nullable String sellerBankIFSC, @Nullable String sellerBankName, @Nullable Double totalEarningAmount) {
        this.message = message;
        this.sellerBankAccount = sellerBankAccount;
        this.sellerBankIFSC = sellerBankIFSC;
        this.sellerBankName = sellerBankName;
        this.totalEarningAmount = totalEarningAmount;
    }

    /**
     * Unlike the full constructor, this one sets the total to 0.0 rather than null. If Gson builds
     * the object through it and the JSON lacks totalEarningAmount, the getter returns 0.0.
     */
    public SettlementData() {
        this.message = null;
        this.sellerBankAccount = null;
        this.sellerBankIFSC = null;
        this.sellerBankName = null;
        this.totalEarningAmount = 0.0;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final String getSellerBankAccount() {
        return sellerBankAccount;
    }

    @Nullable
    public final String getSellerBankName() {
        return sellerBankName;
    }

    @Nullable
    public final Double getTotalEarningAmount() {
        return totalEarningAmount;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("SettlementData(message=");
        builder.append(message);
        builder.append(", sellerBankAccount=");
        builder.append(sellerBankAccount);
        builder.append(", sellerBankIFSC=");
        builder.append(sellerBankIFSC);
        builder.append(", sellerBankName=");
        builder.append(sellerBankName);
        builder.append(", totalEarningAmount=");
        return builder.append(totalEarningAmount).append(")").toString();
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        // Write order is message, account, IFSC, bank name, flag, amount; createFromParcel must
        // read in exactly this order or every later value shifts.
        out.writeString(this.message);
        out.writeString(this.sellerBankAccount);
        out.writeString(this.sellerBankIFSC);
        out.writeString(this.sellerBankName);
        Double amount = this.totalEarningAmount;
        // A null total writes just the int 0. A total of 125.5 writes 1 followed by 125.5, so the
        // reader knows whether a double follows.
        if (amount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(amount);
        }
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettlementData)) {
            return false;
        }
        SettlementData that = (SettlementData) other;
        if (!Objects.equals(message, that.message)) {
            return false;
        }
        if (!Objects.equals(sellerBankAccount, that.sellerBankAccount)) {
            return false;
        }
        if (!Objects.equals(sellerBankIFSC, that.sellerBankIFSC)) {
            return false;
        }
        if (!Objects.equals(sellerBankName, that.sellerBankName)) {
            return false;
        }
        if (!Objects.equals(totalEarningAmount, that.totalEarningAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as equals' field list, with 0 for each null.
        // Double.hashCode makes 0.0 and -0.0 hash differently, which matches Double.equals.
        int result = (message == null ? 0 : message.hashCode()) * 31;
        result = (result + (sellerBankAccount == null ? 0 : sellerBankAccount.hashCode())) * 31;
        result = (result + (sellerBankIFSC == null ? 0 : sellerBankIFSC.hashCode())) * 31;
        result = (result + (sellerBankName == null ? 0 : sellerBankName.hashCode())) * 31;
        return result + (totalEarningAmount != null ? totalEarningAmount.hashCode() : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four readString calls and the flag
            // read line up with writeToParcel; readDouble runs only when the flag is non-zero.
            return new SettlementData(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new SettlementData[size];
        }
    }
}
