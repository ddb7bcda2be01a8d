package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress

/** The organisation's inventory addresses, as the address-list response carries them. */
typealias InventoryAddress = OnboardingAddress
