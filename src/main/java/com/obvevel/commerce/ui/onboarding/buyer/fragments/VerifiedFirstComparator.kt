package com.obvevel.commerce.ui.onboarding.buyer.fragments

import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders onboarding documents VERIFIED first, INVALID second and every other status, null
 * included, last. Example: PENDING, INVALID and VERIFIED get ranks 2, 1 and 0, so they sort as
 * VERIFIED, INVALID, PENDING.
 */
class VerifiedFirstComparator : Comparator<OnboardingDocument> {
    override fun compare(o1: OnboardingDocument, o2: OnboardingDocument): Int {
        val rank1 = when {
            o1.status == "VERIFIED" -> 0
            o1.status == "INVALID" -> 1
            else -> 2
        }
        val rank2 = when {
            o2.status == "VERIFIED" -> 0
            o2.status == "INVALID" -> 1
            else -> 2
        }
        return compareValues(rank1, rank2)
    }
}
