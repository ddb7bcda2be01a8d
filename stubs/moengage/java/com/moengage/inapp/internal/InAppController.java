// Stand-in for the MoEngage SDK class com.moengage.inapp.internal.InAppController (not served);
// f is the minified "show campaign" entry, with no campaign ever to show.
package com.moengage.inapp.internal;

import com.moengage.inapp.model.MoEInAppCampaign;

public class InAppController {
    public static void f(InAppController controller, MoEInAppCampaign campaign) {
    }
}
