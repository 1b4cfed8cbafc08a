package li.yapp.sdk.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An ISO 8601 value as the server writes it in notification categories: a duration
 * ("PT30M", relative), a date and time ("2024-01-31T09:00:00+09:00"), or an interval of two of
 * these separated by "/" ("2024-01-31T22:00:00+09:00/PT9H"). A text that is none of these gives a
 * value with no dates that is not relative.
 */
class YLISO8601Date private constructor(
    /** True for a duration; [relativeSeconds] then holds its length. */
    val isRelative: Boolean,
    val relativeSeconds: Long,
    /** The date, or the interval's start. */
    val startDate: Date?,
    /** The date, or the interval's end. */
    val endDate: Date?,
) {
    companion object {
        private val durationPattern = Regex(
            "^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?" +
                "(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?$"
        )

        private val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd",
        )

        @JvmStatic
        fun parse(text: String): YLISO8601Date {
            val value = text.trim()
            val parts = value.split("/")
            if (parts.size == 2) {
                return parseInterval(parts[0].trim(), parts[1].trim())
            }
            parseDurationSeconds(value)?.let { seconds ->
                return YLISO8601Date(true, seconds, null, null)
            }
            val date = parseDate(value)
            return YLISO8601Date(false, 0L, date, date)
        }

        /** [date] as "yyyy/MM/dd HH:mm:ss" in [timeZone]. */
        @JvmStatic
        fun getDateStringSeparateSlash(date: Date, timeZone: TimeZone): String =
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).apply {
                this.timeZone = timeZone
            }.format(date)

        /** A start and an end, or a date and a duration on either side. */
        private fun parseInterval(first: String, second: String): YLISO8601Date {
            val firstSeconds = parseDurationSeconds(first)
            val secondSeconds = parseDurationSeconds(second)
            val start: Date?
            val end: Date?
            when {
                firstSeconds == null && secondSeconds == null -> {
                    start = parseDate(first)
                    end = parseDate(second)
                }
                firstSeconds == null && secondSeconds != null -> {
                    start = parseDate(first)
                    end = start?.let { Date(it.time + secondSeconds * 1000) }
                }
                firstSeconds != null && secondSeconds == null -> {
                    end = parseDate(second)
                    start = end?.let { Date(it.time - firstSeconds * 1000) }
                }
                else -> {
                    start = null
                    end = null
                }
            }
            return YLISO8601Date(false, 0L, start, end)
        }

        /** Years count 365 days and months 30. */
        private fun parseDurationSeconds(text: String): Long? {
            if (text == "P" || text.endsWith("T")) return null
            val match = durationPattern.matchEntire(text) ?: return null
            val (years, months, weeks, days, hours, minutes, seconds) = match.destructured
            fun number(value: String) = value.toLongOrNull() ?: 0L
            return number(years) * 365 * 86400 +
                number(months) * 30 * 86400 +
                number(weeks) * 7 * 86400 +
                number(days) * 86400 +
                number(hours) * 3600 +
                number(minutes) * 60 +
                (seconds.toDoubleOrNull() ?: 0.0).toLong()
        }

        private fun parseDate(text: String): Date? {
            // "Z" is written as an offset so that the XXX patterns read it.
            val normalized = if (text.endsWith("Z")) text.dropLast(1) + "+00:00" else text
            for (pattern in dateFormats) {
                val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
                try {
                    val position = java.text.ParsePosition(0)
                    val date = format.parse(normalized, position)
                    if (date != null && position.index == normalized.length) return date
                } catch (e: ParseException) {
                    continue
                }
            }
            return null
        }
    }
}
