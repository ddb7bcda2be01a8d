/*
 * Holds one category's additional and stock-handling commission values and rules, read from JSON
 * through Gson keys and passed between Android components as a Parcelable. Only categoryName is
 * declared non-null, and the other four strings may be absent. equals, hashCode and toString all
 * cover the same five fields, so two instances with matching fields are interchangeable in sets
 * and maps. writeToParcel and the nested creator exchange five strings by position, so their
 * orders must stay identical to the constructor's parameter order.
 */
package com.obvevel.commerce.ui.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryAdditionalCommissionData implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a parcel written by writeToParcel.
     */
    @NotNull
    public static final Creator<CategoryAdditionalCommissionData> CREATOR = new CategoryAdditionalCommissionDataCreator();

    /**
     * Gson fills these final fields directly from the named JSON keys. Any key missing from the
     * JSON leaves its field null, so callers must handle null for the four nullable values.
     */
    @SerializedName("additionalCommissionValue")
    @Nullable
    private final String additionalCommissionValue;

    @SerializedName("categoryName")
    @NotNull
    private final String categoryName;

    @SerializedName("stockHandlingCommissionValue")
    @Nullable
    private final String stockHandlingCommissionValue;

    @SerializedName("additionalCommissionRule")
    @Nullable
    private final String additionalCommissionRule;

    @SerializedName("stockHandlingCommissionRule")
    @Nullable
    private final String stockHandlingCommissionRule;

    /**
     * Argument order is value, name, stock value, rule, stock rule, and the creator depends on
     * this exact order when it reads the parcel.
     */
    public CategoryAdditionalCommissionData(@Nullable String additionalCommissionValue,
                                            @NotNull String categoryName,
                                            @Nullable String stockHandlingCommissionValue,
                                            @Nullable String additionalCommissionRule,
                                            @Nullable String stockHandlingCommissionRule) {
        this.additionalCommissionValue = additionalCommissionValue;
        this.categoryName = categoryName;
        this.stockHandlingCommissionValue = stockHandlingCommissionValue;
        this.additionalCommissionRule = additionalCommissionRule;
        this.stockHandlingCommissionRule = stockHandlingCommissionRule;
    }

    @Nullable
    public String getAdditionalCommissionRule() {
        return this.additionalCommissionRule;
    }

    @Nullable
    public String getStockHandlingCommissionValue() {
        return this.stockHandlingCommissionValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // A non-instance returns false. Otherwise the five fields are checked in declaration
        // order, and the first one that fails the f.g check returns false.
        if (other instanceof CategoryAdditionalCommissionData) {
            CategoryAdditionalCommissionData data = (CategoryAdditionalCommissionData) other;
            if (!f.g(this.additionalCommissionValue, data.additionalCommissionValue)) {
                return false;
            }
            if (!f.g(this.categoryName, data.categoryName)) {
                return false;
            }
            if (!f.g(this.stockHandlingCommissionValue, data.stockHandlingCommissionValue)) {
                return false;
            }
            if (!f.g(this.additionalCommissionRule, data.additionalCommissionRule)) {
                return false;
            }
            if (!f.g(this.stockHandlingCommissionRule, data.stockHandlingCommissionRule)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, and each step multiplies by 31 in wrapping int arithmetic.
        // With only categoryName set to hash c, the trace is k=0, i=c, j=31c, i=961c, j=29791c.
        int k = this.additionalCommissionValue == null ? 0 : this.additionalCommissionValue.hashCode();
        int i = (k * 31) + this.categoryName.hashCode();
        int j = (i * 31) + (this.stockHandlingCommissionValue == null ? 0 : this.stockHandlingCommissionValue.hashCode());
        i = (j * 31) + (this.additionalCommissionRule == null ? 0 : this.additionalCommissionRule.hashCode());
        j = (i * 31) + (this.stockHandlingCommissionRule == null ? 0 : this.stockHandlingCommissionRule.hashCode());
        return j;
    }

    @NotNull
    @Override
    public String toString() {
        String additionalCommissionValue = this.additionalCommissionValue;
        String categoryName = this.categoryName;
        String stockHandlingCommissionValue = this.stockHandlingCommissionValue;
        String additionalCommissionRule = this.additionalCommissionRule;
        String stockHandlingCommissionRule = this.stockHandlingCommissionRule;
        // String.valueOf makes each absent nullable field print as null instead of failing.
        return "CategoryAdditionalCommissionData(" +
                "additionalCommissionValue=" + String.valueOf(additionalCommissionValue) +
                ", categoryName=" + categoryName +
                ", stockHandlingCommissionValue=" + String.valueOf(stockHandlingCommissionValue) +
                ", additionalCommissionRule=" + String.valueOf(additionalCommissionRule) +
                ", stockHandlingCommissionRule=" + String.valueOf(stockHandlingCommissionRule) + ")";
    }

    @Nullable
    public String getAdditionalCommissionValue() {
        return this.additionalCommissionValue;
    }

    @NotNull
    public String getCategoryName() {
        return this.categoryName;
    }

    @Nullable
    public String getStockHandlingCommissionRule() {
        return this.stockHandlingCommissionRule;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // All five fields are strings written by position, so swapping two writes would not fail.
        // It would silently move values into the wrong fields when the parcel is read back.
        out.writeString(this.additionalCommissionValue);
        out.writeString(this.categoryName);
        out.writeString(this.stockHandlingCommissionValue);
        out.writeString(this.additionalCommissionRule);
        out.writeString(this.stockHandlingCommissionRule);
    }

    public static final class CategoryAdditionalCommissionDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // The five reads run left to right and map onto the constructor's parameters in write
            // order: value, name, stock value, rule, stock rule.
            return new CategoryAdditionalCommissionData(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public Object[] newArray(int size) {
            // Android uses this to build typed arrays when unparceling lists or arrays of this
            // class.
            return new CategoryAdditionalCommissionData[size];
        }
    }
}
