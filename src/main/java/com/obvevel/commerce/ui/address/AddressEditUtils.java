/*
 * A helper that checks whether an edit mode is ONLY_CONTACT_EDIT; a null mode returns false.
 */
package com.obvevel.commerce.ui.address;

import org.jetbrains.annotations.Nullable;

public final class AddressEditUtils {
    public static final boolean isContactOnlyEdit(@Nullable AddressEditType editType) {
        return editType == AddressEditType.ONLY_CONTACT_EDIT;
    }
}
