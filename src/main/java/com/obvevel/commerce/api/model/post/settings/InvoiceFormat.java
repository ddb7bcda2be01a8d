/*
 * Enumerates the two invoice formats, SOLV and CUSTOM, used for current and scheduled invoice
 * numbering.
 */
package com.obvevel.commerce.api.model.post.settings;

public enum InvoiceFormat {
    SOLV, CUSTOM
}
