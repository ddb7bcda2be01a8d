/*
 * Wraps a request payload string with status and code integers and parcels them. setPayload
 * rewrites the sdk_platform pair before it stores the payload, and the getters read the stored
 * fields.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import com.payu.india.Payu.NetworkUtils;

public final class PayuRequest implements Parcelable {
    public String payload;
    public int status;
    public int code;

    public PayuRequest() {
        // code defaults to -1 until a value is set or read from a parcel.
        this.code = -1;
    }

    public final void setPayload(String payload) {
        HashSet knownKeys = NetworkUtils.knownKeys;
        // Encode the sdk_platform value unless the payload already names coresdk
        if (!payload.contains("coresdk")) {
            // Example: for a=1&sdk_platform=x, the pair sdk_platform=x is found and x is passed to
            // NetworkUtils.encode. The pair is then replaced with sdk_platform= followed by the
            // encoded text. Only the first matching pair is rewritten, and the value taken is the
            // text after the first equals sign, up to any second one.
            for (String item : payload.split("&")) {
                if (item.contains("sdk_platform") && !item.contains("coresdk")) {
                    String platform = NetworkUtils.encode(item.split("=")[1]);
                    // String.replace swaps every occurrence of the pair text in the payload, not
                    // only the one that was found.
                    payload = payload.replace(item, "sdk_platform".concat("=").concat(platform));
                    break;
                }
            }
        }
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payload);
        dest.writeInt(this.status);
        dest.writeInt(this.code);
    }

    public PayuRequest(final Parcel in) {
        // The -1 default is replaced right away by the value read from the parcel.
        this.code = -1;
        this.payload = in.readString();
        this.status = in.readInt();
        this.code = in.readInt();
    }

    public static final Creator<PayuRequest> CREATOR = new Creator<PayuRequest>() {
        @Override
        public PayuRequest createFromParcel(Parcel in) {
            return new PayuRequest(in);
        }

        @Override
        public PayuRequest[] newArray(int size) {
            return new PayuRequest[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final int getStatus() {
        return this.status;
    }

}
