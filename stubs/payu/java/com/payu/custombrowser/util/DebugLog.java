// Stand-in for com.payu.custombrowser.util.DebugLog (not served): the custom browser's debug log,
// which the tree only locks on.
package com.payu.custombrowser.util;

public final class DebugLog {
    private DebugLog() {
    }
}
