package li.yapp.sdk.start

import java.io.File
import java.net.ServerSocket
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

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    companion object {
        const val PROPERTY = ApiBaseUrlInterceptor.PROPERTY
    }
}
