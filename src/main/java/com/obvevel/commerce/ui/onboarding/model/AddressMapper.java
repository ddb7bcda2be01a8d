/*
 * Converts onboarding address data to and from the profile API's Address type, using two static
 * methods that keep no state. filterActiveVerified walks a list and keeps an address only when the
 * f.g checks pass for "ACTIVE" and for one of two VerificationStatus success titles, returning the
 * survivors in their original order. toAddress copies an OnboardingAddress field by field into a
 * new Address, turns its default flag into a "yes" or "no" string and sets the source to "APK".
 */
package com.obvevel.commerce.ui.onboarding.model;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.ui.address.VerificationStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AddressMapper {
    @NotNull
    public static final ArrayList<Address> filterActiveVerified(@NotNull List<Address> addresses) {
        // Survivors are collected in input order; an empty input list gives an empty result.
        Collection<Address> filtered = new ArrayList<>();

        for(Address address : addresses) {
            // Both parts must pass: the status check, and either of the two verification checks.
            // For example, an ACTIVE address with the system-verification success title is kept,
            // while an address that fails the status check is never kept, whatever its
            // verification status.
            if (f.g(address.getStatus(), "ACTIVE")
                    && (f.g(address.getAddressVerificationStatus(), VerificationStatus.TL_VERIFICATION_SUCCESS.getTitle())
                    || f.g(address.getAddressVerificationStatus(), VerificationStatus.SYSTEM_VERIFICATION_SUCCESS.getTitle())))
                filtered.add(address);
        }

        // The collected elements are copied into a new ArrayList, the type the signature declares.
        return new ArrayList<>(filtered);
    }

    @NotNull
    public static final Address toAddress(@NotNull OnboardingAddress onboardingAddress) {
        // Starts from a default Address; any field not set below keeps its default value.
        Address address = new Address();
        address.setAddressLine1(onboardingAddress.getAddressLine1());
        address.setAddressLine2(onboardingAddress.getAddressLine2());
        address.setAddressType(onboardingAddress.getAddressType());
        // The result is "yes" only when f.g passes for isDefault() against Boolean.TRUE; in every
        // other case, including a null flag, it is "no".
        address.setAdrDefaultStatus(f.g(onboardingAddress.isDefault(), Boolean.TRUE) ? "yes" : "no");
        address.setCity(onboardingAddress.getCity());
        address.setContactName(onboardingAddress.getContactName());
        address.setContactNumber(onboardingAddress.getContactNumber());
        address.setEmail(onboardingAddress.getEmail());
        address.setId(onboardingAddress.getId());
        address.setLandmark(onboardingAddress.getLandmark());
        address.setNickName(onboardingAddress.getNickName());
        address.setPin(onboardingAddress.getPin());
        address.setState(onboardingAddress.getState());
        address.setStatus(onboardingAddress.getStatus());
        address.setAddressVerificationStatus(onboardingAddress.getAddressVerificationStatus());
        address.setFosRequestSent(onboardingAddress.getFosRequestSent());
        // The source is a fixed value and is not read from the input.
        address.setSource("APK");
        return address;
    }
}
