// Stand-in for the security SDK's own server, which is a licence server. The SDK reaches it over
// HTTPS at the base URL its native layer's settings give (getBaseUrl, e.g. https://localhost:8443/sdk/),
// pinned to this server's key (getSSLKey) and host name (getSslEndPoint). Bodies are the JSON of
// the SDK's app.api.ApiRequest; replies the JSON of its response classes.
//
//  - doaffirmation (the handshake) and authtoken check the channel licence key and always refuse
//    (status "F"): this server holds no licence key, so no key opens a session here.
//  - rulesconfig, harmfullist, blacklisting, custrefid, installedapps and ruleresult do their work
//    on the data file (sdk-data.json: rules and harmful apps) for a session this server accepts
//    ("Authorization: Bearer <session>"); other calls get HTTP 401. Since the handshake refuses,
//    the only sessions are those handed in by admitSession (a try that begins behind the licence
//    check).
//  - sslpin answers this server's current key pin and its expiry.
//
// Start: SdkServer.main (options --port, --address, --host, --data, --settings FILE: writes the
// native layer's settings for this server into FILE), or in-process: SdkServer().start(...).
package sdkserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Security
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import standin.StandInTls

class SdkServer(
    dataFile: File = File(System.getProperty("sdkserver.data", "stubs/server/sdkserver/sdk-data.json")),
    /** The host name the server's certificate is made for (the SDK's getSslEndPoint). */
    val host: String = System.getProperty("sdkserver.host", "localhost")
) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val sessions = ConcurrentHashMap.newKeySet<String>()
    private var server: HttpServer? = null
    private var certificate: X509Certificate? = null

    /** The endpoints called, in order. */
    val calls = CopyOnWriteArrayList<String>()
    /** The rule results posted (ruleresult), each with the device and session it came from. */
    val results = CopyOnWriteArrayList<JsonObject>()
    /** The pbids of blacklisted devices. */
    val blacklisted = ConcurrentHashMap.newKeySet<String>()
    /** Customer reference ids by device id. */
    val custRefIds = ConcurrentHashMap<String, String>()

    /** Lets calls carrying this session in; the handshake never makes one. */
    fun admitSession(session: String) {
        sessions.add(session)
    }

    fun start(address: InetSocketAddress, tls: Boolean = true): InetSocketAddress {
        val s = if (tls) HttpsServer.create(address, 50).apply { httpsConfigurator = HttpsConfigurator(sslContext()) }
                else HttpServer.create(address, 50)
        s.createContext(PATH) { ex -> handle(ex) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "sdk-server").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The base URL the SDK's settings name for this server. */
    fun baseUrl(): String = "https://$host:${server!!.address.port}$PATH"

    /** The pin of this server's key: base64 of the SHA-256 of its SubjectPublicKeyInfo. */
    fun pin(): String = pinOf(certificate ?: error("no TLS certificate"))

    private fun sslContext(): SSLContext {
        jsseTables()
        val dir = StandInTls.ensure(StandInTls.dir().resolve("sdk-server"), listOf(host))
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(dir.resolve("server.p12").toFile()).use { ks.load(it, StandInTls.PASSWORD.toCharArray()) }
        certificate = ks.getCertificate("server") as X509Certificate
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE")
        kmf.init(ks, StandInTls.PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(kmf.keyManagers, null, null) }
    }

    /**
     * The JDK's TLS builds its tables of named groups once per JVM, with the first "EC" provider.
     * Where another provider comes first (Robolectric puts Conscrypt there), which cannot describe
     * every curve, those tables are built here with the JDK's own providers instead.
     */
    private fun jsseTables() {
        val first = Security.getProviders().firstOrNull() ?: return
        if (first.name == "SUN") return
        synchronized(SdkServer::class.java) {
            Security.removeProvider(first.name)
            try {
                SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.createSSLEngine()
            } finally {
                Security.insertProviderAt(first, 1)
            }
        }
    }

    // ------------------------------------------------------------------------------------ HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val name = ex.requestURI.path.removePrefix(PATH)
            calls.add(name)
            if (ex.requestMethod != "POST") return send(ex, 405, failure("POST only"))
            val request = try {
                JsonParser.parseString(String(ex.requestBody.readAllBytes(), Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                return send(ex, 400, failure("Request could not be read"))
            }
            val open = when (name) {
                "doaffirmation", "authtoken" -> return send(ex, 200, licenceCheck(request))
                "sslpin" -> return send(ex, 200, sslPin())
                else -> ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { it in sessions } == true
            }
            val handler = ENDPOINTS[name] ?: return send(ex, 404, failure("Not found"))
            if (!open) return send(ex, 401, failure("Session not valid"))
            send(ex, 200, synchronized(this) { handler(this, request, ex.requestHeaders.getFirst("Authorization").removePrefix("Bearer ")) })
        } catch (e: Exception) {
            send(ex, 500, failure("Server error: $e"))
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: JsonObject) {
        val bytes = GSON.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // ------------------------------------------------------------------------------- endpoints

    /** The handshake and the token call: the channel licence key is checked, and refused. */
    private fun licenceCheck(request: JsonObject): JsonObject {
        val key = request.obj("clientInfoHandshake")?.s("channelLicenseKey").orEmpty()
        // This server holds no licence keys, so every key is unknown to it.
        return if (key.isBlank()) failure("Channel licence key missing") else failure("Channel licence key not valid")
    }

    private fun sslPin(): JsonObject = success("SSL pin").apply {
        addProperty("publicKey", pin())
        addProperty("expiryDate", SimpleDateFormat(DATE, Locale.US).format(certificate!!.notAfter))
    }

    /** The channel's rules, with the time of the latest change and the message languages. */
    private fun rulesConfig(request: JsonObject): JsonObject {
        val rules = data["rules"].asJsonArray
        val latest = rules.map { it.asJsonObject.s("mdyDate") }.maxByOrNull { parse(it)?.time ?: 0L }.orEmpty()
        val languages = GSON.toJson(data["languages"])
        return success("Rules for channel ${request.s("channelId")}").apply {
            add("ruleList", rules.deepCopy())
            addProperty("lastRuleModify", latest)
            addProperty("skipMessage", false)
            add("channelDtls", JsonObject().apply {
                addProperty("lastrulemodified", latest)
                addProperty("langCode", languages)
            })
        }
    }

    /** The harmful apps after the client's last param id, a page at a time. */
    private fun harmfulList(request: JsonObject): JsonObject {
        val after = request.s("paramId").toLongOrNull() ?: 0L
        val pending = data["harmfulApps"].asJsonArray.map { it.asJsonObject }
            .filter { it["paramid"].asLong > after }.sortedBy { it["paramid"].asLong }
        val page = pending.take(data["harmfulListPageSize"].asInt)
        return success("${page.size} harmful apps").apply {
            addProperty("harmfulListLastRuleModify", data.s("harmfulListLastRuleModify"))
            addProperty("lastFetchedParamId", page.lastOrNull()?.get("paramid")?.asLong ?: after)
            add("addparmsList", JsonArray().apply { page.forEach { add(it.deepCopy()) } })
            addProperty("harmfulListUpdateFlag", pending.size > page.size)
        }
    }

    private fun blacklisting(request: JsonObject): JsonObject {
        val pbid = request.obj("deviceDetails")?.s("pbid").orEmpty()
        if (pbid.isEmpty()) return failure("pbid missing")
        blacklisted.add(pbid)
        return success("Device $pbid blacklisted")
    }

    private fun custRefId(request: JsonObject): JsonObject {
        val device = request.obj("deviceDetails")?.s("deviceId").orEmpty()
        val id = request.obj("requestInfo")?.s("custRefId").orEmpty()
        if (device.isEmpty() || id.isEmpty()) return failure("Device id or customer reference id missing")
        custRefIds[device] = id
        return success("Customer reference id saved")
    }

    /** The installed apps (package names or SHA-256 hashes) that are on the harmful list. */
    private fun installedApps(request: JsonObject): JsonObject {
        val installed = request["installedApps"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet().orEmpty()
        val harmful = data["harmfulApps"].asJsonArray.map { it.asJsonObject }.filter { it["isactive"]?.asBoolean != false }
        val found = harmful.filter { it.s("addpar1") in installed || it.s("addpar2").lowercase() in installed }
            .map { it.s("addpar1") }.distinct()
        return success("${found.size} harmful apps installed").apply {
            add("listOfPackageName", JsonArray().apply { found.forEach { add(it) } })
        }
    }

    /** Keeps the posted rule results; each must name a rule of this channel. */
    private fun ruleResult(request: JsonObject, session: String): JsonObject {
        val entries = request["ruleConfigDTO"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
            ?: return failure("ruleConfigDTO missing")
        val known = data["rules"].asJsonArray.map { it.asJsonObject["ruleid"].asInt }.toSet()
        entries.firstOrNull { it["ruleid"]?.asInt !in known }?.let { return failure("Unknown rule ${it.s("ruleid")}") }
        val device = request.obj("deviceDetails")?.s("deviceId").orEmpty()
        for (entry in entries) {
            results.add(entry.deepCopy().apply {
                addProperty("deviceId", device)
                addProperty("session", session)
            })
        }
        return success("${entries.size} rule results saved")
    }

    companion object {
        const val PATH = "/sdk/"
        private const val DATE = "dd-MM-yyyy HH:mm:ss"
        private val GSON = GsonBuilder().disableHtmlEscaping().create()

        private val ENDPOINTS: Map<String, SdkServer.(JsonObject, String) -> JsonObject> = mapOf(
            "rulesconfig" to { r, _ -> rulesConfig(r) },
            "harmfullist" to { r, _ -> harmfulList(r) },
            "blacklisting" to { r, _ -> blacklisting(r) },
            "custrefid" to { r, _ -> custRefId(r) },
            "installedapps" to { r, _ -> installedApps(r) },
            "ruleresult" to { r, s -> ruleResult(r, s) }
        )

        fun pinOf(certificate: X509Certificate): String =
            Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate.publicKey.encoded))

        private fun success(desc: String) = JsonObject().apply {
            addProperty("status", "S")
            addProperty("statusDesc", desc)
        }

        private fun failure(desc: String) = JsonObject().apply {
            addProperty("status", "F")
            addProperty("statusDesc", desc)
        }

        private fun parse(date: String): Date? = try { SimpleDateFormat(DATE, Locale.US).parse(date) } catch (e: Exception) { null }

        private fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

        private fun JsonObject.s(key: String): String {
            val v: JsonElement? = get(key)
            return if (v == null || v.isJsonNull) "" else if (v.isJsonPrimitive) v.asString else v.toString()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            var port = 8443
            var address = InetAddress.getLoopbackAddress()
            var settings: File? = null
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--port" -> port = args[++i].toInt()
                    "--address" -> address = InetAddress.getByName(args[++i])
                    "--host" -> System.setProperty("sdkserver.host", args[++i])
                    "--data" -> System.setProperty("sdkserver.data", args[++i])
                    "--settings" -> settings = File(args[++i])
                    else -> error("unknown option ${args[i]}")
                }
                i++
            }
            val server = SdkServer()
            val bound = server.start(InetSocketAddress(address, port))
            settings?.let { writeSettings(it, server.settings()) }
            println("Security SDK server stand-in: ${server.baseUrl()} on ${bound.address.hostAddress}:${bound.port}, pin ${server.pin()}" +
                (settings?.let { ", settings in $it" } ?: ""))
        }

        /** Sets the given keys in a KEY=value settings file, keeping its other lines. */
        fun writeSettings(file: File, values: Map<String, String>) {
            val kept = if (file.exists()) file.readLines().filter { line -> values.keys.none { line.startsWith("$it=") } } else emptyList()
            file.writeText((kept + values.map { "${it.key}=${it.value}" }).joinToString("\n", postfix = "\n"))
        }
    }

    /** The native layer's settings that point the SDK at this server. */
    fun settings(): Map<String, String> = mapOf(
        "getBaseUrl" to baseUrl(),
        "statusUrl" to baseUrl() + "statuscheck",
        "getSslEndPoint" to host,
        "getSSLKey" to pin()
    )
}
