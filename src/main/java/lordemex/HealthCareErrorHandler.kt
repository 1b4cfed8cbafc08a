/*
 * Reports a healthcare flow error to New Relic as a handled exception with a fixed error number,
 * then emits that same error to the collector as a failure result.
 */
package lordemex

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

class HealthCareErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Result<Cacheable<HealthCareBlock.Data>>>,
        error: Throwable
    ) {
        NewRelic.recordHandledException(
            error,
            mapOf(
                "errorNo" to "202506-02"
            )
        )
        // The error reaches the downstream as a value instead of being rethrown.
        collector.emit(Result.failure(error))
    }
}
