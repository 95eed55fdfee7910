/*
 * Stand-in for the app's backend server, which can't be had here. One small HTTP server (the JDK's
 * com.sun.net.httpserver with Gson) on a free loopback port, answering the REST paths and JSON shapes
 * that net/ApiService.kt and its beans declare. Every answer is a BaseResponse {code, data, msg}
 * with HTTP status 200: code 0 on success, otherwise one of the codes below and a message the app
 * shows. State is kept in memory (State.kt); answers are computed from the requests and that state.
 *
 * Login: calls that need it read the header "Authorization: Bearer <accessToken>", the accessToken
 * that LoginResponse carries (the app keeps it in MMKV "KEYTOKEN"). A missing or unknown token is
 * answered with code 401 (NOT_LOGGED_IN) and msg "账号未登录".
 *
 * Use (tests and the start):
 *   val backend = BackendServer.start(); HostConfig.API_HOST = backend.url; ...; backend.stop()
 *   backend.smsCode(mobile) reads the last SMS code sent to a phone; backend.signIn(mobile) gives a
 *   logged-in token (put it in MMKV "KEYTOKEN") for tests that begin logged in.
 * Endpoints live in *Routes.kt files as `fun BackendServer.xxxRoutes()`, each called from init below.
 */
package cn.selsalia.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

const val SUCCESS = 0
const val BAD_REQUEST = 400
const val NOT_LOGGED_IN = 401
const val NOT_FOUND = 404
const val SERVER_ERROR = 500
/** A refused business request (wrong code, wrong password, ...); msg tells why. */
const val FAILED = 1000

class ApiError(val code: Int, message: String) : RuntimeException(message)

/** An answer sent as it is, not wrapped in BaseResponse (a stored file). */
class RawFile(val bytes: ByteArray, val contentType: String)

/** The BaseResponse every JSON answer is wrapped in. */
class Envelope(val code: Int, val data: Any?, val msg: String)

class Route(val method: String, val path: List<String>, val login: Boolean, val handler: Call.() -> Any?)

/** One request as a handler sees it: path parameters, query, body, and the logged-in account. */
class Call(val server: BackendServer, private val exchange: HttpExchange, val pathParams: Map<String, String>, val bytes: ByteArray) {
    val state: State get() = server.state
    val queries: Map<String, List<String>> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=', "")) })
    lateinit var account: Account

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun query(name: String): String? = queries[name]?.firstOrNull()
    fun needQuery(name: String): String = query(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(BAD_REQUEST, "缺少参数 $name")
    fun path(name: String): String = pathParams.getValue(name)
    val json: JsonElement by lazy { JsonParser.parseString(String(bytes, Charsets.UTF_8)) }
    val body: JsonObject get() = json as? JsonObject ?: throw ApiError(BAD_REQUEST, "请求参数不正确")
    inline fun <reified T> bodyAs(): T = server.gson.fromJson(json, T::class.java)
    fun token(): String? = header("Authorization")?.removePrefix("Bearer ")?.trim()
}

/** The string at [name], null when it is absent, JSON null or empty. */
fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
fun JsonObject.need(name: String): String = str(name) ?: throw ApiError(BAD_REQUEST, "缺少参数 $name")

private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

class BackendServer private constructor() {
    val state = State()
    val gson = Gson()
    private val routes = mutableListOf<Route>()
    private val http = try {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0)
    } catch (e: java.net.BindException) {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    }

    /** The base URL to put in HostConfig.API_HOST. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        accountRoutes()
        commonRoutes()
        indexRoutes()
        invoiceRoutes()
        mineRoutes()
        payRoutes()
        orderRoutes()
        orderFollowRoutes()
        settingRoutes()
        afterSaleRoutes()
        orderListRoutes()
        http.createContext("/") { handle(it) }
        authRoutes()
    }

    fun route(method: String, path: String, login: Boolean = true, handler: Call.() -> Any?) {
        routes += Route(method, path.trim('/').split('/'), login, handler)
    }
    fun get(path: String, login: Boolean = true, handler: Call.() -> Any?) = route("GET", path, login, handler)
    fun post(path: String, login: Boolean = true, handler: Call.() -> Any?) = route("POST", path, login, handler)
    fun put(path: String, login: Boolean = true, handler: Call.() -> Any?) = route("PUT", path, login, handler)
    fun delete(path: String, login: Boolean = true, handler: Call.() -> Any?) = route("DELETE", path, login, handler)

    /** The last SMS code sent to [mobile], as the phone would receive it. */
    fun smsCode(mobile: String): String? = synchronized(state) { state.smsCodes[mobile] }

    /** The slider offset (x, in pixels of the 310-wide image) that solves the captcha of [token]. */
    fun captchaAnswer(token: String): Int? = synchronized(state) { state.captchas[token]?.x }

    /** Plays the carrier's gateway: the one-key login token a phone whose SIM has [mobile] gets. */
    fun oneKeyToken(mobile: String): String = synchronized(state) { newToken().also { state.oneKeyTokens[it] = mobile } }

    /** Logs [mobile] in as an SMS login would, for tests that begin logged in; the accessToken. */
    fun signIn(mobile: String): String = synchronized(state) { state.loginByMobile(mobile)["accessToken"] as String }

    fun stop() = http.stop(0)

    private fun find(method: String, segments: List<String>): Pair<Route, Map<String, String>>? = routes
        .filter { it.method == method && it.path.size == segments.size }
        .mapNotNull { route ->
            val params = HashMap<String, String>()
            val matches = route.path.indices.all { i ->
                val p = route.path[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (matches) route to params else null
        }
        // a literal segment wins over a parameter: orders/id before orders/{id}
        .minByOrNull { it.second.size }

    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map(::decode)
        val bytes = exchange.requestBody.readBytes()
        val found = find(exchange.requestMethod, segments)
        val answer: Any = try {
            if (found == null) throw ApiError(NOT_FOUND, "请求地址不存在：${exchange.requestMethod} /${segments.joinToString("/")}")
            val call = Call(this, exchange, found.second, bytes)
            val data = synchronized(state) {
                if (found.first.login) call.account = state.accountByToken(call.token()) ?: throw ApiError(NOT_LOGGED_IN, "账号未登录")
                found.first.handler(call)
            }
            data as? RawFile ?: Envelope(SUCCESS, data, "")
        } catch (e: ApiError) {
            Envelope(e.code, null, e.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Envelope(SERVER_ERROR, null, "系统异常：$e")
        }
        val out = if (answer is RawFile) answer.bytes else gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer is RawFile) answer.contentType else "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(if (found == null) 404 else 200, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    companion object {
        /**
         * The app builds its Retrofit service once per process, for the host it first sees, so every
         * server of one test process takes the port the first one got, kept in a system property
         * (each test class runs in its own process).
         */
        private fun port(): Int = System.getProperty(PORT_PROPERTY)?.toInt() ?: 0

        private const val PORT_PROPERTY = "cn.selsalia.backend.port"

        /** Starts a server on a free loopback port; with [world], holding the small world of world.json (World.kt). */
        @JvmStatic
        fun start(world: Boolean = false): BackendServer = BackendServer().also {
            if (world) it.loadWorld()
            it.http.start()
            System.setProperty(PORT_PROPERTY, it.http.address.port.toString())
        }
    }
}
