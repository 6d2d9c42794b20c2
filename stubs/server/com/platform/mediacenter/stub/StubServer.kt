// Stand-in for the app's backend, which can't be had here: one small HTTP server (the JDK's
// HttpServer) on 127.0.0.1, on a free port, serving the paths that the app's Retrofit interfaces
// name. Every answer is computed from the data set in StubData.kt and from what earlier calls
// changed (StubState); nothing is canned. Tests and the start command run it.
package com.platform.mediacenter.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer(val state: StubState = StubState()) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableMapOf<String, (Call) -> Reply>()
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** The base URL that the app's setting is pointed at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        // Each area of the API registers its paths here.
        listOf(AppRoutes, CatalogRoutes, HomeRoutes, DetailRoutes, BrowseRoutes, DownloadRoutes, SubscriptionRoutes, PlayerRoutes, AuthRoutes, AccountRoutes, PersonalRoutes, ProfileRoutes).forEach { it.register(this) }
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newFixedThreadPool(4)
    }

    /** [path] is matched whole; a path that ends in "/" also takes every path below it. */
    fun route(path: String, handler: (Call) -> Reply) {
        routes[if (path.endsWith("/")) path.trimStart('/') else path.trim('/')] = handler
    }

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trim('/')
            val handler = routes[path] ?: routes.entries
                .filter { it.key.endsWith("/") && path.startsWith(it.key) }
                .maxByOrNull { it.key.length }?.value
            if (handler == null) Reply.error(404, "no such path: $path")
            else synchronized(state) { handler(Call(exchange, state)) }
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray()
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (reply.bytes == null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { reply.send(it, bytes) }
        exchange.close()
    }
}

/** One area of the API: registers its paths on the server. */
interface StubRoutes {
    fun register(server: StubServer)
}

/** A request: its query and form fields, headers, and the user that its token names. */
class Call(private val exchange: HttpExchange, val state: StubState) {
    val method: String = exchange.requestMethod
    val query: Map<String, String> = parse(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()
    val form: Map<String, String> = when {
        contentType.startsWith("application/x-www-form-urlencoded") -> parse(String(body))
        contentType.startsWith("multipart/form-data") -> Multipart.fields(body, contentType)
        else -> emptyMap()
    }
    val files: Map<String, ByteArray>
        get() = if (contentType.startsWith("multipart/form-data")) Multipart.files(body, contentType) else emptyMap()

    private val contentType: String get() = exchange.requestHeaders.getFirst("Content-Type").orEmpty()

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A query or form value. */
    fun param(name: String): String? = query[name] ?: form[name]

    val deviceId: String? get() = header("Device-Id")

    /** This server's address as the app called it, for the URLs that answers carry. */
    val base: String get() = "http://${header("Host")}/"

    val path: String = exchange.requestURI.path.trim('/')

    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()

    /** The signed-in user of this request, or null for no or an ended token. */
    val user: StubState.User? get() = token?.let { state.userByToken(it) }

    companion object {
        fun parse(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

class Reply(
    val status: Int,
    val body: Any?,
    val bytes: ByteArray? = null,
    val headers: Map<String, String> = emptyMap(),
    /** Writes the body; runs outside the state's lock. */
    val send: (java.io.OutputStream, ByteArray) -> Unit = { out, b -> out.write(b) }
) {
    companion object {
        fun ok(body: Any?) = Reply(200, body)
        fun error(status: Int, message: String) = Reply(status, mapOf("status" to "error", "message" to message))
        fun unauthorized() = error(401, "unauthorized")

        /**
         * A file from byte [from] on (206 with its Content-Range when [partial]), sent [chunk] bytes at a time,
         * [pauseMs] apart; [beforeChunk] runs ahead of each chunk with its start.
         */
        fun paced(
            all: ByteArray, from: Int, partial: Boolean, type: String, chunk: Int, pauseMs: Long,
            beforeChunk: (Int) -> Unit = {}
        ): Reply {
            val headers = mutableMapOf("Content-Type" to type, "Accept-Ranges" to "bytes")
            if (partial) headers["Content-Range"] = "bytes $from-${all.size - 1}/${all.size}"
            return Reply(if (partial) 206 else 200, null, all.copyOfRange(from, all.size), headers) { out, body ->
                for (start in body.indices step chunk) {
                    beforeChunk(start)
                    out.write(body, start, minOf(chunk, body.size - start))
                    out.flush()
                    Thread.sleep(pauseMs)
                }
            }
        }
    }
}

/** The fields and files of a multipart/form-data body. */
object Multipart {
    private fun parts(body: ByteArray, contentType: String): List<Pair<Map<String, String>, ByteArray>> {
        val boundary = contentType.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val attrs = Regex("(\\w+)=\"([^\"]*)\"").findAll(disposition).associate { it.groupValues[1] to it.groupValues[2] }
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            attrs to content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    fun fields(body: ByteArray, contentType: String): Map<String, String> =
        parts(body, contentType).filter { it.first["filename"] == null }
            .associate { it.first["name"].orEmpty() to String(it.second, Charsets.UTF_8) }

    fun files(body: ByteArray, contentType: String): Map<String, ByteArray> =
        parts(body, contentType).filter { it.first["filename"] != null }
            .associate { it.first["name"].orEmpty() to it.second }
}
