// Part of the backend stand-in (see StubServer.kt): Home's slider and genre row
// (v104/home_content_for_android) and its metro lines (v104/home_metro_lines).
package com.platform.mediacenter.stub

object HomeRoutes : StubRoutes {
    override fun register(server: StubServer) {
        server.route("v104/home_content_for_android") { call ->
            Reply.ok(
                mapOf(
                    "slider" to mapOf("slide" to StubData.slider.mapNotNull { StubData.title(it) }.map {
                        mapOf(
                            "title" to it.title, "image_link" to StubJson.image(call, "slide${it.id}"),
                            "action_id" to it.id, "action_type" to it.type
                        )
                    }),
                    "all_genre" to StubData.genres.map {
                        mapOf("genre_id" to it.id, "name" to it.name, "image_url" to StubJson.image(call, "genre${it.id}"))
                    }
                )
            )
        }

        // Each line is carried as a "genre" whose id is the line's id.
        server.route("v104/home_metro_lines") { call ->
            Reply.ok(StubData.lines.map { line ->
                mapOf(
                    "genre" to mapOf("genre_id" to line.id, "name" to line.name, "type" to line.type),
                    "videos" to titles(line).map {
                        StubJson.catalogItem(call, it) + mapOf(
                            "id" to it.id,
                            "country" to it.countries.mapNotNull { c -> StubData.country(c)?.name }.joinToString(", ")
                        )
                    }
                )
            })
        }
    }

    /** A line's titles (of its genre, of its type, or all), the newest first. */
    fun titles(line: StubData.Line) = StubData.titles
        .filter { (line.genreId == null || line.genreId in it.genres) && (line.type == null || it.type == line.type) }
        .sortedByDescending { it.release }
}
