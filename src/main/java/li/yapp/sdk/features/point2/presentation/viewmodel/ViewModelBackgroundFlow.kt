package li.yapp.sdk.features.point2.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * ApplicationDesignSettingsからbackgroundだけを流すFlow
 */
internal class ViewModelBackgroundFlow(private val source: Flow<ApplicationDesignSettings>) :
    Flow<ApplicationDesignSettings.Background> {
    /* コレクトされる度に元になるFlowのcollectメソッドを呼ぶ */
    override suspend fun collect(collector: FlowCollector<ApplicationDesignSettings.Background>) =
        source.collect(ViewModelBackgroundFlowCollector(collector))
}
