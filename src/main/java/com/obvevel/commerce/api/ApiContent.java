/*
 * Holds one page of a paged API result as read by Gson: the content list plus page, pageCount,
 * perPage and totalCount counters, which start as an empty list and zeros and keep those values
 * when the JSON omits a key. It behaves as a value object, with equality, hashing and a text form
 * built from all five fields.
 */
package com.obvevel.commerce.api;

import android.support.v4.media.session.h;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiContent<T> {
    @SerializedName("content")
    @NotNull
    private final List<T> content = CollectionsKt.emptyList();

    @SerializedName("page")
    private int page = 0;

    @SerializedName("pageCount")
    private int pageCount = 0;

    @SerializedName("perPage")
    private int perPage = 0;

    @SerializedName("totalCount")
    private int totalCount = 0;

    @Override
    @NotNull
    public final String toString() {
        List<T> content = this.content;
        int page = this.page;
        int pageCount = this.pageCount;
        int perPage = this.perPage;
        int totalCount = this.totalCount;
        StringBuilder sb = new StringBuilder("ApiContent(content=");
        sb.append(content);
        sb.append(", page=");
        sb.append(page);
        sb.append(", pageCount=");
        h.i(sb, pageCount, ", perPage=", perPage, ", totalCount=");
        return android.support.v4.media.b.d(sb, totalCount, ")");
    }

    @NotNull
    public final List<T> getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiContent)) {
            return false;
        }
        ApiContent apiContent = (ApiContent) obj;
        // Two pages are equal when content matches through f.g and all four counters are equal;
        // the type argument is not compared.
        return f.g(this.content, apiContent.content) && this.page == apiContent.page && this.pageCount == apiContent.pageCount && this.perPage == apiContent.perPage && this.totalCount == apiContent.totalCount;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold over the five fields; for an empty list (hash 1) on
        // page 1 with the other counters at 0 it gives ((32 * 31) * 31) * 31 = 953312, and large
        // values simply wrap around.
        return (((((((this.content.hashCode() * 31) + this.page) * 31) + this.pageCount) * 31) + this.perPage) * 31) + this.totalCount;
    }
}
