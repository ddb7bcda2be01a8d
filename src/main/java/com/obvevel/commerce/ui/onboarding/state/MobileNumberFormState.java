/*
 * Holds an immutable snapshot of the mobile-number form: a nullable Integer error for the number,
 * a nullable Integer error for the terms, and whether the form is valid. equals and hashCode both
 * cover all three fields.
 */
package com.obvevel.commerce.ui.onboarding.state;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MobileNumberFormState {
    @Nullable
    public final Integer invalidMobileNumberError;
    @Nullable
    public final Integer termsNotCheckedError;
    public final boolean isFormValid;

    // bits of defaultsMask select the arguments that fall back to their defaults
    public MobileNumberFormState(Integer invalidMobileNumberError, boolean isFormValid, int defaultsMask) {
        // Bit 1 nulls the error and bit 4 forces isFormValid to false, while bit 2 is never
        // tested. For example, mask 5 with (3, true) gives (null, null, false), and mask 0 keeps
        // (3, null, true).
        Integer error = (defaultsMask & 1) != 0 ? null : invalidMobileNumberError;
        boolean formValid = (defaultsMask & 4) != 0 ? false : isFormValid;
        this.invalidMobileNumberError = error;
        // No constructor accepts this value, so every instance has termsNotCheckedError null.
        this.termsNotCheckedError = null;
        this.isFormValid = formValid;
    }

    public MobileNumberFormState() {
        // Mask 7 sets both tested bits, so this yields (null, null, false).
        this(null, false, 7);
    }

    @Override
    @NotNull
    public String toString() {
        return androidx.appcompat.app.a.d(new StringBuilder().append("MobileNumberFormState(invalidMobileNumberError=")
                .append(this.invalidMobileNumberError).append(", termsNotCheckedError=")
                .append(this.termsNotCheckedError).append(", isFormValid="), this.isFormValid, ")");
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold with null hashing to 0. For error 5, a null terms
        // error and a valid form, this gives (5*31+0)*31+1 = 4806.
        int result = this.invalidMobileNumberError == null ? 0 : this.invalidMobileNumberError.hashCode();
        result = (result * 31 + (this.termsNotCheckedError == null ? 0 : this.termsNotCheckedError.hashCode())) * 31;
        boolean formValid = this.isFormValid;
        int formValidHash = formValid ? 1 : 0;
        if (formValid) {
            formValidHash = 1;
        }

        return result + formValidHash;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof MobileNumberFormState) {
                MobileNumberFormState other = (MobileNumberFormState)o;
                // Besides the same-reference case, equality requires another MobileNumberFormState
                // whose two Integer fields pass f.g and whose isFormValid flag matches.
                if (f.g(this.invalidMobileNumberError, other.invalidMobileNumberError) && f.g(this.termsNotCheckedError, other.termsNotCheckedError) && this.isFormValid == other.isFormValid) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
