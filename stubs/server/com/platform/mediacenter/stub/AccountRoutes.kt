// Part of the backend stand-in (see StubServer.kt): the account's devices and profiles. The
// current device is the one whose id the app sends (Device-Id).
package com.platform.mediacenter.stub

object AccountRoutes : StubRoutes {
    private fun devices(call: Call, user: StubState.User, message: String) = Reply.ok(
        mapOf(
            "status" to "success",
            "message" to message,
            "data" to mapOf(
                "max_devices" to StubData.MAX_DEVICES.toString(),
                "devices" to user.devices.map {
                    mapOf(
                        "id" to it.id,
                        "device_name" to it.name,
                        "type" to it.type,
                        "ip_address" to null,
                        "current_device" to (it.id == call.deviceId)
                    )
                }
            )
        )
    )

    /** The account's profiles; the first, the account's own, is made on the first call. */
    private fun profiles(call: Call, user: StubState.User): MutableList<StubState.Profile> = user.profiles.apply {
        if (isEmpty()) add(StubState.Profile(call.state.newId(), user.name.ifEmpty { user.phone }, "all", true))
    }

    private fun json(p: StubState.Profile) =
        mapOf("id" to p.id, "name" to p.name, "age_group" to p.ageGroup, "is_default" to if (p.isDefault) "1" else "0")

    private fun profile(status: String, message: String, p: StubState.Profile?) =
        Reply.ok(mapOf("status" to status, "message" to message, "profile" to p?.let(::json)))

    override fun register(server: StubServer) {
        // Without a token (the drawer's call while signed out) there are no profiles; an ended token gets 401.
        server.route("v103/get_profiles") { call ->
            val user = call.user
            if (user == null && call.token != null) return@route Reply.unauthorized()
            Reply.ok(mapOf("message" to "", "profiles" to user?.let { profiles(call, it).map(::json) }.orEmpty()))
        }

        server.route("v104/add_profile") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val name = call.param("name").orEmpty()
            if (name.isBlank()) return@route Reply.error(400, "name required")
            profiles(call, user) += StubState.Profile(call.state.newId(), name, call.param("age_group") ?: "all", false)
            Reply.ok(mapOf("message" to "پروفایل اضافه شد", "profiles" to user.profiles.map(::json)))
        }

        // The calls on one profile; 404 for an id that is not the account's.
        fun one(path: String, handler: (Call, StubState.User, StubState.Profile) -> Reply) = server.route(path) { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val p = profiles(call, user).firstOrNull { it.id == call.param("profile_id") }
                ?: return@route Reply.error(404, "no such profile")
            handler(call, user, p)
        }

        one("v103/get_profile") { _, _, p -> profile("success", "", p) }

        one("v103/edit_profile") { call, _, p ->
            call.param("name")?.takeIf { it.isNotBlank() }?.let { p.name = it }
            call.param("age_group")?.let { p.ageGroup = it }
            profile("success", "پروفایل ویرایش شد", p)
        }

        one("v103/remove_profile") { _, user, p ->
            if (p.isDefault) return@one Reply.error(400, "the main profile can't be removed")
            user.profiles.remove(p)
            profile("success", "پروفایل حذف شد", null)
        }

        // The switch sends a code by SMS to the account's phone; the verify call checks it.
        one("v103/switch_profile") { call, user, p ->
            call.state.sendCode(user.phone)
            profile("success", "کد تایید ارسال شد", p)
        }

        one("v103/verify_switch_profile") { call, user, p ->
            val code = call.param("verify_code")
            if (code == null || code != call.state.lastCode(user.phone)) profile("error", "کد وارد شده صحیح نمیباشد", null)
            else profile("success", "پروفایل تغییر کرد", p)
        }

        server.route("v104/get_devices") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            devices(call, user, "")
        }

        server.route("v104/remove_device") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val id = call.param("id")
            if (id == call.deviceId) return@route Reply.error(400, "current device")
            if (!user.devices.removeIf { it.id == id && it.type == call.param("type") }) {
                return@route Reply.error(404, "no such device")
            }
            devices(call, user, "دستگاه حذف شد")
        }

        server.route("v104/remove_all_other_devices") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            user.devices.removeIf { it.id != call.deviceId }
            devices(call, user, "دستگاه‌های دیگر حذف شدند")
        }
    }
}
