package li.yapp.sdk.start

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import li.yapp.sdk.di.network.ApiBaseUrlInterceptor

/**
 * The replacement server (stubs/server) run for a test, on its own port, serving the sample data.
 * [PROPERTY] must point the app at it before the app starts (in a @BeforeClass).
 */
class TestServer(val port: Int = ServerSocket(0).use { it.localPort }) {
    private var process: Process? = null

    /** The setting's value for this server. */
    val base: String get() = "http://127.0.0.1:$port/"

    fun start() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "stubs/server/Server.java", "$port", "stubs/server/data")
            .redirectErrorStream(true).start()
        started.inputStream.bufferedReader().readLine()
        process = started
    }

    /** Posts [body] to [path]; the server then serves it on GET of that path. */
    fun post(path: String, body: String) = post(base, path, body)

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    companion object {
        const val PROPERTY = ApiBaseUrlInterceptor.PROPERTY

        fun post(base: String, path: String, body: String) {
            val connection = URL(base + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
            check(connection.responseCode == 200)
        }
    }
}
