/*
 * Holds one nested CheckboxAdapter in a static field shared by every ReturnReasonAdapter row.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import org.jetbrains.annotations.Nullable;

public final class SubReasonAdapterHolder {
    @Nullable
    public static CheckboxAdapter subAdapter;
}
