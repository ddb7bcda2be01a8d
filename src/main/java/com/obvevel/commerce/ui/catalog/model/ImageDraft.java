package com.obvevel.commerce.ui.catalog.model;

import com.obvevel.commerce.api.model.file.S3File;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Image draft state
public final class ImageDraft implements Serializable {
    /**
     * Every new draft gets its own random UUID id. Because the class is Serializable, S3File and
     * every other field type must stay serializable too.
     */
    @NotNull
    public String id = UUID.randomUUID().toString();
    @NotNull
    public S3File file = new S3File();
    @NotNull
    public final ArrayList<S3File> files = new ArrayList<>();
    @NotNull
    public String caption = "";
    public boolean visible = true;
    @Nullable
    public String label;

    // The add-product screens read the draft's file as its primary image and its files as its
    // images.
    @NotNull
    public S3File getPrimaryImage() {
        return file;
    }

    @NotNull
    public ArrayList<S3File> getImages() {
        return files;
    }
}
