// Part of the backend stand-in (see StubServer.kt): a title's details and the user's favourites.
package com.platform.mediacenter.stub

object DetailRoutes : StubRoutes {
    override fun register(server: StubServer) {
        server.route("v104/single_details") { call ->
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
    }

    fun details(call: Call, title: StubData.Title) = StubJson.catalogItem(call, title) + mapOf(
        "secondary_title" to StubData.secondaryTitles[title.id],
        "genre" to title.genres.mapNotNull { StubData.genre(it) }.map { mapOf("genre_id" to it.id, "name" to it.name) },
        "country" to title.countries.mapNotNull { StubData.country(it) }.map { mapOf("name" to it.name) }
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
