// Part of the backend stand-in (see StubServer.kt): login by phone and SMS code, and logout.
package com.platform.mediacenter.stub

object AuthRoutes : StubRoutes {
    override fun register(server: StubServer) {
        // Sends a new code by "SMS" (StubState.smsLog); a repeat is the resend.
        server.route("v104/login_phone") { call ->
            val phone = call.param("phone").orEmpty()
            if (phone.isBlank()) return@route Reply.error(400, "شماره همراه را وارد کنید")
            call.state.sendCode(phone)
            Reply.ok(mapOf("status" to "success", "message" to "کد تایید به $phone پیامک شد"))
        }

        // Only the last code sent to the phone passes. The user is made on the first login.
        server.route("v104/verify_login") { call ->
            val phone = call.param("phone").orEmpty()
            val code = call.param("code")
            if (code == null || code != call.state.lastCode(phone)) {
                return@route Reply.error(400, "کد تایید نادرست است")
            }
            val user = call.state.userFor(phone)
            Reply.ok(StubJson.user(call.state, user) + ("access_token" to call.state.newToken(user)))
        }

        // Ends the token of the call.
        server.route("v104/logout") { call ->
            call.user ?: return@route Reply.unauthorized()
            call.state.tokens.remove(call.token)
            Reply.ok(mapOf("status" to "success", "message" to "از حساب خارج شدید"))
        }
    }
}
