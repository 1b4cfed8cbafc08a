package logging

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Logs a failure under [tag] as one error line: [prefix] followed by the exception's [message],
 * with the exception's stack trace.
 */
object ErrorLogger {
    fun log(prefix: String, message: String?, tag: String, e: Throwable) {
        LogInstrumentation.e(tag, prefix + message, e)
    }
}
