/*
 * Sends device data through the cart repository, then clears the shared loading flag once it
 * returns.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.device.DeviceData

suspend fun MultiCartViewModel.sendDeviceDataCoroutine(deviceData: DeviceData) {
    cartRepository.sendDeviceData(deviceData)
    uiState.setLoading(false)
}
