package com.platform.mediacenter.data.model.tv

import com.google.gson.annotations.SerializedName

/**
 * Live TV channels grouped by category. The body is a bare JSON array, so the class subclasses
 * ArrayList to give Gson a concrete type.
 */
class LiveTvResponse : ArrayList<LiveTvResponse.LiveTvResponseItem>() {
    /**
     * One category: its title and its channels. The list is mutable with nullable entries because
     * the category row takes a MutableList<Channel?>.
     */
    data class LiveTvResponseItem(
        @SerializedName("title")
        val title: String?,
        @SerializedName("channels")
        val channels: ArrayList<Channel?>?
    ) {
        /** liveTvId is the id the channel's detail screen is opened with. */
        data class Channel(
            @SerializedName("live_tv_id")
            val liveTvId: String?,
            @SerializedName("tv_name")
            val tvName: String?,
            @SerializedName("poster_url")
            val posterUrl: String?
        )
    }
}
