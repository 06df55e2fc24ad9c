package server

/**
 * The account endpoints (part of [StandInServer]): password login against the stored member,
 * token refresh, the member's info and logout. Later calls carry the handed-out token.
 */
object AccountEndpoints {

    fun register(s: StandInServer) {
        s.route("POST", "cmsapi/app/auth") { call ->
            val phone = call.bodyString("mobilePhone")
            val password = call.bodyString("password")
            if (phone.isNullOrBlank() || password.isNullOrBlank()) return@route Answer.error(400, "手机号和密码不能为空")
            val user = call.store.user(phone)
            if (user == null || user.password != password) return@route Answer.error(400, "手机号或密码错误")
            Answer.ok(call.store.issueToken(user))
        }
        s.route("POST", "cmsapi/app/auth/refresh") { call ->
            val refreshToken = call.bodyString("refreshToken") ?: return@route Answer.error(400, "refreshToken is required")
            call.store.refresh(refreshToken)?.let { Answer.ok(it) } ?: Answer.error(401, "unknown refresh token")
        }
        s.route("GET", "cmsapi/app/members") { call ->
            call.signedIn { user -> Answer.ok(user.info) }
        }
        s.route("DELETE", "cmsapi/app/members/logout") { call ->
            call.signedIn { _ ->
                call.store.revoke(call.accessToken!!)
                Answer.empty()
            }
        }
    }
}
