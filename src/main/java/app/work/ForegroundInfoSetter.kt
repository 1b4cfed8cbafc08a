package app.work

import U3.m_2
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

// Completes the given future with the worker's foreground info.
internal suspend inline fun setForegroundInfo(
    future: m_2<ForegroundInfo>,
    worker: CoroutineWorker
) {
    // getForegroundInfo suspends; the future completes only after it returns.
    worker.getForegroundInfo().also {
        future.S.j(it)
    }
}
