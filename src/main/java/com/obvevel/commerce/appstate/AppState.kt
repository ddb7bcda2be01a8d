package com.obvevel.commerce.appstate

/**
 * The signed-in user's state, as the chat code reads it: the onboarding status (REGISTERED,
 * SELLER, ...) and the user's org id, which orders name as buyerId or sellerId.
 */
object AppState {
    @JvmStatic
    fun getUserStatus(): String = Pref.getOnboardingStatus()

    @JvmStatic
    fun userId(): String = Pref.getOrgId()
}
