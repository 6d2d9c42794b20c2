// Part of the backend stand-in (see StubServer.kt): the JSON forms of its data that several
// paths share.
package com.platform.mediacenter.stub

object StubJson {
    fun image(call: Call, name: String) = "${call.base}img/$name.png"

    /** A genre with its picture, as the genre lists carry it. */
    fun genre(call: Call, genre: StubData.Genre) =
        mapOf("genre_id" to genre.id, "name" to genre.name, "image_url" to image(call, "genre${genre.id}"))

    fun genreNames(title: StubData.Title) = title.genres.mapNotNull { StubData.genre(it)?.name }.joinToString(", ")

    /** A title as the catalog's paged lists carry it. */
    fun catalogItem(call: Call, title: StubData.Title) = mapOf(
        "videos_id" to title.id,
        "title" to title.title,
        "description" to title.description,
        "type" to title.type,
        "is_tvseries" to if (title.isSeries) "1" else "0",
        "is_paid" to "1",
        "enable_download" to "1",
        "enable_single_buy" to "0",
        "genre" to genreNames(title),
        "imdb_rating" to title.imdb,
        "release" to title.release.toString(),
        "runtime" to title.runtimeMinutes.toString(),
        "slug" to "title-${title.id}",
        "age_group" to title.ageGroup,
        "video_quality" to title.quality,
        "total_view" to title.views,
        "thumbnail_url" to image(call, "thumb${title.id}"),
        "poster_url" to image(call, "poster${title.id}")
    )

    /** One page of [items] (pages from 1) and the paging facts of the whole list. */
    fun <T> page(items: List<T>, page: Int, limit: Int): Pair<List<T>, Map<String, Int>> {
        val from = ((page - 1) * limit).coerceAtLeast(0)
        val slice = if (from >= items.size) emptyList() else items.subList(from, minOf(items.size, from + limit))
        val pages = (items.size + limit - 1) / limit
        return slice to mapOf("limit" to limit, "page" to page, "total_pages" to pages, "total_rows" to items.size)
    }

    /** The download links of a movie, or of [episode] of a series: one file per quality (DownloadRoutes). */
    fun downloadLinks(base: String, title: StubData.Title, episode: StubData.Episode? = null) =
        DownloadRoutes.QUALITIES.map { quality ->
            val fileId = "${episode?.fileId ?: title.id}-$quality"
            mapOf(
                "label" to quality,
                "file_size" to "${DownloadRoutes.size(fileId) / 1024} KB",
                "download_url" to "${base}files/$fileId.mp4"
            )
        }

    /** A user as the login and user-details answers carry it (the app's UserResponse). */
    fun user(state: StubState, user: StubState.User): Map<String, Any?> {
        val profile = user.profiles.first { it.isDefault }
        return mapOf(
            "user_id" to user.id,
            "username" to user.phone,
            "name" to user.name,
            "email" to user.email,
            "phone" to user.phone,
            "gender" to user.gender,
            "image_url" to user.imageUrl,
            "join_date" to user.joinDate,
            "profile_id" to profile.id,
            "age_group" to profile.ageGroup,
            "watch_hours" to state.watchHours(user)
        )
    }
}
