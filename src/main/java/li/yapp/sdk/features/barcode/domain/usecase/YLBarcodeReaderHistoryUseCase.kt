package li.yapp.sdk.features.barcode.domain.usecase

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * Reads the barcode reader history.
 */
class YLBarcodeReaderHistoryUseCase(
    private val repository: YLBarcodeReaderHistoryRepository
) {
    companion object {
        private const val TAG = "YLBarcodeReaderHistoryUseCase"
    }

    /**
     * [data] is null when the history could not be read; [error] then holds the cause.
     */
    data class HistoryResult(
        val data: List<YLBarcodeReaderHistory>?,
        val error: Throwable? = null,
    )

    /**
     * The history saved for [completion], newest first; a null completion reads every saved row.
     */
    suspend fun execute(completion: String?): HistoryResult {
        return try {
            val list = if (completion == null) repository.findAll() else repository.find(completion)
            HistoryResult(data = list)
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "[execute] e.message=" + e.message, e)
            HistoryResult(data = null, error = e)
        }
    }
}
