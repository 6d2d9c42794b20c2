// Part of the backend stand-in (see StubServer.kt): a movie's play files (servers) and subtitles,
// and the position that the player reports (v104/update_watched_video), kept per user and title.
package com.platform.mediacenter.stub

object PlayerRoutes : StubRoutes {
    val LANGUAGES = listOf("fa", "en")

    override fun register(server: StubServer) {
        server.route("v104/update_watched_video") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val id = StubData.title(call.param("videos_id"))?.id ?: return@route Reply.error(404, "no such title")
            val elapsed = call.param("elapsed_time")?.toLongOrNull() ?: return@route Reply.error(400, "no elapsed_time")
            call.state.watched(user)[id] = elapsed
            Reply.ok(mapOf("status" to "success", "message" to "ذخیره شد"))
        }

        // A WebVTT file of one cue: the title's name in the subtitle's language.
        server.route("subs/") { call ->
            val (id, language) = call.path.removePrefix("subs/").removeSuffix(".vtt").split("-") + ""
            val title = StubData.title(id)?.takeIf { language in LANGUAGES } ?: return@route Reply.error(404, "no such subtitle")
            val text = if (language == "en") StubData.secondaryTitles[title.id] else title.title
            Reply(200, null, "WEBVTT\n\n00:00.000 --> 00:10.000\n$text\n".toByteArray(), mapOf("Content-Type" to "text/vtt"))
        }
    }

    /** The play files of a movie: one server per download quality, with the caller's stored position. */
    fun videos(call: Call, title: StubData.Title): Map<String, Any?> = if (title.isSeries) emptyMap() else mapOf(
        "videos" to DownloadRoutes.QUALITIES.mapIndexed { i, quality ->
            mapOf(
                "video_file_id" to title.id,
                "label" to "سرور ${i + 1} ($quality)",
                "file_url" to "${call.base}files/${title.id}-$quality.mp4",
                "titration_end_at" to "0",
                "elapsed_time" to call.user?.let { call.state.watched(it)[title.id] }?.toString(),
                "subtitle" to LANGUAGES.map { mapOf("language" to it, "url" to "${call.base}subs/${title.id}-$it.vtt") }
            )
        }
    )
}
