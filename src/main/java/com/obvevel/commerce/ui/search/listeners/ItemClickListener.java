/*
 * Reports an item click with the clicked object, an int and a nullable string.
 */
package com.obvevel.commerce.ui.search.listeners;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemClickListener {
    void onItemClickChange(@NotNull Object obj, int i, @Nullable String str);
}
