/*
 * Declares a callback that receives a CompanyDetailsFragment for handling.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface CompanyDetailsListener {
    void handleCompanyDetails(CompanyDetailsFragment companyDetailsFragment);
}
