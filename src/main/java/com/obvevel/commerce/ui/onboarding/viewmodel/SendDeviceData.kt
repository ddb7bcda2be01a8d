/*
 * Hands the device data supplied at construction to the view model's onboarding repository,
 * ignoring any return.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

import com.obvevel.commerce.api.model.device.DeviceData

class SendDeviceData(
    private val viewModel: NewOnboardingViewModel,
    private val deviceData: DeviceData
) {
    suspend fun execute() {
        viewModel.onboardingRepository.sendDeviceData(deviceData)
    }
}
