// Part of the backend stand-in (see StubServer.kt): the catalog (v105/catalog), filtered, sorted
// and paged, and the placeholder images that the answers point at.
package com.platform.mediacenter.stub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object CatalogRoutes : StubRoutes {
    /** Small pages, so that the app's lists page even over this small data set. */
    const val PAGE_SIZE = 4

    private val noFilter = setOf("", "all", "0", "همه", "movietvseries")

    override fun register(server: StubServer) {
        server.route("v105/catalog") { call -> Reply.ok(catalog(call)) }

        // A solid placeholder picture, its colour taken from its name.
        server.route("img/") { call ->
            val image = BufferedImage(48, 72, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color(0x303030 + (call.path.hashCode() and 0x7F7F7F))
            g.fillRect(0, 0, 48, 72)
            g.dispose()
            val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            Reply(200, null, bytes, mapOf("Content-Type" to "image/png"))
        }
    }

    fun catalog(call: Call): Map<String, Any?> {
        fun filter(name: String) = call.param(name)?.takeIf { it !in noFilter }
        val term = filter("term")?.lowercase()
        val type = filter("type")
        val release = filter("release")?.toIntOrNull()
        val from = filter("release_from")?.toIntOrNull()
        val to = filter("release_to")?.toIntOrNull()
        val genreIds = listOfNotNull(filter("genre_id")) + filter("genre_ids")?.split(",").orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
        val starId = filter("star_id")
        val audio = filter("audio_type")?.split(",")
        val age = filter("age_group")
        val sort = call.param("sort") ?: "newest"
        val matching = StubData.titles.filter { t ->
            (term == null || t.title.lowercase().contains(term)) &&
                (type == null || t.type == type) &&
                (release == null || t.release == release) &&
                (from == null || t.release >= from) &&
                (to == null || t.release <= to) &&
                (genreIds.isEmpty() || t.genres.any { it in genreIds }) &&
                (starId == null || starId in t.stars) &&
                (audio == null || t.audioType in audio) &&
                (age == null || t.ageGroup == age)
        }
        val sorted = when (sort) {
            "popular" -> matching.sortedByDescending { it.views }
            "imdb" -> matching.sortedByDescending { it.imdb.toDouble() }
            "alphabetical" -> matching.sortedBy { it.title }
            else -> matching.sortedByDescending { it.release }
        }
        val (items, pagination) = StubJson.page(sorted, call.param("page")?.toIntOrNull() ?: 1, PAGE_SIZE)
        return mapOf(
            "status" to "success",
            "message" to "",
            "result" to mapOf(
                "items" to items.map { StubJson.catalogItem(call, it) },
                "pagination" to pagination,
                "filters" to mapOf(
                    "term" to call.param("term"), "type" to call.param("type"), "release" to call.param("release"),
                    "release_from" to call.param("release_from"), "release_to" to call.param("release_to"),
                    "genre_id" to call.param("genre_id"), "genre_ids" to call.param("genre_ids"),
                    "audio_type" to call.param("audio_type"), "age_group" to call.param("age_group"), "sort" to sort
                ),
                "sort_options" to listOf("newest", "popular", "imdb", "alphabetical"),
                "type_options" to listOf("all", "movie", "tvseries"),
                "audio_type_options" to listOf("all", "original", "dubbed", "subtitle")
            )
        )
    }
}
