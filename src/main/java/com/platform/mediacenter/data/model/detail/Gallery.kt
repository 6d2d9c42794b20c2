/*
 * Models a gallery payload for kotlinx.serialization: separate image and video lists whose entries
 * share one field set, with snake_case JSON keys mapped to camelCase properties.
 */
package com.platform.mediacenter.data.model.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists and their elements may be null, but no field has a default, so default Json settings
 * still require every key to be present.
 */
@Serializable
data class Gallery(
    val images: List<Image?>?,
    val videos: List<Video?>?
) {
    /**
     * Unannotated fields such as title use their property name as the JSON key.
     */
    @Serializable
    data class Image(
        @SerialName("gallery_type")
        val galleryType: String?,
        @SerialName("image_url")
        val imageUrl: String?,
        val publication: String?,
        @SerialName("sort_order")
        val sortOrder: Int?,
        @SerialName("thumbnail_url")
        val thumbnailUrl: String?,
        val title: String?,
        @SerialName("video_gallery_id")
        val videoGalleryId: Int?,
        @SerialName("video_url")
        val videoUrl: String?,
        @SerialName("videos_id")
        val videosId: Int?
    )

    /**
     * Same fields and keys as Image.
     */
    @Serializable
    data class Video(
        @SerialName("gallery_type")
        val galleryType: String?,
        @SerialName("image_url")
        val imageUrl: String?,
        val publication: String?,
        @SerialName("sort_order")
        val sortOrder: Int?,
        @SerialName("thumbnail_url")
        val thumbnailUrl: String?,
        val title: String?,
        @SerialName("video_gallery_id")
        val videoGalleryId: Int?,
        @SerialName("video_url")
        val videoUrl: String?,
        @SerialName("videos_id")
        val videosId: Int?
    )
}
