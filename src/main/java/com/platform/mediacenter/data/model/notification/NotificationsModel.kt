/*
 * Maps a notifications JSON reply, pairing its status string with a list of NotifyModel entries.
 */
package com.platform.mediacenter.data.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsModel(

    @field:Expose
    @field:SerializedName("status") val status: String? = null,

    @field:Expose
    @field:SerializedName("data") val data: ArrayList<NotifyModel>? = null

)
