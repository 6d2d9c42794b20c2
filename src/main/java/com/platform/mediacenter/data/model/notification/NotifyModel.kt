/*
 * Maps one notification entry: JSON keys notif_id, title and body become the mutable fields
 * notifyId, title and body.
 */
package com.platform.mediacenter.data.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotifyModel(

	@field:Expose
	@field:SerializedName("notif_id") var notifyId: String? = null,

	@field:Expose
	@field:SerializedName("title") var title: String? = null,

	@field:Expose
	@field:SerializedName("body") var body: String? = null

)
