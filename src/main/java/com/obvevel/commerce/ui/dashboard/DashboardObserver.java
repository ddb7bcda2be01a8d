/*
 * Handles LiveData updates for the dashboard according to observer type. Types 0 and 1 pass a
 * Resource to callbacks in DashboardActivity. Any other type handles the basic user info response:
 * it copies the SCF flags, identifiers, name and designation into Pref and the session bundle, and
 * shows the home tab. It then looks up the org detail whose customer id goes with the selected org
 * and updates the onboarding status and the seller section from it. A response that failed or has
 * no data changes nothing.
 */
package com.obvevel.commerce.ui.dashboard;

import android.os.BaseBundle;

import androidx.lifecycle.Observer;

import com.appsflyer.AppsFlyerLib;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgDetail;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ch.qos.logback.core.net.ssl.f;

public final class DashboardObserver implements Observer {
    /**
     * Selects the branch in onChanged. Types 0 and 1 expect a Resource and any other value expects
     * an ApiResponse<BasicUserInfo>, so a mismatched payload fails at the cast.
     */
    public final int observerType;
    public final DashboardActivity dashboard;

    public DashboardObserver(DashboardActivity dashboardActivity, int observerType) {
        this.observerType = observerType;
        this.dashboard = dashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0: {
                Resource resource = (Resource) obj;
                // Type 0 ignores a null resource; type 1 below has no such check and expects a
                // non-null value.
                if (resource != null) {
                    DashboardActivity.ResourceCallback callback = new DashboardActivity.ResourceCallback(this.dashboard);
                    resource.handle(callback);
                    return;
                }
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                // Loading is cleared before the resource is handled, so the indicator stops
                // whether the error callback acts or not.
                this.dashboard.getDashboardViewModel().getBaseViewModel().setLoading(false);
                DashboardActivity.ResourceErrorCallback errorCallback = new DashboardActivity.ResourceErrorCallback(this.dashboard);
                resource.handle(errorCallback);
                return;
            }
            default: {
                ApiResponse<BasicUserInfo> apiResponse = (ApiResponse<BasicUserInfo>) obj;
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    DashboardActivity dashboards = this.dashboard;
                    // saveScfProgramSeller and scfSellers are taken from the response as they are.
                    // Pref is written only for non-null values, so a value stored earlier survives
                    // a response that omits it.
                    dashboards.saveScfProgramSeller = apiResponse.getData().isScfProgramSeller();
                    dashboards.scfSellers = apiResponse.getData().getScfAssociatedSellerId();
                    Boolean saveScfProgramSellers = dashboards.saveScfProgramSeller;
                    if (saveScfProgramSellers != null) {
                        boolean scfProgramSeller = saveScfProgramSellers;
                        Pref.INSTANCE.putBoolean("save_scf_program_seller", scfProgramSeller);
                    }
                    String sellerss = dashboards.scfSellers;
                    if (sellerss != null) {
                        Pref.INSTANCE.putString("scf_associated_seller_id", sellerss);
                    }
                    String scfProgramNames = apiResponse.getData().getProgramName();
                    if (scfProgramNames != null) {
                        Pref.INSTANCE.putString("save_scf_program_name", scfProgramNames);
                    }
                    // Unlike the Pref write, KEY_SELLERS gets scfSellers even when it is null.
                    dashboards.sessionBundle.putString("KEY_SELLERS", dashboards.scfSellers);
                    BaseBundle sessionBundle = dashboards.sessionBundle;
                    Pref pref = Pref.INSTANCE;
                    // The program name comes back from Pref rather than the response, so a
                    // response without one puts the name saved earlier, or "", in the bundle.
                    String scfProgramNamess = pref.getString("save_scf_program_name", "");
                    sessionBundle.putString("SCF_PROGRAM_NAME", scfProgramNamess);
                    // The home tab is shown before the org status is processed below.
                    dashboards.showHomeTab();
                    String selectedOrgId = apiResponse.getData().getSelectedOrg();
                    // A missing selected org becomes "" for the org search below.
                    if (selectedOrgId == null) {
                        selectedOrgId = "";
                    }
                    String userUID = apiResponse.getData().getUserUUID();
                    if (userUID != null) {
                        // An empty id is treated like a missing one, so KEY_ACCESS_USER_UID keeps
                        // its earlier value.
                        if (userUID.length() == 0) {
                            userUID = null;
                        }
                        if (userUID != null) {
                            pref.putString("KEY_ACCESS_USER_UID", userUID);
                        }
                    }
                    String analyticsId = apiResponse.getData().getAnalyticsId();
                    if (analyticsId != null) {
                        // Same rule for the analytics id: empty or null leaves
                        // KEY_ACCESS_ANALYTICS_ID unchanged.
                        if (analyticsId.length() == 0) {
                            analyticsId = null;
                        }
                        if (analyticsId != null) {
                            pref.putString("KEY_ACCESS_ANALYTICS_ID", analyticsId);
                        }
                    }
                    String userName = apiResponse.getData().getName();
                    if (userName != null && userName.length() != 0) {
                        Pref.setUsername(userName);
                    }
                    String designation = apiResponse.getData().getDesignation();
                    if (designation != null) {
                        // Stored as given; the drawer's owner-only items compare this value with
                        // "Owner", ignoring case.
                        pref.putString("DESIGNATION", designation);
                    }
                    List<OrgDetail> orgDetails = apiResponse.getData().getOrgDetails();
                    if (orgDetails != null) {
                        Iterator<OrgDetail> iterator = orgDetails.iterator();
                        OrgDetail selectedOrgDetail = null;
                        // The search stops at the first org selected by the check, so later
                        // duplicates are ignored; if none is selected, the status and KEY_ORG_ID
                        // are left unchanged.
                        while (iterator.hasNext()) {
                            OrgDetail candidate = iterator.next();
                            if (f.g(candidate.getCustomerId(), selectedOrgId)) {
                                selectedOrgDetail = candidate;
                                break;
                            }
                        }
                        if (selectedOrgDetail != null) {
                            String status = selectedOrgDetail.getStatus();
                            if (status != null) {
                                // An empty status counts as absent, so KEY_ORG_ID and the seller
                                // section change only when the org has a non-empty status.
                                String newStatus = status.length() != 0 ? status : null;
                                if (newStatus != null) {
                                    pref.putString("KEY_ORG_ID", selectedOrgId);
                                    // The AppsFlyer event is logged only when the status differs
                                    // from the stored one, so repeated identical responses log
                                    // once.
                                    if (!f.g(newStatus, pref.getOnboardingStatus())) {
                                        pref.setOnboardingStatus(newStatus);
                                        HashMap<String, Object> eventValues = new HashMap<>();
                                        eventValues.put("onboarding_status", newStatus);
                                        AppsFlyerLib.getInstance().logEvent(dashboards.getApplicationContext(), "af_onboarding_status", eventValues);
                                    }
                                    // Runs for every non-empty status, whether or not it changed.
                                    dashboards.refreshHomeState();
                                    String currentStatus = dashboards.userStatus;
                                    // An empty userStatus means no status has been seen yet: the
                                    // seller section is set up but the KYC banner is not updated.
                                    // A later different status does both. For example "" to SELLER
                                    // runs the setup only, while SELLER to REGISTERED runs the
                                    // setup and updates the banner.
                                    if (currentStatus.length() == 0) {
                                        dashboards.userStatus = newStatus;
                                        dashboards.setupSellerSection();
                                    } else if (!f.g(newStatus, dashboards.userStatus)) {
                                        dashboards.userStatus = newStatus;
                                        dashboards.setupSellerSection();
                                        dashboards.updateKycBanner();
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every Pref write above, and only for a successful response with
                    // data; the org customer request comes last.
                    AnalyticsTracker2.INSTANCE.syncUserProperties();
                    dashboards.buyerOnboardingViewModel.getOrgCustomer();
                }
                return;
            }
        }
    }
}
