/*
 * Turns an error code from a document upload into localised text taken from string resources.
 */
package com.obvevel.commerce.utils;

import android.content.Context;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorMessagesKt {
    /**
     * Maps a document upload error code to a user-facing message.
     */
    @NotNull
    public static final String getUploadErrorMessage(@NotNull Context context, @Nullable String errorCode) {
        // Codes match exactly and case-sensitively, so a null code or an unlisted one such as
        // "doc_expired" gets the generic upload failure text.
        if (errorCode != null) {
            switch (errorCode) {
                case "DOC_NOT_CLEAR":
                    return context.getString(R.string.err_doc_not_clear);
                case "GST_INACTIVE":
                    return context.getString(R.string.err_gst_inactive);
                case "PAN_INACTIVE":
                    return context.getString(R.string.err_pan_inactive);
                case "DOC_EXIST":
                    return context.getString(R.string.err_doc_exists);
                case "DOC_EXPIRED":
                    return context.getString(R.string.doc_expired);
                case "INCORRECT_DOC":
                    return context.getString(R.string.err_incorrect_doc);
                case "PERSONAL_PAN":
                    return context.getString(R.string.err_personal_pan);
                // Breaking out of the switch sends unknown codes to the shared fallback below, so
                // they need no return of their own.
                default:
                    break;
            }
        }
        return context.getString(R.string.upload_failed);
    }
}
