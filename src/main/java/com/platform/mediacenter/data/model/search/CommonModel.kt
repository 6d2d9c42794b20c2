/*
 * Maps one catalog item from JSON by its snake_case keys into nullable strings.
 */
package com.platform.mediacenter.data.model.search

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String?, even is_tvseries, is_paid and runtime, so callers must parse them; the
 * JSON key imdb_rating maps to imdb.
 */
data class CommonModel(
	@SerializedName("videos_id") val videosId: String?,
	@SerializedName("title") val title: String?,
	@SerializedName("description") val description: String?,
	@SerializedName("slug") val slug: String?,
	@SerializedName("release") val release: String?,
	@SerializedName("runtime") val runtime: String?,
	@SerializedName("is_tvseries") val isTvseries: String?,
	@SerializedName("video_quality") val videoQuality: String?,
	@SerializedName("thumbnail_url") val thumbnailUrl: String?,
	@SerializedName("poster_url") val posterUrl: String?,
	@SerializedName("is_paid") val isPaid: String?,
	@SerializedName("imdb_rating") val imdb: String?
)
