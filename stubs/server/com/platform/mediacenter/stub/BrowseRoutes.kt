// Part of the backend stand-in (see StubServer.kt): the browse lists (movies, series, live TV,
// genres, countries, titles by country or by Home's line), paged as the catalog is, the channels'
// streams and the title requests.
package com.platform.mediacenter.stub

object BrowseRoutes : StubRoutes {
    override fun register(server: StubServer) {
        server.route("v104/movies") { call -> titles(call, StubData.titles.filter { !it.isSeries }) }
        server.route("v104/tvseries") { call -> titles(call, StubData.titles.filter { it.isSeries }) }
        server.route("v104/content_by_country_id") { call ->
            titles(call, StubData.titles.filter { call.param("id") in it.countries })
        }
        // A Home line's header asks for the line's titles by the id that its "genre" carries (HomeRoutes).
        server.route("v104/content_by_genre_id") { call ->
            titles(call, StubData.lines.firstOrNull { it.id == call.param("id") }?.let { HomeRoutes.titles(it) }.orEmpty())
        }

        server.route("v104/all_genre") { call ->
            Reply.ok(StubData.genres.map { StubJson.genre(call, it) })
        }
        server.route("v104/all_country") { call ->
            Reply.ok(StubData.countries.map {
                mapOf("country_id" to it.id, "name" to it.name, "image_url" to StubJson.image(call, "country${it.id}"))
            })
        }

        server.route("v104/all_tv_channel_by_category") { call ->
            Reply.ok(StubData.tvCategories.map { category ->
                mapOf(
                    "title" to category.name,
                    "channels" to StubData.channels.filter { it.categoryId == category.id }.map { channel(call, it) }
                )
            })
        }
        server.route("v104/featured_tv_channel") { call ->
            Reply.ok(StubJson.page(StubData.channels, page(call), CatalogRoutes.PAGE_SIZE).first.map { channel(call, it) })
        }

        // A channel's stream: bytes generated from its id, as the download files are.
        server.route("live/") { call ->
            val id = call.path.removePrefix("live/").removeSuffix(".mp4")
            if (StubData.channels.none { it.id == id }) return@route Reply.error(404, "no such channel")
            Reply(200, null, DownloadRoutes.bytes("tv$id"), mapOf("Content-Type" to "video/mp4"))
        }

        server.route("v104/submit_request") { call ->
            val request = StubState.TitleRequest(
                call.param("name").orEmpty(), call.param("email").orEmpty(),
                call.param("movie_name").orEmpty(), call.param("message").orEmpty()
            )
            call.state.titleRequests += request
            Reply.ok(mapOf("status" to "success", "message" to "request saved"))
        }
    }

    private fun page(call: Call) = call.param("page")?.toIntOrNull() ?: 1

    /** One page of [list], newest first, in the form of the app's MovieResponse. */
    private fun titles(call: Call, list: List<StubData.Title>): Reply {
        val (items, _) = StubJson.page(list.sortedByDescending { it.release }, page(call), CatalogRoutes.PAGE_SIZE)
        return Reply.ok(items.map {
            mapOf(
                "videos_id" to it.id,
                "title" to it.title,
                "release" to it.release.toString(),
                "video_quality" to it.quality,
                "imdb_rating" to it.imdb,
                "video_descadd" to it.audioType,
                "thumbnail_url" to StubJson.image(call, "thumb${it.id}"),
                "is_tvseries" to if (it.isSeries) "1" else "0"
            )
        })
    }

    private fun channel(call: Call, channel: StubData.Channel) = mapOf(
        "live_tv_id" to channel.id,
        "tv_name" to channel.name,
        "poster_url" to StubJson.image(call, "tv${channel.id}")
    )
}
