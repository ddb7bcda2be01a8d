package com.obvevel.commerce.api.model.onboarding.profile

/** The data of a ProfileResponse; no caller reads a field of it. */
class ProfileData
