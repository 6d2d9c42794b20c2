/*
 * Gson-mapped, Serializable reply holding a status and message around optional Data, which gives a
 * device limit and a list of Device entries.
 */
package com.platform.mediacenter.data.model.devices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceResponse(
    val data: Data?,
    val message: String?,
    val status: String?,
) : Serializable {
    /**
     * maxDevices arrives as text and must be parsed before any numeric comparison; the list and
     * its entries may each be null.
     */
    data class Data(
        @SerializedName("max_devices")
        val maxDevices: String?,
        val devices: List<Device?>?,
    ) : Serializable

    /**
     * isCurrentDevice is null when current_device is absent, so check it for true rather than
     * negating it.
     */
    data class Device(
        @SerializedName("current_device")
        val isCurrentDevice: Boolean?,
        @SerializedName("device_name")
        val deviceName: String?,
        val id: String?,
        @SerializedName("ip_address")
        val ipAddress: String?,
        val type: String?,
    ) : Serializable
}
