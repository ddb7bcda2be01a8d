/*
 * Callback that hands an AddEvidenceFragment to its implementer through onEvidenceAdded.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface AddEvidenceListener {
    void onEvidenceAdded(AddEvidenceFragment evidenceFragment);
}
