// Stand-in for the MoEngage SDK model com.moengage.inapp.model.MoEInAppCampaign (not served).
package com.moengage.inapp.model;

public class MoEInAppCampaign {
}
