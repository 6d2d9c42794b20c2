// Part of the backend stand-in (see StubServer.kt): the signed-in user's favourites and
// notifications.
package com.platform.mediacenter.stub

object PersonalRoutes : StubRoutes {
    override fun register(server: StubServer) {
        // A bare list of catalog items, one page of the user's favourites.
        server.route("v104/favorite") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val ids = call.state.favourites(user).toList()
            val page = call.param("page")?.toIntOrNull() ?: 1
            Reply.ok(StubJson.page(ids.mapNotNull { StubData.title(it) }, page, CatalogRoutes.PAGE_SIZE).first
                .map { StubJson.catalogItem(call, it) })
        }

        server.route("v104/get_notifications") { call ->
            call.user ?: return@route Reply.unauthorized()
            Reply.ok(mapOf("status" to "success", "data" to StubData.notifications.map {
                mapOf("notif_id" to it.id, "title" to it.title, "body" to it.body)
            }))
        }
    }
}
