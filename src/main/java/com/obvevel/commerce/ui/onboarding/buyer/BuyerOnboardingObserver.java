/*
 * Observer shared by two sources of the buyer onboarding activity, with observerId choosing the
 * handler. With id 0, the value is an OnboardingDocument. The handler first requires every entry
 * of REQUIRED_PERMISSIONS. It then reads the activity's current document list and, based on the
 * company type in Pref and the document's status and type, does one of three things: shows the PAN
 * re-upload bottom sheet, starts NewPanCardCameraActivity, or navigates to the PAN camera
 * destination. With any other id, the value is an ApiResponse holding an OrgCustomer. That
 * response is stored on the activity and in Pref, and routeByKycStatus runs when the status check
 * against the previous customer fails.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.bottomsheet.OnboardingPanReuploadAutoApproveBottomSheet;
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class BuyerOnboardingObserver implements Observer {

    public final BuyerOnboardingActivity activity;

    /**
     * 0 selects the document handler; every other value selects the customer-response handler.
     */
    public final int observerId;

    public BuyerOnboardingObserver(BuyerOnboardingActivity buyerOnboardingActivity, int i) {
        this.observerId = i;
        this.activity = buyerOnboardingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean booleanValue;
        switch (this.observerId) {
            case 0:
                OnboardingDocument onboardingDocument = (OnboardingDocument) obj;
                BuyerOnboardingActivity buyerOnboardingActivity = this.activity;
                String[] strArr = BuyerOnboardingActivity.REQUIRED_PERMISSIONS;
                // z starts true and becomes false at the first permission for which
                // checkSelfPermission returns non-zero, and the loop stops there.
                boolean z = true;
                int length = strArr.length;
                int i = 0;
                while (true) {
                    if (i < length) {
                        if (ContextCompat.checkSelfPermission(buyerOnboardingActivity, strArr[i]) != 0) {
                            z = false;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                // Without every permission the document is dropped for this emission: permissions
                // are requested with request code 100 and nothing else happens.
                if (!z) {
                    buyerOnboardingActivity.requestPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS, 100);
                    return;
                }
                // A null document ends the emission with no action, even after the permission
                // check has passed.
                if (onboardingDocument != null) {
                    String companyType = Pref.INSTANCE.getCompanyType();
                    // The list is read once from the ViewModel's current value, not observed. With
                    // no response or no data an EmptyList is used, so both scans below find
                    // nothing.
                    ApiResponse documentsResponse = (ApiResponse) buyerOnboardingActivity.getViewModel().getDocumentListResponseView().getValue();
                    List list;
                    if (documentsResponse == null || (list = (List) documentsResponse.getData()) == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // intent stays null unless the type passes the PERSONAL_PAN or PAN check, and
                    // a null intent falls back to NavController navigation.
                    Intent intent = null;
                    // The two company-type branches match step for step except for the type that
                    // shows the bottom sheet: PERSONAL_PAN here and PAN in the else branch.
                    if (ch.qos.logback.core.net.ssl.f.g(companyType, "PROPRIETOR")) {
                        String status = onboardingDocument.getStatus();
                        // A null status skips both list scans and goes straight to PAN routing. A
                        // non-null status acts only when f.g(status, "INVALID") holds; otherwise
                        // the emission ends with no action.
                        if (status != null) {
                            if (ch.qos.logback.core.net.ssl.f.g(status, "INVALID")) {
                                // z is reused here and now records whether any listed document
                                // passes f.g(status, "VERIFIED").
                                z = false;
                                if (!list.isEmpty()) {
                                    Iterator it = list.iterator();
                                    while (it.hasNext()) {
                                        if (ch.qos.logback.core.net.ssl.f.g(((OnboardingDocument) it.next()).getStatus(), "VERIFIED")) {
                                            z = true;
                                            break;
                                        }
                                    }
                                }
                                // Example: if a listed document passes the VERIFIED check and this
                                // document's type passes f.g with PERSONAL_PAN, the bottom sheet
                                // is shown and no camera opens.
                                if (z && ch.qos.logback.core.net.ssl.f.g(onboardingDocument.getType(), "PERSONAL_PAN")) {
                                    new OnboardingPanReuploadAutoApproveBottomSheet().show(buyerOnboardingActivity.getSupportFragmentManager(), "OnboardingPanReuploadAutoApproveBottomSheet");
                                    return;
                                }
                                // Second scan: the camera routing runs only if some listed
                                // document passes the INVALID check; with none, nothing happens.
                                booleanValue = false;
                                if (!list.isEmpty()) {
                                    Iterator it = list.iterator();
                                    while (it.hasNext()) {
                                        if (ch.qos.logback.core.net.ssl.f.g(((OnboardingDocument) it.next()).getStatus(), "INVALID")) {
                                            booleanValue = true;
                                            break;
                                        }
                                    }
                                }
                                if (booleanValue) {
                                    String type = onboardingDocument.getType();
                                    if (ch.qos.logback.core.net.ssl.f.g(type, "PERSONAL_PAN") || ch.qos.logback.core.net.ssl.f.g(type, "PAN")) {
                                        intent = new Intent(buyerOnboardingActivity, NewPanCardCameraActivity.class);
                                        // The started activity gets FROM_SCREEN set to
                                        // FROM_ONBOARDING and
                                        // FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING set to true.
                                        intent.putExtra("FROM_SCREEN", "FROM_ONBOARDING");
                                        intent.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", true);
                                    }
                                    if (intent != null) {
                                        buyerOnboardingActivity.startActivity(intent);
                                        return;
                                    } else {
                                        // Any other type reaches the PAN camera through the
                                        // navigation graph action instead of a new activity.
                                        buyerOnboardingActivity.getNavController().navigate(R.id.actionOnboardingHomeToPanCamera);
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        // Null status example: a document whose type passes the PAN check opens
                        // NewPanCardCameraActivity with no list scans.
                        String type = onboardingDocument.getType();
                        if (ch.qos.logback.core.net.ssl.f.g(type, "PERSONAL_PAN") || ch.qos.logback.core.net.ssl.f.g(type, "PAN")) {
                            intent = new Intent(buyerOnboardingActivity, NewPanCardCameraActivity.class);
                            intent.putExtra("FROM_SCREEN", "FROM_ONBOARDING");
                            intent.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", true);
                        }
                        if (intent != null) {
                            buyerOnboardingActivity.startActivity(intent);
                            return;
                        } else {
                            buyerOnboardingActivity.getNavController().navigate(R.id.actionOnboardingHomeToPanCamera);
                            return;
                        }
                    } else {
                        String status = onboardingDocument.getStatus();
                        if (status != null) {
                            if (ch.qos.logback.core.net.ssl.f.g(status, "INVALID")) {
                                z = false;
                                if (!list.isEmpty()) {
                                    Iterator it = list.iterator();
                                    while (it.hasNext()) {
                                        if (ch.qos.logback.core.net.ssl.f.g(((OnboardingDocument) it.next()).getStatus(), "VERIFIED")) {
                                            z = true;
                                            break;
                                        }
                                    }
                                }
                                // Here the bottom sheet is tied to PAN. A PERSONAL_PAN document
                                // with a VERIFIED peer skips it and falls through to the INVALID
                                // scan.
                                if (z && ch.qos.logback.core.net.ssl.f.g(onboardingDocument.getType(), "PAN")) {
                                    new OnboardingPanReuploadAutoApproveBottomSheet().show(buyerOnboardingActivity.getSupportFragmentManager(), "OnboardingPanReuploadAutoApproveBottomSheet");
                                    return;
                                }
                                booleanValue = false;
                                if (!list.isEmpty()) {
                                    Iterator it = list.iterator();
                                    while (it.hasNext()) {
                                        if (ch.qos.logback.core.net.ssl.f.g(((OnboardingDocument) it.next()).getStatus(), "INVALID")) {
                                            booleanValue = true;
                                            break;
                                        }
                                    }
                                }
                                if (booleanValue) {
                                    String type = onboardingDocument.getType();
                                    // The camera type test accepts both PERSONAL_PAN and PAN in
                                    // either branch.
                                    if (ch.qos.logback.core.net.ssl.f.g(type, "PERSONAL_PAN") || ch.qos.logback.core.net.ssl.f.g(type, "PAN")) {
                                        intent = new Intent(buyerOnboardingActivity, NewPanCardCameraActivity.class);
                                        intent.putExtra("FROM_SCREEN", "FROM_ONBOARDING");
                                        intent.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", true);
                                    }
                                    if (intent != null) {
                                        buyerOnboardingActivity.startActivity(intent);
                                        return;
                                    } else {
                                        buyerOnboardingActivity.getNavController().navigate(R.id.actionOnboardingHomeToPanCamera);
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        String type4 = onboardingDocument.getType();
                        if (ch.qos.logback.core.net.ssl.f.g(type4, "PERSONAL_PAN") || ch.qos.logback.core.net.ssl.f.g(type4, "PAN")) {
                            intent = new Intent(buyerOnboardingActivity, NewPanCardCameraActivity.class);
                            intent.putExtra("FROM_SCREEN", "FROM_ONBOARDING");
                            intent.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", true);
                        }
                        if (intent != null) {
                            buyerOnboardingActivity.startActivity(intent);
                            return;
                        } else {
                            buyerOnboardingActivity.getNavController().navigate(R.id.actionOnboardingHomeToPanCamera);
                            return;
                        }
                    }
                }
                return;
            default:
                ApiResponse apiResponse4 = (ApiResponse) obj;
                BuyerOnboardingActivity buyerOnboardingActivity2 = this.activity;
                // An unsuccessful response closes the activity without touching orgCustomer or
                // Pref.
                if (!apiResponse4.isSuccess()) {
                    buyerOnboardingActivity2.finish();
                    return;
                }
                OrgCustomer orgCustomer = buyerOnboardingActivity2.orgCustomer;
                Customer customer;
                // The previous status must be read before orgCustomer is replaced on the next
                // line; it is null when there is no earlier customer.
                String status3 = (orgCustomer == null || (customer = orgCustomer.getCustomer()) == null) ? null : customer.getStatus();
                buyerOnboardingActivity2.orgCustomer = (OrgCustomer) apiResponse4.getData();
                Pref pref = Pref.INSTANCE;
                OrgCustomer orgCustomer2 = buyerOnboardingActivity2.orgCustomer;
                // Pref receives the new Customer, or null when the response carries no OrgCustomer
                // or the OrgCustomer has no customer.
                pref.updateOnboardingStatus(orgCustomer2 != null ? orgCustomer2.getCustomer() : null);
                OrgCustomer orgCustomer3 = buyerOnboardingActivity2.orgCustomer;
                Customer customer2;
                String customerCompanyType = (orgCustomer3 == null || (customer2 = orgCustomer3.getCustomer()) == null) ? null : customer2.getCompanyType();
                // A missing company type is stored as an empty string instead of null.
                pref.putString("company_type", customerCompanyType == null ? "" : customerCompanyType);
                OrgCustomer orgCustomer4 = buyerOnboardingActivity2.orgCustomer;
                Customer customer3;
                // routeByKycStatus runs only when f.g(old status, new status) is false.
                // Either status may be null.
                if (!ch.qos.logback.core.net.ssl.f.g(status3, (orgCustomer4 == null || (customer3 = orgCustomer4.getCustomer()) == null) ? null : customer3.getStatus())) {
                    // Receives the newly stored orgCustomer, which may be null.
                    buyerOnboardingActivity2.routeByKycStatus(buyerOnboardingActivity2.orgCustomer);
                }
                return;
        }
    }
}
