/*
 * Holds the result of a file upload as three strings: file path, id and location. Each defaults to
 * an empty string, so a getter returns null only if a setter stored one.
 */
package com.obvevel.commerce.api.model.profiledetails;

import org.jetbrains.annotations.NotNull;

/**
 * No SerializedName annotations appear here, so Gson maps the JSON keys by the field names
 * filePath, id and location.
 */
public final class FileUploadResponse {
    @NotNull
    private String filePath = "";
    @NotNull
    private String id = "";
    @NotNull
    private String location = "";

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLocation() {
        return this.location;
    }

    public final void setFilePath(@NotNull String filePath) {
        this.filePath = filePath;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setLocation(@NotNull String location) {
        this.location = location;
    }
}
