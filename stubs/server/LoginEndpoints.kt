/*
 * Registers the account, address, points, mall, invitation and my-comments routes. Each keeps its
 * records in the LoginData that data() gets or creates for the call's Store in a synchronized weak
 * map. Routes wrapped in call.signedIn act for the user it passes. Every route reads its own body
 * or query fields and answers 400 for a blank required field before touching the data.
 */
package server

import java.util.WeakHashMap

/**
 * The account, points-mall and address endpoints (part of [StandInServer]): registration, SMS and
 * captcha login, password reset and change, the profile, shipping addresses, points and their
 * ranking, the mall's goods and the exchange orders. [LoginData] holds what they store.
 */
object LoginEndpoints {

    private val data = WeakHashMap<Store, LoginData>()

    /** The account and mall data kept beside [store]. */
    @JvmStatic
    @Synchronized
    fun data(store: Store): LoginData = data.getOrPut(store) { LoginData(store) }

    fun register(s: StandInServer) {
        s.route("POST", "cmsapi/sms") { call ->
            val phone = call.bodyString("mobilePhone")
            if (phone.isNullOrBlank()) return@route Answer.error(400, "手机号不能为空")
            data(call.store).sendSms(phone)
            Answer.empty()
        }
        s.route("GET", "cmsapi/sms/newphone") { call ->
            val phone = call.query["mobilePhone"]
            if (phone.isNullOrBlank()) return@route Answer.error(400, "手机号不能为空")
            data(call.store).sendSms(phone)
            Answer.empty()
        }
        // The image captcha: the stand-in has no picture to send, so the body is empty.
        s.route("GET", "cmsapi/captchas/{key}") { _ -> Answer.empty() }

        s.route("POST", "cmsapi/app/members") { call ->
            val phone = call.bodyString("mobilePhone")
            val captcha = call.bodyString("captcha")
            val password = call.bodyString("password")
            if (phone.isNullOrBlank() || password.isNullOrBlank()) return@route Answer.error(400, "手机号和密码不能为空")
            if (!data(call.store).checkSms(phone, captcha)) return@route Answer.error(400, "验证码错误")
            if (call.store.user(phone) != null) return@route Answer.error(400, "该手机号已注册")
            val user = call.store.addUser(phone, password, newMember(phone))
            Answer.ok(call.store.issueToken(user))
        }
        s.route("POST", "cmsapi/app/members/captcha_auth") { call ->
            val phone = call.bodyString("mobilePhone")
            val captcha = call.bodyString("captcha")
            if (phone.isNullOrBlank() || captcha.isNullOrBlank()) return@route Answer.error(400, "手机号和验证码不能为空")
            if (!data(call.store).checkSms(phone, captcha)) return@route Answer.error(400, "验证码错误")
            // An unknown number is registered on its first code login.
            val user = call.store.user(phone) ?: call.store.addUser(phone, "", newMember(phone))
            Answer.ok(call.store.issueToken(user))
        }
        s.route("PUT", "cmsapi/app/members/forget_password") { call ->
            val phone = call.bodyString("mobilePhone")
            val password = call.bodyString("password")
            if (phone.isNullOrBlank() || password.isNullOrBlank()) return@route Answer.error(400, "手机号和密码不能为空")
            if (!data(call.store).checkSms(phone, call.bodyString("captcha"))) return@route Answer.error(400, "验证码错误")
            val user = call.store.user(phone) ?: return@route Answer.error(400, "该手机号未注册")
            user.password = password
            Answer.empty()
        }
        s.route("PUT", "cmsapi/app/members/password") { call ->
            call.signedIn { user ->
                val current = call.bodyString("password")
                val next = call.bodyString("newPassword")
                if (next.isNullOrBlank()) return@signedIn Answer.error(400, "新密码不能为空")
                if (current != user.password) return@signedIn Answer.error(400, "原密码错误")
                user.password = next
                Answer.empty()
            }
        }
        s.route("PUT", "cmsapi/app/members/mobilephone") { call ->
            call.signedIn { user ->
                val phone = call.bodyString("mobilePhone")
                if (phone.isNullOrBlank()) return@signedIn Answer.error(400, "手机号不能为空")
                if (!data(call.store).checkSms(phone, call.bodyString("smsCaptcha"))) return@signedIn Answer.error(400, "验证码错误")
                if (!call.store.changePhone(user, phone)) return@signedIn Answer.error(400, "该手机号已注册")
                Answer.empty()
            }
        }
        s.route("PUT", "cmsapi/app/members") { call ->
            call.signedIn { user ->
                for (key in listOf("headImage", "nickName", "signature")) {
                    if (call.body.has(key)) user.info[key] = call.bodyString(key)
                }
                if (call.body.has("gender")) user.info["gender"] = call.body.get("gender").asInt
                Answer.empty()
            }
        }

        // ---- shipping addresses ----
        s.route("GET", "cmsapi/app/member_address") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).addresses(user)) }
        }
        s.route("POST", "cmsapi/app/member_address") { call ->
            call.signedIn { user ->
                val name = call.bodyString("name")
                val phone = call.bodyString("phone")
                val address = call.bodyString("address")
                if (name.isNullOrBlank() || phone.isNullOrBlank() || address.isNullOrBlank()) return@signedIn Answer.error(400, "收货信息不完整")
                data(call.store).addAddress(user, name, phone, call.bodyString("zipCode") ?: "", address)
                Answer.empty()
            }
        }
        s.route("PUT", "cmsapi/app/member_address/{id}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad address id")
                val item = data(call.store).address(user, id) ?: return@signedIn Answer.error(404, "no address $id")
                for (key in listOf("name", "phone", "zipCode", "address")) {
                    if (call.body.has(key)) item[key] = call.bodyString(key)
                }
                if (call.body.has("isDefault") && call.body.get("isDefault").asBoolean) data(call.store).setDefault(user, id)
                Answer.empty()
            }
        }
        s.route("PUT", "cmsapi/app/member_address/{id}/default") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad address id")
                if (!data(call.store).setDefault(user, id)) return@signedIn Answer.error(404, "no address $id")
                Answer.empty()
            }
        }
        s.route("DELETE", "cmsapi/app/member_address/{id}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad address id")
                if (!data(call.store).deleteAddress(user, id)) return@signedIn Answer.error(404, "no address $id")
                Answer.empty()
            }
        }

        // ---- points, ranking, mall, orders ----
        s.route("GET", "cmsapi/app/members/integral") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).pointConfig(user)) }
        }
        s.route("POST", "cmsapi/app/members/signin") { call ->
            call.signedIn { user ->
                val data = data(call.store)
                if (data.signIn(user)) Answer.ok(mapOf("integral" to "积分+" + data.signInPoints)) else Answer.error(400, "今日已签到")
            }
        }
        s.route("GET", "cmsapi/app/members/myintegral") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).points(user)) }
        }
        s.route("GET", "cmsapi/app/members/integral_ranking") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).ranking(user)) }
        }
        s.route("GET", "cmsapi/app/goods") { call ->
            call.signedIn { user ->
                val all = data(call.store).goods()
                val items = call.page(all)
                Answer.ok(mapOf(
                    "goods" to mapOf("items" to items, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "total" to all.size),
                    "integral" to data(call.store).integral(user),
                    "recommendGoods" to all.take(3)
                ))
            }
        }
        s.route("GET", "cmsapi/app/goods/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad goods id")
            val goods = data(call.store).goods(id) ?: return@route Answer.error(404, "no goods $id")
            val user = call.accessToken?.let { call.store.userByToken(it) }
            Answer.ok(LinkedHashMap(goods).apply { put("integral", user?.let { data(call.store).integral(it) } ?: 0) })
        }
        s.route("POST", "cmsapi/app/member_orders") { call ->
            call.signedIn { user ->
                val goodsId = call.body.get("goodsId")?.asInt ?: return@signedIn Answer.error(400, "goodsId is required")
                val count = call.body.get("count")?.asInt ?: 1
                val addressId = call.body.get("addressId")?.asInt ?: return@signedIn Answer.error(400, "请选择收货地址")
                data(call.store).exchange(user, goodsId, addressId, count)?.let { Answer.error(400, it) } ?: Answer.empty()
            }
        }
        s.route("GET", "cmsapi/app/member_orders") { call ->
            call.signedIn { user ->
                val all = data(call.store).orders(user)
                Answer.ok(mapOf("totle" to all.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(all)))
            }
        }
        s.route("GET", "cmsapi/app/member_orders/{id}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad order id")
                data(call.store).order(user, id)?.let { Answer.ok(it) } ?: Answer.error(404, "no order $id")
            }
        }
        s.route("PUT", "cmsapi/app/member_orders/{id}/urge") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad order id")
                if (data(call.store).order(user, id) == null) return@signedIn Answer.error(404, "no order $id")
                Answer.empty()
            }
        }
        registerInvitesAndComments(s)
    }

    /** The invitation and my-comments endpoints. */
    private fun registerInvitesAndComments(s: StandInServer) {
        s.route("GET", "cmsapi/app/members/invite") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).inviteInfo(user)) }
        }
        s.route("POST", "cmsapi/app/members/invite") { call ->
            call.signedIn { user ->
                val code = call.bodyString("inviteCode")
                if (code.isNullOrBlank()) return@signedIn Answer.error(400, "邀请码不能为空")
                data(call.store).acceptInvite(user, code)?.let { Answer.error(400, it) } ?: Answer.empty()
            }
        }
        for ((path, replies) in listOf("cmsapi/app/members/my_comments" to false, "cmsapi/app/members/reply_my_comments" to true)) {
            s.route("GET", path) { call ->
                call.signedIn { user ->
                    val all = data(call.store).myComments(user, replies)
                    Answer.ok(mapOf("items" to call.page(all), "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "total" to all.size))
                }
            }
        }
    }

    private fun newMember(phone: String): Map<String, Any?> = linkedMapOf(
        "nickName" to "用户" + phone.takeLast(4), "gender" to 0, "headImage" to "", "integral" to 0,
        "inviteCode" to "", "isBoundQQ" to false, "isBoundWeChat" to false, "isBoundWeiBo" to false,
        "isSignIn" to false, "phoneNumber" to phone, "signature" to ""
    )
}
