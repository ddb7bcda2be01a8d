package com.obvevel.commerce.ui.onboarding.dialog

import androidx.fragment.app.FragmentManager

/** Shows the dialog when a fragment manager is at hand; both buttons dismiss it. */
fun AddressLimitExceedDialog.showAddressLimitExceedDialog(fragmentManager: FragmentManager?) =
    AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(this, fragmentManager)
