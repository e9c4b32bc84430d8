/*
 * Runs the backend as a separate JVM reached over loopback HTTP. start launches it with the
 * server.classpath system property, copies its output to server.log beside the state file, and
 * polls the admin state until it answers. The admin calls then read or change the server's state
 * between app steps.
 */
package com.elsanex.yunshu.support

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The backend replacement (stubs/server) as its own process, by default on a free port of this machine
 * (the tests point the app at it). Started once per test JVM; it ends with the JVM.
 */
object TestServer {
    /**
     * Binds port 0, reads the number it was given and closes the socket, leaving a free port for
     * the server to bind later.
     */
    var port = ServerSocket(0).use { it.localPort }
    val URL get() = "http://127.0.0.1:$port"
    private var process: Process? = null

    fun start(state: File = File("target/test-server/state.json"), fresh: Boolean = true, log: ((String) -> Unit)? = null) {
        // A live process makes start return at once, so later calls keep the running server and
        // its state, and fresh has no effect.
        if (process?.isAlive == true) return
        if (fresh) state.delete()
        state.parentFile.mkdirs()
        val process = ProcessBuilder(
            "java", "-cp", System.getProperty("server.classpath"), "com.elsanex.yunshu.server.Main",
            "--port", "$port", "--state", state.path, "--catalog", "stubs/server/catalog.json", "--exit-with-parent", "true"
        ).redirectErrorStream(true).start()
        this.process = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = File(state.parentFile, "server.log").printWriter()
        Thread {
            process.inputStream.bufferedReader().forEachLine { line ->
                out.println(line); out.flush()
                log?.invoke(line)
            }
        }.apply { isDaemon = true }.start()
        // Polls up to 100 times, 100 ms apart (about ten seconds), before failing.
        repeat(100) { if (isUp()) return; Thread.sleep(100) }
        error("the server did not start")
    }

    private fun isUp() = runCatching { call("GET", "/_admin/state"); true }.getOrDefault(false)

    /** The server's whole state. */
    fun state(): JsonObject = JsonParser.parseString(call("GET", "/_admin/state")).asJsonObject

    fun markPaid(orderId: String) = call("POST", "/_admin/markPaid?orderId=$orderId")

    fun expireToken(token: String) = call("POST", "/_admin/expireToken?token=$token")

    fun call(method: String, path: String): String {
        val connection = URL(URL + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 1000
        // A 4xx or 5xx status makes inputStream throw. isUp turns that into false.
        return connection.inputStream.bufferedReader().readText()
    }
}
