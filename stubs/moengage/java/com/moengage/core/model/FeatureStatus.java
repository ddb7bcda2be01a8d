// Stand-in for the MoEngage SDK model com.moengage.core.model.FeatureStatus (not served): whether
// the SDK is enabled.
package com.moengage.core.model;

public class FeatureStatus {
    public final boolean isSdkEnabled;

    public FeatureStatus(boolean isSdkEnabled) {
        this.isSdkEnabled = isSdkEnabled;
    }
}
