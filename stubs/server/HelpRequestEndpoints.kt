package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the help request page (modulehome AssistantActivity, part of [StandInServer]).
 * Their records live in [HelpRequestData], one per [Store].
 *
 * - `cmsapi/app/prove_types`: the kinds of help one can ask for (`[{"id", "name"}]`).
 * - `cmsapi/app/proves/journalists/dropdownlist`: the journalists one can address (`[{"id", "displayName"}]`).
 * - `cmsapi/app/prove_assists` POST (signed in): records the request's body with the user's id.
 */
object HelpRequestEndpoints {

    class HelpRequestData {
        val proveTypes: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        val journalists: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        val assists: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    }

    private val data: MutableMap<Store, HelpRequestData> = Collections.synchronizedMap(WeakHashMap())

    /** The help request records of [store]. */
    @JvmStatic
    fun data(store: Store): HelpRequestData = data.getOrPut(store) { HelpRequestData() }

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/app/prove_types") { call -> Answer.ok(data(call.store).proveTypes.toList()) }
        s.route("GET", "cmsapi/app/proves/journalists/dropdownlist") { call -> Answer.ok(data(call.store).journalists.toList()) }
        s.route("POST", "cmsapi/app/prove_assists") { call ->
            call.signedIn { user ->
                data(call.store).assists.add(mapOf("userId" to user.id, "typeId" to call.body.get("typeId")?.asInt,
                    "content" to call.bodyString("content")))
                Answer.empty()
            }
        }
    }
}
