/*
 * Declares Retrofit calls to list devices, remove one device, and remove all other devices, each
 * answered with a DeviceResponse.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.devices.DeviceResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface DeviceManagerApi {
    @GET("v104/get_devices")
    suspend fun getAllDevices(): Response<DeviceResponse>

    /**
     * The id and type fields together name the device to remove and are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("v104/remove_device")
    suspend fun removeDevice(
        @Field("id") id: String,
        @Field("type") type: String
    ): Response<DeviceResponse>

    /**
     * No device is named in this request.
     */
    @GET("v104/remove_all_other_devices")
    suspend fun removeAllOtherDevices(): Response<DeviceResponse>
}
