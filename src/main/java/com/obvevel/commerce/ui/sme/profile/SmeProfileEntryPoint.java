/*
 * Defines the entry point through which the generated component injects SmeProfileActivity;
 * SmeProfileInjector casts generatedComponent to this type.
 */
package com.obvevel.commerce.ui.sme.profile;

public interface SmeProfileEntryPoint {
    void attachActivity(SmeProfileActivity smeProfileActivity);
}
