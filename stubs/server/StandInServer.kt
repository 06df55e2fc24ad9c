package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Stands in for the app's server (the hosts behind app.api2.ApiUrls.baseUrl,
 * com.raltetix.request.net.AppConfig.baseUrl and the other version's full URLs), which can't be
 * reached here: a small HTTP server on the loopback that answers the endpoints the app calls from
 * its own in-memory [Store], in the JSON shapes the app's beans parse.
 *
 * Answers carry the bean itself (no envelope); a Response<Void> endpoint answers 200 with an empty
 * body; a failure answers its HTTP status (400 wrong input, 401 not signed in, 404 unknown id,
 * 471 expired token) with the body `{"code": status, "message": text}`.
 *
 * Each endpoint group ([StartEndpoints], [HomeEndpoints], [AccountEndpoints], ...) registers its
 * routes in [routes]; more endpoints go into a group of their own, added to [groups].
 */
class StandInServer private constructor(val store: Store) {

    private val routes = ArrayList<Route>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The server's root, e.g. "http://127.0.0.1:41234", the value the app.server setting takes. */
    val url: String get() = "http://127.0.0.1:" + http.address.port

    init {
        for (group in groups) group(this)
        http.createContext("/") { exchange -> answer(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.start()
    }

    /** Registers the answer of [method] on [pattern], a path whose `{name}` segments are variables. */
    fun route(method: String, pattern: String, handler: (Call) -> Answer) {
        routes.add(Route(method, pattern.trim('/').split('/'), handler))
    }

    private fun answer(exchange: HttpExchange) {
        val answer = try {
            dispatch(exchange)
        } catch (e: Exception) {
            Answer.error(500, e.toString())
        }
        val bytes = answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Answer {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = parseQuery(exchange.requestURI.rawQuery)
        val bodyText = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = if (contentType.startsWith("multipart/form-data")) formFields(bodyText, contentType.substringAfter("boundary=").trim('"'))
            else if (bodyText.isNotBlank() && bodyText.trimStart().startsWith("{")) JsonParser.parseString(bodyText).asJsonObject else JsonObject()
        var pathFound = false
        // A fixed segment wins over a path variable (articles/search before articles/{id}),
        // whatever order the groups registered them in.
        for (route in routes.sortedBy { it.pattern.count { p -> p.startsWith("{") } }) {
            val variables = route.match(segments) ?: continue
            pathFound = true
            if (!route.method.equals(exchange.requestMethod, ignoreCase = true)) continue
            val call = Call(exchange.requestMethod, variables, query, body, exchange.requestHeaders.getFirst("Authorization"), store)
            return route.handler(call)
        }
        return if (pathFound) Answer.error(405, "method not allowed") else Answer.error(404, "no such endpoint: " + exchange.requestURI.path)
    }

    /** The fields of a multipart form: text fields as strings, file fields as arrays of the file names sent. */
    private fun formFields(text: String, boundary: String): JsonObject {
        val fields = JsonObject()
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file == null) fields.addProperty(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            else (fields.get(name) as? com.google.gson.JsonArray ?: com.google.gson.JsonArray().also { fields.add(name, it) }).add(file)
        }
        return fields
    }

    private fun parseQuery(raw: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (raw.isNullOrEmpty()) return map
        for (pair in raw.split('&')) {
            val i = pair.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            map[key] = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
        return map
    }

    fun stop() {
        http.stop(0)
    }

    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Answer) {
        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != pattern.size) return null
            val variables = HashMap<String, String>()
            for (i in pattern.indices) {
                val p = pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) variables[p.substring(1, p.length - 1)] = segments[i]
                else if (p != segments[i]) return null
            }
            return variables
        }
    }

    companion object {
        /** The endpoint groups, each registering its routes on a new server. */
        @JvmStatic
        val groups: MutableList<(StandInServer) -> Unit> = mutableListOf(
            { s -> StartEndpoints.register(s) },
            { s -> HomeEndpoints.register(s) },
            { s -> QuestionAndVideoEndpoints.register(s) },
            { s -> PictureSetAndLeaderEndpoints.register(s) },
            { s -> AccountEndpoints.register(s) },
            { s -> QuanEndpoints.register(s) },
            { s -> MediaEndpoints.register(s) },
            { s -> HaoEndpoints.register(s) },
            { s -> OldEndpoints.register(s) },
            { s -> OldRegionalEndpoints.register(s) },
            { s -> LoginEndpoints.register(s) },
            { s -> WalletEndpoints.register(s) },
            { s -> OldArticleAndShopEndpoints.register(s) },
            { s -> HomeShellEndpoints.register(s) },
            { s -> DetailEndpoints.register(s) },
            { s -> HelpRequestEndpoints.register(s) },
            { s -> MicroEndpoints.register(s) },
            { s -> TimelineAndJournalistEndpoints.register(s) },
        )

        @Volatile
        private var running: StandInServer? = null

        /**
         * Starts the stand-in once (later calls return the running one) and points the app.server
         * setting (com.raltetix.request.net.ServerSetting) at it.
         */
        @JvmStatic
        @Synchronized
        fun start(): StandInServer {
            val server = running ?: StandInServer(Store()).also { running = it }
            System.setProperty("app.server", server.url)
            return server
        }

        /** Runs the stand-in alone; prints the value to give the app as -Dapp.server. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start().url)
            Thread.currentThread().join()
        }
    }
}

/** One request as an endpoint group sees it. */
class Call(
    val method: String,
    val path: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonObject,
    private val authorization: String?,
    val store: Store
) {
    fun pathInt(name: String): Int? = path[name]?.toIntOrNull()

    fun queryInt(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default

    fun bodyString(name: String): String? {
        val e = body.get(name)
        return if (e == null || e.isJsonNull) null else e.asString
    }

    /** The access token the request carries ("Authorization: <type> <token>"), if any. */
    val accessToken: String? get() = authorization?.trim()?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() }

    /**
     * Runs [block] with the signed-in user; answers 401 without a known token and 471 with an
     * expired one.
     */
    fun signedIn(block: (Store.User) -> Answer): Answer {
        val token = accessToken ?: return Answer.error(401, "not signed in")
        if (store.isExpired(token)) return Answer.error(471, "token expired")
        val user = store.userByToken(token) ?: return Answer.error(401, "not signed in")
        return block(user)
    }

    /** The page of [items] that the page (1-based) and rows query values ask for. */
    fun <T> page(items: List<T>, defaultRows: Int = 20): List<T> {
        val page = queryInt("page", 1).coerceAtLeast(1)
        val rows = queryInt("rows", defaultRows).coerceAtLeast(1)
        val from = (page - 1) * rows
        if (from >= items.size) return emptyList()
        return items.subList(from, minOf(items.size, from + rows)).toList()
    }
}

/** The status and JSON body of an answer. */
class Answer(val status: Int, val body: String) {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun ok(value: Any?): Answer = Answer(200, if (value == null) "" else gson.toJson(value))

        @JvmStatic
        fun empty(): Answer = Answer(200, "")

        @JvmStatic
        fun error(status: Int, message: String): Answer = Answer(status, gson.toJson(mapOf("code" to status, "message" to message)))
    }
}
