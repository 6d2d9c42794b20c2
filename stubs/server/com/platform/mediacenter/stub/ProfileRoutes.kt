// Part of the backend stand-in (see StubServer.kt): the signed-in user's details, their update
// (with a photo) and deactivation. The dashboard's subscription history is SubscriptionRoutes'.
package com.platform.mediacenter.stub

object ProfileRoutes : StubRoutes {
    override fun register(server: StubServer) {
        server.route("v104/user_details") { call ->
            Reply.ok(user(call.state, call.user ?: return@route Reply.unauthorized()))
        }

        // Multipart: the fields that are sent replace the user's; a "photo" part becomes the picture.
        server.route("v104/update_user") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            call.param("name")?.let { user.name = it }
            call.param("email")?.let { user.email = it }
            call.param("gender")?.let { user.gender = it }
            call.files["photo"]?.let {
                call.state.photos[user.id] = it
                user.imageUrl = "${call.base}photo/${user.id}?v=${it.contentHashCode()}"
            }
            Reply.ok(user(call.state, user))
        }

        server.route("photo/") { call ->
            val bytes = call.state.photos[call.path.removePrefix("photo/")] ?: return@route Reply.error(404, "no photo")
            Reply(200, null, bytes, mapOf("Content-Type" to "image/jpeg"))
        }

        // Only the user's password deactivates; the account's tokens end with it.
        server.route("v104/deactivate_account") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val password = call.state.passwords[user.id]
            if (password == null || call.param("password") != password) return@route Reply.error(400, "رمز عبور اشتباه است")
            user.active = false
            call.state.tokens.values.removeAll { it == user.id }
            Reply.ok(mapOf("status" to "success", "message" to "حساب کاربری غیرفعال شد"))
        }
    }

    /** The app's UserResponse; a field never set is null. */
    private fun user(state: StubState, user: StubState.User) = mapOf(
        "user_id" to user.id,
        "name" to user.name.ifEmpty { null },
        "email" to user.email.ifEmpty { null },
        "phone" to user.phone,
        "gender" to user.gender.ifEmpty { null },
        "image_url" to user.imageUrl.ifEmpty { null },
        "join_date" to user.joinDate,
        "watch_hours" to state.watchHours(user)
    )
}
