package app.work

import androidx.work.CoroutineWorker

// Completes the worker's future with the work result, or with the error thrown while working.
internal suspend inline fun doWorkContinuation(
    worker: CoroutineWorker
) {
    // Throwable, including CancellationException, is caught so the future still gets completed.
    try {
        worker.doWork().also {
            worker.future.j(it)
        }
    } catch (e: Throwable) {
        worker.future.k(e)
    }
}
