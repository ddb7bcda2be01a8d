/*
 * Carries the street, contact and coordinate data for one warehouse address, filled by Gson from
 * SerializedName keys and nested inside WareHouseAddress both in JSON and in its parcel. The
 * parcel layout follows the constructor's parameter order, which differs from the field
 * declaration order. writeToParcel and WareHouseAddressDetailsCreator.createFromParcel must keep
 * that order in step. Strings go through Parcel's nullable string calls, while the Boolean and the
 * two Double fields are each prefixed with an int marker, 0 for null. equals, hashCode and
 * toString all walk the fields in that same constructor order.
 */
package com.obvevel.commerce.ui.ims.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.a;

import androidx.activity.result.c;

import androidx.camera.camera2.internal.m0;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WareHouseAddressDetails implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<WareHouseAddressDetails> CREATOR = new WareHouseAddressDetailsCreator();
    /**
     * Nullable so that parceling can tell a missing flag from false. It is the only field the
     * no-argument constructor sets to a non-null value.
     */
    @SerializedName("adrDefaultStatus")
    @Nullable
    private final Boolean adrDefaultStatus;
    @SerializedName("addressLine1")
    @Nullable
    private final String addressLine1;
    @SerializedName("addressLine2")
    @Nullable
    private final String addressLine2;
    @SerializedName("addressType")
    @Nullable
    private final String addressType;
    @SerializedName("city")
    @Nullable
    private final String city;
    @SerializedName("contactName")
    @Nullable
    private final String contactName;
    @SerializedName("contactNumber")
    @Nullable
    private final String contactNumber;
    @SerializedName("createdBy")
    @Nullable
    private final String createdBy;
    @SerializedName("createdDate")
    @Nullable
    private final String createdDate;
    @SerializedName("district")
    @Nullable
    private final String district;
    @SerializedName("fullAddress")
    @Nullable
    private final String fullAddress;
    /**
     * Numeric coordinates from the glatitude and glongitude keys, kept separate from the String
     * latitude and longitude fields. The two pairs are stored, parceled and compared
     * independently, and nothing here converts one into the other.
     */
    @SerializedName("glatitude")
    @Nullable
    private final Double gLatitude;
    @SerializedName("glongitude")
    @Nullable
    private final Double gLongitude;
    @SerializedName("id")
    @Nullable
    private final String id;
    @SerializedName("landmark")
    @Nullable
    private final String landmark;
    @SerializedName("lastModifiedBy")
    @Nullable
    private final String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    @Nullable
    private final String lastModifiedDate;
    @SerializedName("latitude")
    @Nullable
    private final String latitude;
    @SerializedName("longitude")
    @Nullable
    private final String longitude;
    @SerializedName("nickName")
    @Nullable
    private final String nickName;
    @SerializedName("pin")
    @Nullable
    private final String pin;
    @SerializedName("referenceId")
    @Nullable
    private final String referenceId;
    @SerializedName("state")
    @Nullable
    private final String state;
    @SerializedName("status")
    @Nullable
    private final String status;

    /**
     * Sets adrDefaultStatus to FALSE and every other field to null. Gson building through this
     * constructor therefore keeps the flag FALSE when adrDefaultStatus is absent from the JSON.
     */
    public WareHouseAddressDetails() {
        this(Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * This parameter order is the parcel order and also the order used by equals, hashCode and
     * toString. latitude comes before gLatitude and longitude comes last, so arguments must follow
     * this list rather than the field declarations.
     */
    public WareHouseAddressDetails(@Nullable Boolean adrDefaultStatus, @Nullable String city, @Nullable String lastModifiedDate, @Nullable String addressType, @Nullable String contactName, @Nullable String nickName, @Nullable String latitude, @Nullable String lastModifiedBy, @Nullable Double gLatitude, @Nullable String referenceId, @Nullable String createdDate, @Nullable String pin, @Nullable Double gLongitude, @Nullable String createdBy, @Nullable String district, @Nullable String fullAddress, @Nullable String contactNumber, @Nullable String addressLine1, @Nullable String addressLine2, @Nullable String id, @Nullable String state, @Nullable String landmark, @Nullable String status, @Nullable String longitude) {
        this.adrDefaultStatus = adrDefaultStatus;
        this.city = city;
        this.lastModifiedDate = lastModifiedDate;
        this.addressType = addressType;
        this.contactName = contactName;
        this.nickName = nickName;
        this.latitude = latitude;
        this.lastModifiedBy = lastModifiedBy;
        this.gLatitude = gLatitude;
        this.referenceId = referenceId;
        this.createdDate = createdDate;
        this.pin = pin;
        this.gLongitude = gLongitude;
        this.createdBy = createdBy;
        this.district = district;
        this.fullAddress = fullAddress;
        this.contactNumber = contactNumber;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.id = id;
        this.state = state;
        this.landmark = landmark;
        this.status = status;
        this.longitude = longitude;
    }

    public static final class WareHouseAddressDetailsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // A 0 marker yields null and consumes no second int. Otherwise the next int is the
            // flag, and nonzero means TRUE.
            Boolean adrDefaultStatus = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String city = parcel.readString();
            String lastModifiedDate = parcel.readString();
            String addressType = parcel.readString();
            String contactName = parcel.readString();
            String nickName = parcel.readString();
            String latitude = parcel.readString();
            String lastModifiedBy = parcel.readString();
            // Uses the same marker scheme for the Double: only a nonzero marker is followed by a
            // double, read with readDouble.
            Double gLatitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String referenceId = parcel.readString();
            String createdDate = parcel.readString();
            String pin = parcel.readString();
            // gLongitude sits between pin and createdBy, not next to gLatitude, because that is
            // where the writer puts it.
            Double gLongitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String createdBy = parcel.readString();
            String district = parcel.readString();
            String fullAddress = parcel.readString();
            String contactNumber = parcel.readString();
            String addressLine1 = parcel.readString();
            String addressLine2 = parcel.readString();
            String id = parcel.readString();
            String state = parcel.readString();
            String landmark = parcel.readString();
            String status = parcel.readString();
            // longitude is the final value in this layout. When the object is nested in
            // WareHouseAddress, it is also the last value of the whole parcel.
            String longitude = parcel.readString();
            return new com.obvevel.commerce.ui.ims.model.WareHouseAddressDetails(adrDefaultStatus, city, lastModifiedDate, addressType, contactName, nickName, latitude, lastModifiedBy, gLatitude, referenceId, createdDate, pin, gLongitude, createdBy, district, fullAddress, contactNumber, addressLine1, addressLine2, id, state, landmark, status, longitude);
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed array for Parcel, with every slot null until it is filled.
            return new com.obvevel.commerce.ui.ims.model.WareHouseAddressDetails[size];
        }
    }

    @Nullable
    public final String getAddressLine1() {
        return this.addressLine1;
    }

    @Nullable
    public final String getAddressLine2() {
        return this.addressLine2;
    }

    @Nullable
    public final String getAddressType() {
        return this.addressType;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String getContactName() {
        return this.contactName;
    }

    public boolean equals(@Nullable Object other) {
        // Identity returns true at once, and null or any other type is unequal. After that, each
        // field is checked in constructor order, and the method returns false at the first pair
        // that f.g does not accept.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WareHouseAddressDetails)) {
            return false;
        }
        WareHouseAddressDetails wareHouseAddressDetails = (WareHouseAddressDetails) other;
        if (!f.g(this.adrDefaultStatus, wareHouseAddressDetails.adrDefaultStatus)) {
            return false;
        }
        if (!f.g(this.city, wareHouseAddressDetails.city)) {
            return false;
        }
        if (!f.g(this.lastModifiedDate, wareHouseAddressDetails.lastModifiedDate)) {
            return false;
        }
        if (!f.g(this.addressType, wareHouseAddressDetails.addressType)) {
            return false;
        }
        if (!f.g(this.contactName, wareHouseAddressDetails.contactName)) {
            return false;
        }
        if (!f.g(this.nickName, wareHouseAddressDetails.nickName)) {
            return false;
        }
        if (!f.g(this.latitude, wareHouseAddressDetails.latitude)) {
            return false;
        }
        if (!f.g(this.lastModifiedBy, wareHouseAddressDetails.lastModifiedBy)) {
            return false;
        }
        // gLatitude and gLongitude are passed as boxed Double objects, in the same places they
        // occupy in the parcel order.
        if (!f.g(this.gLatitude, wareHouseAddressDetails.gLatitude)) {
            return false;
        }
        if (!f.g(this.referenceId, wareHouseAddressDetails.referenceId)) {
            return false;
        }
        if (!f.g(this.createdDate, wareHouseAddressDetails.createdDate)) {
            return false;
        }
        if (!f.g(this.pin, wareHouseAddressDetails.pin)) {
            return false;
        }
        if (!f.g(this.gLongitude, wareHouseAddressDetails.gLongitude)) {
            return false;
        }
        if (!f.g(this.createdBy, wareHouseAddressDetails.createdBy)) {
            return false;
        }
        if (!f.g(this.district, wareHouseAddressDetails.district)) {
            return false;
        }
        if (!f.g(this.fullAddress, wareHouseAddressDetails.fullAddress)) {
            return false;
        }
        if (!f.g(this.contactNumber, wareHouseAddressDetails.contactNumber)) {
            return false;
        }
        if (!f.g(this.addressLine1, wareHouseAddressDetails.addressLine1)) {
            return false;
        }
        if (!f.g(this.addressLine2, wareHouseAddressDetails.addressLine2)) {
            return false;
        }
        if (!f.g(this.id, wareHouseAddressDetails.id)) {
            return false;
        }
        if (!f.g(this.state, wareHouseAddressDetails.state)) {
            return false;
        }
        if (!f.g(this.landmark, wareHouseAddressDetails.landmark)) {
            return false;
        }
        if (!f.g(this.status, wareHouseAddressDetails.status)) {
            return false;
        }
        if (!f.g(this.longitude, wareHouseAddressDetails.longitude)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String getContactNumber() {
        return this.contactNumber;
    }

    @Nullable
    public final String getFullAddress() {
        return this.fullAddress;
    }

    /**
     * Numeric counterpart of getLatitude. It is null when glatitude was absent from the JSON or
     * was parceled with marker 0.
     */
    @Nullable
    public final Double getGLatitude() {
        return this.gLatitude;
    }

    public int hashCode() {
        Boolean adrDefaultStatus = this.adrDefaultStatus;
        int longitudeHash = 0;
        // Uses the same (result + hash) * 31 fold as WareHouseAddress, with null as 0 and the
        // fields in equals order. An all-null instance hashes to 0. The default instance's FALSE
        // flag contributes 1237 multiplied by 31 twenty-three times, and int overflow wraps the
        // value.
        int result = (adrDefaultStatus == null ? 0 : adrDefaultStatus.hashCode()) * 31;
        String city = this.city;
        result = (result + (city == null ? 0 : city.hashCode())) * 31;
        String lastModifiedDate = this.lastModifiedDate;
        result = (result + (lastModifiedDate == null ? 0 : lastModifiedDate.hashCode())) * 31;
        String addressType = this.addressType;
        result = (result + (addressType == null ? 0 : addressType.hashCode())) * 31;
        String contactName = this.contactName;
        result = (result + (contactName == null ? 0 : contactName.hashCode())) * 31;
        String nickName = this.nickName;
        result = (result + (nickName == null ? 0 : nickName.hashCode())) * 31;
        String latitude = this.latitude;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        String lastModifiedBy = this.lastModifiedBy;
        result = (result + (lastModifiedBy == null ? 0 : lastModifiedBy.hashCode())) * 31;
        Double gLatitude = this.gLatitude;
        // Double.hashCode is derived from the value's bits, so 0.0 and -0.0 produce different
        // hashes.
        result = (result + (gLatitude == null ? 0 : gLatitude.hashCode())) * 31;
        String referenceId = this.referenceId;
        result = (result + (referenceId == null ? 0 : referenceId.hashCode())) * 31;
        String createdDate = this.createdDate;
        result = (result + (createdDate == null ? 0 : createdDate.hashCode())) * 31;
        String pin = this.pin;
        result = (result + (pin == null ? 0 : pin.hashCode())) * 31;
        Double gLongitude = this.gLongitude;
        result = (result + (gLongitude == null ? 0 : gLongitude.hashCode())) * 31;
        String createdBy = this.createdBy;
        result = (result + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        String district = this.district;
        result = (result + (district == null ? 0 : district.hashCode())) * 31;
        String fullAddress = this.fullAddress;
        result = (result + (fullAddress == null ? 0 : fullAddress.hashCode())) * 31;
        String contactNumber = this.contactNumber;
        result = (result + (contactNumber == null ? 0 : contactNumber.hashCode())) * 31;
        String addressLine1 = this.addressLine1;
        result = (result + (addressLine1 == null ? 0 : addressLine1.hashCode())) * 31;
        String addressLine2 = this.addressLine2;
        result = (result + (addressLine2 == null ? 0 : addressLine2.hashCode())) * 31;
        String id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        String state = this.state;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        String landmark = this.landmark;
        result = (result + (landmark == null ? 0 : landmark.hashCode())) * 31;
        String status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        String longitude = this.longitude;
        // longitude is last in the order and is added without a further multiply.
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }
        return result + longitudeHash;
    }

    @Nullable
    public final Double getGLongitude() {
        return this.gLongitude;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getLandmark() {
        return this.landmark;
    }

    @Nullable
    public final String getLatitude() {
        return this.latitude;
    }

    @Nullable
    public final String getLongitude() {
        return this.longitude;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    @Nullable
    public final String getPin() {
        return this.pin;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public String toString() {
        // Labels follow constructor order. The two Double fields go to a.j and the String pairs go
        // to c.i. a.f receives the final status, longitude label, value and closing parenthesis,
        // and its return value is this method's result.
        StringBuilder builder = new StringBuilder();
        builder.append("WareHouseAddressDetails(adrDefaultStatus=");
        builder.append(this.adrDefaultStatus);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", lastModifiedDate=");
        c.i(builder, this.lastModifiedDate, ", addressType=", this.addressType, ", contactName=");
        c.i(builder, this.contactName, ", nickName=", this.nickName, ", latitude=");
        c.i(builder, this.latitude, ", lastModifiedBy=", this.lastModifiedBy, ", gLatitude=");
        a.j(builder, this.gLatitude, ", referenceId=", this.referenceId, ", createdDate=");
        c.i(builder, this.createdDate, ", pin=", this.pin, ", glongitude=");
        a.j(builder, this.gLongitude, ", createdBy=", this.createdBy, ", district=");
        c.i(builder, this.district, ", fullAddress=", this.fullAddress, ", contactNumber=");
        c.i(builder, this.contactNumber, ", addressLine1=", this.addressLine1, ", addressLine2=");
        c.i(builder, this.addressLine2, ", id=", this.id, ", state=");
        c.i(builder, this.state, ", landmark=", this.landmark, ", status=");
        return a.f(builder, this.status, ", longitude=", this.longitude, ")");
    }

    /**
     * Must match createFromParcel write for write. One misplaced write misaligns every read after
     * it, including the reads inside an enclosing WareHouseAddress parcel.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Boolean bool = this.adrDefaultStatus;
        // A null flag writes only marker 0, and the reader then reads no flag int. The non-null
        // branch must therefore leave marker 1 followed by the flag as an int.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            a.h(parcel, 1, bool);
        }
        parcel.writeString(this.city);
        parcel.writeString(this.lastModifiedDate);
        parcel.writeString(this.addressType);
        parcel.writeString(this.contactName);
        parcel.writeString(this.nickName);
        parcel.writeString(this.latitude);
        parcel.writeString(this.lastModifiedBy);
        Double latitudeValue = this.gLatitude;
        // Same contract as the flag: marker 0 alone for null, otherwise marker 1 and a value that
        // the reader takes with readDouble.
        if (latitudeValue == null) {
            parcel.writeInt(0);
        } else {
            m0.g(parcel, 1, latitudeValue);
        }
        parcel.writeString(this.referenceId);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.pin);
        Double longitudeValue = this.gLongitude;
        // gLongitude uses the same marker scheme and must stay between pin and createdBy.
        if (longitudeValue == null) {
            parcel.writeInt(0);
        } else {
            m0.g(parcel, 1, longitudeValue);
        }
        parcel.writeString(this.createdBy);
        parcel.writeString(this.district);
        parcel.writeString(this.fullAddress);
        parcel.writeString(this.contactNumber);
        parcel.writeString(this.addressLine1);
        parcel.writeString(this.addressLine2);
        parcel.writeString(this.id);
        parcel.writeString(this.state);
        parcel.writeString(this.landmark);
        parcel.writeString(this.status);
        // longitude is the final write. No trailing marker or length follows, so readers depend
        // only on the fixed field sequence.
        parcel.writeString(this.longitude);
    }
}
