/*
 * Wraps the device manager API for the rest of the app. Each method forwards one call to
 * DeviceManagerApi through safeApiCall, which it inherits from BaseApiResponse, so callers get a
 * NetworkResult instead of a raw response.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.DeviceManagerApi
import com.platform.mediacenter.data.model.devices.DeviceResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class DevicesRepository @Inject constructor(
    private val api : DeviceManagerApi
) : BaseApiResponse() {

    suspend fun getAllDevices(): NetworkResult<DeviceResponse> {

        return safeApiCall {
            api.getAllDevices()
        }

    }
    suspend fun removeAllOtherDevices(): NetworkResult<DeviceResponse> {

        return safeApiCall {
            api.removeAllOtherDevices()
        }

    }
    /**
     * deviceId and type are passed to the API unchanged.
     */
    suspend fun removeDevice(deviceId: String, type: String): NetworkResult<DeviceResponse> {
        return safeApiCall {
            api.removeDevice(deviceId, type)
        }

    }

}
