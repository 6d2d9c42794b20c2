// Part of the backend stand-in (see StubServer.kt): a title's details and gallery, the user's
// favourites, comments and replies, reactions, ratings and problem reports.
package com.platform.mediacenter.stub

/**
 * Registers the detail-screen routes on the server: most read call parameters, look a title or
 * channel up in StubData, and read or change the shared StubState (favourites, comments with
 * nested replies, reactions keyed by title and then user, ratings from 1 to 10, and reports). A
 * failed lookup answers 404, a route that needs a user answers 401 without one, and blank text or
 * an unknown value answers 400. details builds a title's full answer from StubJson.catalogItem
 * plus genres, countries, people, per-episode files, gallery, related titles sorted by how many
 * genres they share, and PlayerRoutes.videos. Its rating is the average formatted to one decimal
 * in Locale.ROOT: ratings of 7 and 8 give "7.5", and no ratings give "0".
 */
object DetailRoutes : StubRoutes {
    override fun register(server: StubServer) {
        // type=tv: a live channel (Live TV opens Detail with the channel's id).
        server.route("v104/single_details") { call ->
            if (call.param("type") == "tv") {
                val channel = StubData.channels.firstOrNull { it.id == call.param("id") } ?: return@route Reply.error(404, "no such channel")
                return@route Reply.ok(channelDetails(call, channel))
            }
            val title = StubData.title(call.param("id")) ?: return@route Reply.error(404, "no such title")
            Reply.ok(details(call, title))
        }

        // Without a token the caller has no favourites; an ended token gets 401.
        server.route("v104/verify_favorite_list") { call ->
            val user = call.user ?: return@route if (call.token == null) favourite(false) else Reply.unauthorized()
            favourite(call.param("videos_id") in call.state.favourites(user))
        }

        server.route("v104/add_favorite") { call -> changeFavourite(call, true) }
        server.route("v104/remove_favorite") { call -> changeFavourite(call, false) }

        server.route("v104/video_gallery") { call ->
            val title = StubData.title(call.param("videos_id")) ?: return@route Reply.error(404, "no such title")
            Reply.ok(gallery(call, title))
        }

        server.route("v104/all_comments") { call ->
            Reply.ok(call.state.comments.filter { it.videoId == call.param("videos_id") }.map { c ->
                comment(call, c) + mapOf("comments_id" to c.id, "replies" to c.replies.map { comment(call, it) })
            })
        }

        server.route("v104/comments") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val title = StubData.title(call.param("videos_id")) ?: return@route Reply.error(404, "no such title")
            val text = call.param("comment")?.takeIf { it.isNotBlank() } ?: return@route Reply.error(400, "empty comment")
            call.state.comments += StubState.Comment(call.state.newId(), title.id, user.id, text)
            Reply.ok(mapOf("status" to "success", "message" to "نظر شما ثبت شد"))
        }

        server.route("v104/add_reply") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val parent = call.state.comments.firstOrNull { it.id == call.param("comments_id") }
                ?: return@route Reply.error(404, "no such comment")
            val text = call.param("comment")?.takeIf { it.isNotBlank() } ?: return@route Reply.error(400, "empty reply")
            parent.replies += StubState.Comment(call.state.newId(), parent.videoId, user.id, text)
            Reply.ok(mapOf("status" to "success", "message" to "پاسخ شما ثبت شد"))
        }

        // GET: the counts and the caller's own reaction; POST: like, dislike or none (takes it back).
        server.route("v104/video_reaction") { call ->
            val id = StubData.title(call.param("videos_id"))?.id ?: return@route Reply.error(404, "no such title")
            val reactions = call.state.reactions.getOrPut(id) { mutableMapOf() }
            if (call.method == "GET") return@route Reply.ok(
                mapOf(
                    "like_count" to reactions.values.count { it == "like" },
                    "dislike_count" to reactions.values.count { it == "dislike" },
                    "my_reaction" to call.user?.let { reactions[it.id] }
                )
            )
            val user = call.user ?: return@route Reply.unauthorized()
            when (val reaction = call.param("reaction_type")) {
                "like", "dislike" -> reactions[user.id] = reaction
                "none" -> reactions -= user.id
                else -> return@route Reply.error(400, "unknown reaction: $reaction")
            }
            Reply.ok(mapOf("status" to "success", "message" to "ثبت شد"))
        }

        server.route("v104/rate") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val id = StubData.title(call.param("videos_id"))?.id ?: return@route Reply.error(404, "no such title")
            val rate = call.param("rate")?.toIntOrNull()?.takeIf { it in 1..10 } ?: return@route Reply.error(400, "rate 1-10")
            call.state.ratings.getOrPut(id) { mutableMapOf() }[user.id] = rate
            Reply.ok(mapOf("status" to "success", "message" to "امتیاز شما ثبت شد"))
        }

        server.route("v104/submit_report") { call ->
            StubData.title(call.param("id")) ?: return@route Reply.error(404, "no such title")
            call.state.reports += call.form
            Reply.ok(mapOf("status" to "success", "message" to "گزارش شما ثبت شد"))
        }
    }

    private fun comment(call: Call, c: StubState.Comment): Map<String, Any?> {
        val user = call.state.userById(c.userId)
        return mapOf("user_name" to user?.name?.ifEmpty { user.phone }, "user_img_url" to user?.imageUrl?.ifEmpty { null }, "comments" to c.text)
    }

    private fun gallery(call: Call, title: StubData.Title) = mapOf(
        "images" to (1..2).map {
            mapOf(
                "gallery_type" to "image", "image_url" to StubJson.image(call, "gallery${title.id}-$it"),
                "publication" to "1", "sort_order" to it, "thumbnail_url" to StubJson.image(call, "gallery${title.id}-$it"),
                "title" to "${title.title} $it", "video_gallery_id" to "${title.id}$it".toInt(), "video_url" to "",
                "videos_id" to title.id.toInt()
            )
        },
        "videos" to emptyList<Any>()
    )

    private fun people(call: Call, ids: List<String>) = ids.mapNotNull { StubData.person(it) }.map {
        mapOf("id" to it.id, "name" to it.name, "star_id" to it.id, "image_url" to StubJson.image(call, "person${it.id}"))
    }

    /** A movie's file, or an episode's, as the player plays it; the end credits start a minute before the end. */
    private fun file(call: Call, title: StubData.Title, fileId: String) = mapOf(
        "file_url" to "${call.base}files/$fileId-720p.mp4",
        "titration_end_at" to ((title.runtimeMinutes - 1) * 60).toString(),
        "elapsed_time" to null,
        "subtitle" to emptyList<Any>()
    )

    fun details(call: Call, title: StubData.Title) = StubJson.catalogItem(call, title) + mapOf(
        "secondary_title" to StubData.secondaryTitles[title.id],
        "genre" to title.genres.mapNotNull { StubData.genre(it) }.map { mapOf("genre_id" to it.id, "name" to it.name) },
        "country" to title.countries.mapNotNull { StubData.country(it) }.map { mapOf("name" to it.name) },
        "video_descadd" to title.countries.mapNotNull { StubData.country(it)?.name }.joinToString(", "),
        "rating" to call.state.ratings[title.id]?.values?.average()?.let { "%.1f".format(java.util.Locale.ROOT, it) }.orEmpty().ifEmpty { "0" },
        "total_rating" to (call.state.ratings[title.id]?.size ?: 0).toString(),
        "user_rating" to (call.user?.let { call.state.ratings[title.id]?.get(it.id) } ?: 0).toString(),
        "stars" to people(call, title.stars).mapIndexed { i, star -> star + ("role" to "شخصیت ${i + 1}") },
        "director" to people(call, title.directors),
        "writer" to people(call, title.writers),
        "download_links" to if (title.isSeries) null else StubJson.downloadLinks(call.base, title),
        "season" to title.seasons.map { season ->
            mapOf("episodes" to season.episodes.map { e ->
                file(call, title, e.fileId) + mapOf("episodes_id" to e.id, "download_links" to StubJson.downloadLinks(call.base, title, e))
            })
        },
        // The other titles of its type, those that share more of its genres first.
        "related_movie" to StubData.titles.filter { it.type == title.type && it.id != title.id }
            .sortedByDescending { it.genres.count { g -> g in title.genres } }
            .map { mapOf("videos_id" to it.id, "title" to it.title, "thumbnail_url" to StubJson.image(call, "thumb${it.id}"), "imdb_rating" to it.imdb) },
        "gallery" to gallery(call, title)
    ) + PlayerRoutes.videos(call, title)

    /** A channel in the fields of the detail model that Detail shows and plays: its name, category, poster and stream. */
    private fun channelDetails(call: Call, channel: StubData.Channel) = mapOf(
        "videos_id" to channel.id, "tv_name" to channel.name, "title" to channel.name,
        "secondary_title" to StubData.tvCategories.first { it.id == channel.categoryId }.name,
        "stream_url" to "${call.base}live/${channel.id}.mp4", "poster_url" to StubJson.image(call, "tv${channel.id}"),
        "thumbnail_url" to StubJson.image(call, "tv${channel.id}"), "slug" to "tv-${channel.id}", "age_group" to "all",
        "runtime" to "0", "video_quality" to "HD", "video_descadd" to "", "is_tvseries" to "0", "is_paid" to "1",
        "enable_download" to "0", "enable_single_buy" to "0", "rating" to "0", "total_rating" to "0", "user_rating" to "0",
        "gallery" to mapOf("images" to emptyList<Any>(), "videos" to emptyList<Any>())
    )

    private fun favourite(listed: Boolean) = Reply.ok(
        if (listed) mapOf("status" to "success", "message" to "در لیست علاقه‌مندی‌ها است")
        else mapOf("status" to "error", "message" to "در لیست علاقه‌مندی‌ها نیست")
    )

    private fun changeFavourite(call: Call, add: Boolean): Reply {
        val user = call.user ?: return Reply.unauthorized()
        val id = StubData.title(call.param("videos_id"))?.id ?: return Reply.error(404, "no such title")
        val favourites = call.state.favourites(user)
        if (add) favourites += id else favourites -= id
        val message = if (add) "به لیست علاقه‌مندی‌ها اضافه شد" else "از لیست علاقه‌مندی‌ها حذف شد"
        return Reply.ok(mapOf("status" to "success", "message" to message))
    }
}
