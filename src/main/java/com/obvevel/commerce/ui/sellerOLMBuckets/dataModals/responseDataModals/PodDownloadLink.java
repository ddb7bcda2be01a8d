/*
 * Holds one nullable download link read from the JSON key "downloadLink". No constructor or setter
 * here assigns the field, so it stays null unless deserialisation fills it. Unlike the
 * neighbouring types, it is not Parcelable.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PodDownloadLink {

    @SerializedName("downloadLink")
    @Nullable
    private String downloadLink;

    @NotNull
    @Override
    public String toString() {
        return androidx.activity.result.c.f("PodDownloadLink(downloadLink=", this.downloadLink, ")");
    }

    @Nullable
    public final String getDownloadLink() {
        return this.downloadLink;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PodDownloadLink)) return false;

        PodDownloadLink that = (PodDownloadLink) other;
        if (!ch.qos.logback.core.net.ssl.f.g(this.downloadLink, that.downloadLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null link hashes to 0. Otherwise the result is 31*0 plus the string's hash, which is
        // simply the link's own hashCode.
        result = 31 * result + (downloadLink == null ? 0 : downloadLink.hashCode());
        return result;
    }
}
