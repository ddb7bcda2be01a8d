package com.obvevel.commerce.utils.deeplink;

/**
 * Twelve event constants covering ID creation, connection requests, PO and invoice outcomes,
 * payment due, invalid documents and RVP evidence actions.
 */
public enum DeepLinkEvent {
    SOLV_ID_CREATED,
    CONNECTION_REQUEST_SENT,
    CONNECTION_REQUEST_ACCEPTED,
    PO_SUBMITTED,
    PO_CONFIRMED,
    PO_REJECTED,
    PAYMENT_DUE,
    INVOICE_SUBMITTED,
    INVOICE_ACCEPTED,
    INVOICE_REJECTED,
    DOCUMENT_INVALID,
    RVP_INVALID_EVIDENCE_ACTION
}
