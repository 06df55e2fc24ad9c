package server

/**
 * The wallet endpoints (part of [StandInServer]): the balance and account flow, recharge and
 * withdrawal records, withdrawals and red packets, kept in [LoginData].
 */
object WalletEndpoints {

    fun register(s: StandInServer) {
        s.route("GET", "walletapi/app/wallets/mine") { call ->
            call.signedIn { user -> Answer.ok(LoginEndpoints.data(call.store).wallet(user)) }
        }
        s.route("GET", "walletapi/app/wallets/flows") { call ->
            call.signedIn { user -> Answer.ok(call.page(LoginEndpoints.data(call.store).flows(user))) }
        }
        // Records are listed by kind: a "state" query asks for withdrawals, a page for recharges.
        s.route("GET", "walletapi/app/records") { call ->
            call.signedIn { user ->
                val data = LoginEndpoints.data(call.store)
                Answer.ok(if (call.query.containsKey("state")) data.records(user, 3) else call.page(data.records(user, 1)))
            }
        }
        s.route("GET", "walletapi/app/records/{id}") { call ->
            call.signedIn { user ->
                val id = call.path["id"] ?: return@signedIn Answer.error(400, "bad record id")
                LoginEndpoints.data(call.store).record(user, id)?.let { Answer.ok(it) } ?: Answer.error(404, "no record $id")
            }
        }
        s.route("GET", "walletapi/app/records/no/{no}") { call ->
            call.signedIn { user ->
                val no = call.path["no"] ?: return@signedIn Answer.error(400, "bad record number")
                LoginEndpoints.data(call.store).record(user, no)?.let { Answer.ok(it) } ?: Answer.error(404, "no record $no")
            }
        }
        s.route("GET", "walletapi/app/withdraws/info") { call ->
            call.signedIn { user ->
                val wallet = LoginEndpoints.data(call.store).wallet(user)
                Answer.ok(mapOf("amount" to wallet["cashBalance"], "items" to emptyList<Any>()))
            }
        }
        s.route("POST", "walletapi/app/withdraws") { call ->
            call.signedIn { user ->
                val amount = call.body.get("amount")?.asDouble ?: return@signedIn Answer.error(400, "amount is required")
                val data = LoginEndpoints.data(call.store)
                if (amount <= 0 || amount > (data.wallet(user)["cashBalance"] as Double)) return@signedIn Answer.error(400, "可提现余额不足")
                data.addFlow(user, 3, -amount, "提现")
                Answer.empty()
            }
        }
        s.route("POST", "walletapi/app/recharges") { call ->
            // Recharging goes through WeChat pay, which the stand-ins report as not available.
            call.signedIn { _ -> Answer.error(400, "微信支付不可用") }
        }
        s.route("GET", "walletapi/app/redpackets") { call ->
            Answer.ok(LoginEndpoints.data(call.store).redPacket(call.queryInt("type", 0)))
        }
        s.route("POST", "walletapi/app/redpackets/open") { call ->
            call.signedIn { user ->
                val type = call.body.get("type")?.asInt ?: return@signedIn Answer.error(400, "type is required")
                LoginEndpoints.data(call.store).openRedPacket(user, type)?.let { Answer.ok(it) } ?: Answer.error(400, "红包已领完")
            }
        }
    }
}
