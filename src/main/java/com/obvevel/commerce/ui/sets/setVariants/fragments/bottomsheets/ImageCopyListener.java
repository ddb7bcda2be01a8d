/*
 * Declares one callback that takes a non-null list of image strings as its argument.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ImageCopyListener {
   void onImageCopy(@NotNull ArrayList<String> images);
}
