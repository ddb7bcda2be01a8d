/*
 * Callback that receives a non-null list of strings through onImageCopy.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ImageCopyListener {
    void onImageCopy(@NotNull ArrayList<String> arrayList);
}
