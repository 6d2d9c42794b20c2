// Part of the backend stand-in (see StubServer.kt): the app's configuration and the splash's
// login check and active-plan status.
package com.platform.mediacenter.stub

object AppRoutes : StubRoutes {
    override fun register(server: StubServer) {
        server.route("v104/config") {
            Reply.ok(
                mapOf(
                    "app_config" to mapOf("terms" to StubData.TERMS),
                    "genre" to StubData.genres.map { mapOf("genre_id" to it.id, "name" to it.name) },
                    "country" to StubData.countries.map { mapOf("country_id" to it.id, "name" to it.name) },
                    "tv_category" to StubData.tvCategories.map {
                        mapOf("live_tv_category_id" to it.id, "live_tv_category" to it.name)
                    }
                )
            )
        }

        // valid, or invalid for a device past the account's limit; 401 without a live token,
        // 403 for a deactivated account.
        server.route("v104/check_login") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            if (!user.active) return@route Reply.error(403, "account deactivated")
            val device = call.deviceId.orEmpty()
            val known = user.devices.any { it.id == device }
            val status = when {
                known -> "valid"
                user.devices.size < StubData.MAX_DEVICES -> {
                    user.devices += StubState.Device(device, "Android", "android")
                    "valid"
                }
                else -> "invalid"
            }
            Reply.ok(mapOf("status" to status, "message" to status))
        }

        server.route("v104/check_user_subscription_status") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val active = call.state.activeSubscription(user)
            Reply.ok(
                mapOf(
                    "status" to if (active != null) "active" else "inactive",
                    "package_title" to active?.plan?.name,
                    "expire_date" to active?.expireDate
                )
            )
        }
    }
}
