// Part of the backend stand-in (see StubServer.kt): a movie's play files (servers: a WAV that has
// one audio track) and subtitles, and the position that the player reports
// (v104/update_watched_video), kept per user and title.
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

        // A movie's play file. It goes out at the rate it plays: the test host's audio output takes
        // any amount at once, so a faster answer would play to the end at once. A Range request
        // (a seek) gets the rest with 206.
        server.route("play/") { call ->
            StubData.title(call.path.removePrefix("play/").substringBefore('-')) ?: return@route Reply.error(404, "no such file")
            val from = call.header("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
            Reply.paced(wav, from, from > 0, "audio/wav", 1_600, 100)
        }

        // A WebVTT file of one cue: the title's name in the subtitle's language.
        server.route("subs/") { call ->
            val (id, language) = call.path.removePrefix("subs/").removeSuffix(".vtt").split("-") + ""
            val title = StubData.title(id)?.takeIf { language in LANGUAGES } ?: return@route Reply.error(404, "no such subtitle")
            val text = if (language == "en") StubData.secondaryTitles[title.id] else title.title
            Reply(200, null, "WEBVTT\n\n00:00.000 --> 00:10.000\n$text\n".toByteArray(), mapOf("Content-Type" to "text/vtt"))
        }
    }

    /** A minute of silence, 16-bit mono PCM at 8 kHz in a WAV file. */
    private val wav: ByteArray by lazy {
        val size = 16_000 * 60
        fun le(vararg fields: Pair<Int, Int>) = fields.flatMap { (value, bytes) -> List(bytes) { (value shr 8 * it).toByte() } }.toByteArray()
        "RIFF".toByteArray() + le(36 + size to 4) + "WAVEfmt ".toByteArray() +
            le(16 to 4, 1 to 2, 1 to 2, 8_000 to 4, 16_000 to 4, 2 to 2, 16 to 2) + "data".toByteArray() + le(size to 4) + ByteArray(size)
    }

    /** The play files of a movie: one server per download quality, with the caller's stored position. */
    fun videos(call: Call, title: StubData.Title): Map<String, Any?> = if (title.isSeries) emptyMap() else mapOf(
        "videos" to DownloadRoutes.QUALITIES.mapIndexed { i, quality ->
            mapOf(
                "video_file_id" to title.id,
                "label" to "سرور ${i + 1} ($quality)",
                "file_url" to "${call.base}play/${title.id}-$quality.wav",
                "titration_end_at" to "0",
                "elapsed_time" to call.user?.let { call.state.watched(it)[title.id] }?.toString(),
                "subtitle" to LANGUAGES.map { mapOf("language" to it, "url" to "${call.base}subs/${title.id}-$it.vtt") }
            )
        }
    )
}
