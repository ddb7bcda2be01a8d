/*
 * Orders onboarding documents by status rank: VERIFIED, then PENDING, then INVALID, then any other
 * status, null included; equal ranks compare as zero.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments

import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import java.util.Comparator
import kotlin.comparisons.compareValues

class StatusRankComparator : Comparator<OnboardingDocument> {
    override fun compare(o1: OnboardingDocument, o2: OnboardingDocument): Int {
        fun OnboardingDocument.getStatusRank(): Int = when (status) {
            "VERIFIED" -> 0
            "PENDING" -> 1
            "INVALID" -> 2
            else -> 3
        }

        return compareValues(o1.getStatusRank(), o2.getStatusRank())
    }
}
